// Stand-in for Minecraft's Enchantment (not the real game): an enchantment known by its registry name.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
    protected Enchantment() {}
}
