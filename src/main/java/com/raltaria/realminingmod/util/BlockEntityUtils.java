package com.raltaria.realminingmod.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

public class BlockEntityUtils {
    public static void drop(Level level, BlockPos pos, ItemStack itemstack, double... offset) {
        // Only a single offset value is used; with zero or two or more values, pos stays
        // unchanged.
        if (offset.length == 1) {
            pos = pos.m_142022_(0, offset[0], 0);
        }
        ItemEntity entity = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemstack);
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
