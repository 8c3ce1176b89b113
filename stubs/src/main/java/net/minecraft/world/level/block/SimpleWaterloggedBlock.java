// Stand-in for Minecraft's SimpleWaterloggedBlock (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

/** A block with a WATERLOGGED state; the blocks report their water through getFluidState themselves. */
public interface SimpleWaterloggedBlock { }
