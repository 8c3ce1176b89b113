// Stand-in for Minecraft's SoundType (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(SoundEvents.f_12630_),
            f_56739_ = of("gravel"), f_56740_ = of("grass"), f_56742_ = of("stone"), f_56743_ = of("metal"), f_56746_ = of("sand"),
            ANVIL = of("anvil");
    private final SoundEvent breakSound;

    private SoundType(SoundEvent breakSound) { this.breakSound = breakSound; }

    private static SoundType of(String n) { return new SoundType(new SoundEvent(new ResourceLocation("minecraft", "block." + n + ".break"))); }

    public SoundEvent getBreakSound() { return breakSound; }
}
