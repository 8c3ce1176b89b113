// Stand-in for Minecraft's SimpleContainer (not the real game): a fixed row of stacks.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/**
 * Holds stacks in a fixed array; unlike Minecraft's, setItem neither trims an oversized stack nor
 * signals a change.
 */
public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... stacks) { items = stacks.clone(); }

    @Override public int m_6643_() { return items.length; }
    @Override public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    @Override public String toString() { return Arrays.toString(items); }
}
