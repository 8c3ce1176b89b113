// Stand-in for Minecraft's LivingEntity (not the real game): health, damage, gravity and hands.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health;
    /** Stand-in: the last damage taken, for the host to print. */
    public DamageSource lastDamageSource;
    /** After a hit, 20 ticks of which the first 10 take no further damage. */
    public int invulnerableTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
        f_19850_ = true;
    }

    public float getMaxHealth() { return 20.0F; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    @Override public boolean m_6084_() { return !m_146910_() && health > 0; }

    /** Server only: takes the damage (not again within 10 ticks of the last hit), and dies at 0 health. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || !m_6084_() || amount <= 0 || invulnerableTime > 10) return false;
        lastDamageSource = source;
        invulnerableTime = 20;
        setHealth(health - amount);
        if (health <= 0) m_142687_(RemovalReason.KILLED);
        return true;
    }
    @Override public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        int damage = Mth.m_14167_((fallDistance - 3.0F) * damageMultiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { }
    public void m_21190_(InteractionHand hand) { }

    /** Base tick, then the mob's own steering, then gravity and a straight move. */
    @Override public void m_8119_() {
        super.m_8119_();
        if (m_146910_()) return;
        if (invulnerableTime > 0) invulnerableTime--;
        aiStep();
        fallAndMove(0.08, 0.546, 0.91);
    }
    protected void aiStep() { }
}
