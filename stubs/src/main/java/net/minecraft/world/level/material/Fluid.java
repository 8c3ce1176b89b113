// Stand-in for Minecraft's Fluid (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Fluid extends ForgeRegistryEntry<Fluid> {
    private FluidState defaultState;

    public final FluidState defaultFluidState() {
        if (defaultState == null) defaultState = new FluidState(this, isEmpty() ? 0 : 8);
        return defaultState;
    }

    protected boolean isEmpty() { return false; }
    public boolean isSource(FluidState state) { return false; }
    public int m_6718_(LevelReader level) { return 5; }
    protected abstract BlockState createLegacyBlock(FluidState state);
}
