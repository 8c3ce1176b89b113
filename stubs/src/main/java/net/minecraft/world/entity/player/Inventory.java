// Stand-in for Minecraft's Inventory (not the real game): 36 slots, the selected one is the main hand, and an off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }

    /** Merges into stacks of the same item (main hand first), then fills empty slots; shrinks the stack by what went in.
     *  True only when the whole stack went in. */
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        mergeInto(selected, stack);
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) mergeInto(i, stack);
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                int n = Math.min(stack.m_41613_(), stack.m_41741_());
                items.set(i, stack.m_41620_(n));
            }
        }
        return stack.m_41619_();
    }

    private void mergeInto(int slot, ItemStack stack) {
        ItemStack there = items.get(slot);
        if (there.m_41619_() || !ItemStack.isSameItemSameTags(there, stack) || !there.isStackable()) return;
        int n = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
        if (n <= 0) return;
        there.grow(n);
        stack.m_41774_(n);
    }

    /** Stand-in: the same stacks (copies) as another inventory, as the server sends them to the client. */
    public void replaceWith(Inventory other) {
        for (int i = 0; i < items.size(); i++) items.set(i, other.items.get(i).m_41777_());
        offhand.set(0, other.offhand.get(0).m_41777_());
        selected = other.selected;
    }
}
