// Stand-in for Minecraft's AbstractHorse (not the real game): only what the mod and the host use.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends PathfinderMob {
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { setHealth(tag.m_128457_("Health")); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", getHealth()); }
    /** Vanilla entities reach the client as a plain copy of their saved data. */
    @Override public Packet<?> m_5654_() { return null; }
}
