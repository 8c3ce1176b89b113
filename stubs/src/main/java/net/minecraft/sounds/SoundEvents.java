// Stand-in for Minecraft's SoundEvents (not the real game): the vanilla sounds the mod and the host use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11936_ = reg("block.fire.ambient");
    public static final SoundEvent f_12630_ = reg("block.wood.break");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        ForgeRegistries.SOUND_EVENTS.register(sound.setRegistryName(id));
        return sound;
    }
}
