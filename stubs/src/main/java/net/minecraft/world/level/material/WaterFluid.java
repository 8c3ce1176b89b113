// Stand-in for Minecraft's WaterFluid (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class WaterFluid extends FlowingFluid {
    @Override public Fluid getSource() { return Fluids.f_76193_; }
    @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.WATER.m_49966_(); }

    public static class Source extends WaterFluid {
        @Override public boolean isSource(FluidState state) { return true; }
    }

    public static class Flowing extends WaterFluid { }
}
