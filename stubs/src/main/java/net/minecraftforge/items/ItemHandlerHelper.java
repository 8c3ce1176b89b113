// Stand-in for Forge's ItemHandlerHelper (not the real Forge): stack comparison and inserting into handlers.
package net.minecraftforge.items;

import java.util.Objects;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Tries every slot in order; returns what is left. */
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.m_41619_()) return stack;
        for (int i = 0; i < dest.getSlots() && !stack.m_41619_(); i++) stack = dest.insertItem(i, stack, simulate);
        return stack;
    }

    /** First tops up slots already holding the same item, then fills empty slots; returns what is left. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (inventory == null || stack.m_41619_()) return stack;
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++)
                if (inventory.getStackInSlot(i).m_41619_() == (pass == 1)) stack = inventory.insertItem(i, stack, simulate);
        return stack;
    }

    /** Same item and same tag (counts ignored); false if a is empty. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.m_41619_() && a.m_41720_() == b.m_41720_() && Objects.equals(a.getTag(), b.getTag());
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.f_41583_;
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }
}
