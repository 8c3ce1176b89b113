// Stand-in for Minecraft's RenderShape (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
