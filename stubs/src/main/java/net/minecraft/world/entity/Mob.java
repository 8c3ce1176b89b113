// Stand-in for Minecraft's Mob (not the real game): goal selector, straight-line navigation and the leash.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    protected final PathNavigation navigation;
    @Nullable private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = new PathNavigation(this, level);
        registerGoals();
    }
    protected void registerGoals() { }

    public PathNavigation m_21573_() { return navigation; }
    public boolean m_21523_() { return leashHolder != null; }
    @Nullable public Entity m_21524_() { return leashHolder; }
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
    /** Unties the mob; with dropLead, a lead drops at it. */
    public void m_21455_(boolean broadcast, boolean dropLead) {
        leashHolder = null;
        if (dropLead) m_19998_(Items.f_42655_);
    }

    /** On the server a lead whose holder is gone drops, then the goals run, then the navigation steers. */
    @Override protected void aiStep() {
        if (f_19853_.f_46443_) return;
        if (leashHolder != null && !leashHolder.m_6084_()) m_21455_(true, true);
        f_21345_.tick();
        navigation.tick();
    }
}
