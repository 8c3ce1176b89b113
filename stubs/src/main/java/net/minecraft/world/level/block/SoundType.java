// Stand-in for Minecraft's SoundType (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(1f, 1f, SoundEvents.f_12630_, s("wood", "step"), s("wood", "place"), s("wood", "hit"), s("wood", "fall")),
            f_56739_ = of("gravel"), f_56740_ = of("grass"), f_56742_ = of("stone"), f_56743_ = of("metal"), f_56746_ = of("sand"),
            ANVIL = of("anvil");
    public final float volume, pitch;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume; this.pitch = pitch; this.breakSound = breakSound; this.stepSound = stepSound;
        this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }

    private static SoundEvent s(String name, String what) { return new SoundEvent(new ResourceLocation("minecraft", "block." + name + "." + what)); }
    private static SoundType of(String n) { return new SoundType(1f, 1f, s(n, "break"), s(n, "step"), s(n, "place"), s(n, "hit"), s(n, "fall")); }

    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getPlaceSound() { return placeSound; }
}
