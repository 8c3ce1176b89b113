// Stand-in for Minecraft's Container (not the real game): only what the mod and the host use.
package net.minecraft.world;

import java.util.Set;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    boolean isEmpty();

    ItemStack m_8020_(int slot);

    void setItem(int slot, ItemStack stack);

    default boolean m_18949_(Set<Item> items) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (items.contains(s.m_41720_()) && s.m_41613_() > 0) return true;
        }
        return false;
    }
}
