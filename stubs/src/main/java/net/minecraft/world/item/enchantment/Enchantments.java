// Stand-in for Minecraft's Enchantments (not the real game): the enchantments the mod reads.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44986_ = register("unbreaking");

    private static Enchantment register(String name) {
        return new Enchantment() {}.setRegistryName(new ResourceLocation(name));
    }
}
