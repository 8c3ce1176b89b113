package com.raltaria.realminingmod.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

public class BlockEntityUtils {
    public static void drop(Level level, BlockPos pos, ItemStack itemstack, double... offset) {
        // Only a single offset value is used, added to y; with zero or two or more values, the
        // drop is at pos.
        double y = offset.length == 1 ? pos.m_123342_() + offset[0] : pos.m_123342_();
        ItemEntity entity = new ItemEntity(level, pos.m_123341_(), y, pos.m_123343_(), itemstack);
        level.m_7967_(entity);
    }
    /**
     * Drops the stack of every slot, in index order, at pos with the same offset as a single stack.
     */
    public static void drop(Level level, BlockPos pos, ItemStackHandler itemStackHandler, double... offset) {
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            drop(level, pos, itemStackHandler.getStackInSlot(i), offset);
        }
    }

    public static void playerAdd(Player player, ItemStack stack) {
        // Drop the stack at the player if it does not fit in the inventory
        if (!player.m_36356_(stack)) {
            player.m_36176_(stack, false);
        }
    }
}
