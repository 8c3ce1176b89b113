// Stand-in for Minecraft's SoundEvents (not the real game): the vanilla sounds the mod and the host use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11936_ = reg("block.fire.ambient");
    public static final SoundEvent f_12630_ = reg("block.wood.break");
    public static final SoundEvent WOOD_STEP = reg("block.wood.step");
    public static final SoundEvent WOOD_PLACE = reg("block.wood.place");
    public static final SoundEvent WOOD_HIT = reg("block.wood.hit");
    public static final SoundEvent WOOD_FALL = reg("block.wood.fall");
    public static final SoundEvent STONE_BREAK = reg("block.stone.break");
    public static final SoundEvent STONE_STEP = reg("block.stone.step");
    public static final SoundEvent STONE_PLACE = reg("block.stone.place");
    public static final SoundEvent STONE_HIT = reg("block.stone.hit");
    public static final SoundEvent STONE_FALL = reg("block.stone.fall");
    public static final SoundEvent GRAVEL_BREAK = reg("block.gravel.break");
    public static final SoundEvent GRAVEL_STEP = reg("block.gravel.step");
    public static final SoundEvent GRAVEL_PLACE = reg("block.gravel.place");
    public static final SoundEvent GRAVEL_HIT = reg("block.gravel.hit");
    public static final SoundEvent GRAVEL_FALL = reg("block.gravel.fall");
    public static final SoundEvent METAL_BREAK = reg("block.metal.break");
    public static final SoundEvent METAL_STEP = reg("block.metal.step");
    public static final SoundEvent METAL_PLACE = reg("block.metal.place");
    public static final SoundEvent METAL_HIT = reg("block.metal.hit");
    public static final SoundEvent METAL_FALL = reg("block.metal.fall");
    public static final SoundEvent SAND_BREAK = reg("block.sand.break");
    public static final SoundEvent SAND_STEP = reg("block.sand.step");
    public static final SoundEvent SAND_PLACE = reg("block.sand.place");
    public static final SoundEvent SAND_HIT = reg("block.sand.hit");
    public static final SoundEvent SAND_FALL = reg("block.sand.fall");
    public static final SoundEvent GRASS_BREAK = reg("block.grass.break");
    public static final SoundEvent GRASS_STEP = reg("block.grass.step");
    public static final SoundEvent GRASS_PLACE = reg("block.grass.place");
    public static final SoundEvent GRASS_HIT = reg("block.grass.hit");
    public static final SoundEvent GRASS_FALL = reg("block.grass.fall");
    public static final SoundEvent CAMPFIRE_CRACKLE = reg("block.campfire.crackle");
    public static final SoundEvent FLINTANDSTEEL_USE = reg("item.flintandsteel.use");
    public static final SoundEvent ITEM_BREAK = reg("entity.item.break");
    public static final SoundEvent ITEM_PICKUP = reg("entity.item.pickup");
    public static final SoundEvent LEASH_KNOT_PLACE = reg("entity.leash_knot.place");
    public static final SoundEvent GENERIC_EXTINGUISH_FIRE = reg("block.fire.extinguish");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        ForgeRegistries.SOUND_EVENTS.register(sound.setRegistryName(id));
        return sound;
    }
}
