// Stand-in for Minecraft's EmptyFluid (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyFluid extends Fluid {
    @Override protected boolean isEmpty() { return true; }
    @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.f_50016_.m_49966_(); }
}
