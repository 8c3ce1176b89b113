// Stand-in for Minecraft's DamageSource (not the real game): only what the mod and the host use.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource f_19310_ = new DamageSource("inWall");
    public static final DamageSource f_19321_ = new DamageSource("anvil");
    public static final DamageSource f_19322_ = new DamageSource("fallingBlock");
    public static final DamageSource FALL = new DamageSource("fall");
    public static final DamageSource ON_FIRE = new DamageSource("onFire");
    public final String msgId;

    public DamageSource(String msgId) { this.msgId = msgId; }
    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
