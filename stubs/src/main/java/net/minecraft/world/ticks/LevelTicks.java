// Stand-in for Minecraft's LevelTicks (not the real game): the scheduled ticks of one level, in order of scheduling.
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;

public class LevelTicks<T> implements LevelTickAccess<T> {
    private final List<ScheduledTick<T>> ticks = new ArrayList<>();

    /** A tick for a position and type already waiting is not added twice. */
    @Override public void schedule(ScheduledTick<T> tick) { if (!m_183582_(tick.pos(), tick.type())) ticks.add(tick); }
    @Override public boolean m_183582_(BlockPos pos, T type) {
        return ticks.stream().anyMatch(t -> t.pos().equals(pos) && t.type() == type);
    }
    /** Stand-in: takes out the ticks due at or before the game time, earliest first. */
    public List<ScheduledTick<T>> takeDue(long gameTime) {
        List<ScheduledTick<T>> due = new ArrayList<>();
        ticks.removeIf(t -> t.triggerTick() <= gameTime && due.add(t));
        due.sort((a, b) -> Long.compare(a.triggerTick(), b.triggerTick()));
        return due;
    }
}
