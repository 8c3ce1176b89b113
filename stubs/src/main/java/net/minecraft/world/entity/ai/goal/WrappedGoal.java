// Stand-in for Minecraft's WrappedGoal (not the real game): a goal with its priority and running flag.
package net.minecraft.world.entity.ai.goal;

/**
 * Equality stays object identity here, whereas the game's wrapper compares its wrapped goals.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    @Override public boolean m_8036_() { return goal.m_8036_(); }
    @Override public boolean m_8045_() { return goal.m_8045_(); }
    @Override public void m_8056_() { if (!isRunning) { isRunning = true; goal.m_8056_(); } }
    @Override public void stop() { if (isRunning) { isRunning = false; goal.stop(); } }
    @Override public void m_8037_() { goal.m_8037_(); }
    @Override public boolean m_183429_() { return goal.m_183429_(); }
    public boolean isRunning() { return isRunning; }
    public int getPriority() { return priority; }
    public Goal m_26015_() { return goal; }
}
