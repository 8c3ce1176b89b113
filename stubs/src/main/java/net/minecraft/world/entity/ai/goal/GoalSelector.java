// Stand-in for Minecraft's GoalSelector (not the real game): each tick stops goals that cannot go on, starts
// those that can, and ticks the running ones, in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    public void tick() {
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal w : goals) if (w.isRunning() && !w.m_8045_()) w.stop();
        for (WrappedGoal w : goals) if (!w.isRunning() && w.m_8036_()) w.m_8056_();
        for (WrappedGoal w : goals) if (w.isRunning()) w.m_8037_();
    }
}
