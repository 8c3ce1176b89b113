// Stand-in for Minecraft's ConcretePowderBlock (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

/** Falling powder that hardens into its concrete in water (the stand-in keeps only the type). */
public class ConcretePowderBlock extends FallingBlock {
    public ConcretePowderBlock(Block concrete, Properties properties) { super(properties); }
}
