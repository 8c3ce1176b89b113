// Stand-in for Minecraft's EnchantmentHelper (not the real game): levels read from a stack's "Enchantments" list.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        String id = String.valueOf(enchantment.getRegistryName());
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.getCompound(i);
            if (id.equals(e.m_128461_("id"))) return Math.max(0, Math.min(255, e.m_128451_("lvl")));
        }
        return 0;
    }
}
