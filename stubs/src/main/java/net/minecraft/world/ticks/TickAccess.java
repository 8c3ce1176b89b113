// Stand-in for Minecraft's TickAccess (not the real game): only what the mod and the host use.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public interface TickAccess<T> {
    void schedule(ScheduledTick<T> tick);
    boolean m_183582_(BlockPos pos, T type);
}
