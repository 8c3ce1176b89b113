// Stand-in for Minecraft's GenerationStep (not the real game): the feature decoration steps.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration { UNDERGROUND_ORES }
}
