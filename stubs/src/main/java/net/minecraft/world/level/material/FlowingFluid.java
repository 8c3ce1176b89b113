// Stand-in for Minecraft's FlowingFluid (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getSource();

    public FluidState m_76068_(boolean falling) {
        return falling ? new FluidState(getSource(), 8) : getSource().defaultFluidState();
    }
}
