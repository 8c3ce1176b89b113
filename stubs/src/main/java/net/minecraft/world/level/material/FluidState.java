// Stand-in for Minecraft's FluidState (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps a fluid and a bare amount, unlike the game's FluidState, which stores level and falling as
 * state properties.
 */
public final class FluidState {
    private final Fluid type;
    private final int amount;

    public FluidState(Fluid type, int amount) { this.type = type; this.amount = amount; }

    public Fluid m_76152_() { return type; }
    public boolean m_76178_() { return type.isEmpty(); }
    public boolean m_192917_(Fluid fluid) { return type == fluid; }
    public boolean m_205070_(TagKey<Fluid> tag) { return tag.values.contains(type.getRegistryName()); }
    public boolean isSource() { return type.isSource(this); }
    public BlockState createLegacyBlock() { return type.createLegacyBlock(this); }

    @Override public String toString() { return type.getRegistryName() + (isSource() || m_76178_() ? "" : "[amount=" + amount + "]"); }
}
