/*
 * Converts up to four item stacks in place during tick, one per slot. It uses DryingItemRecipe
 * entries, and each recipe's own timer field sets how long its conversion takes. items, recipeIds
 * and timers are parallel per-slot arrays of length four. m_183515_ writes items plus each slot's
 * timer and id, and m_142466_ reads them back. The m_5995_ tag sent in the update packet holds
 * only items.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.recipes.DryingItemRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class DryingRackBlockEntity extends BlockEntity {

    /**
     * Four slots, each paired with recipeIds[i] and timers[i] at the same index.
     */
    public final ItemStackHandler items = new ItemStackHandler(4);
    public final ResourceLocation[] recipeIds = new ResourceLocation[4];
    public final int[] timers = new int[4];

    public DryingRackBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DRYING_RACK.get(), pPos, pBlockState);
    }

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (level.f_46443_) return;
        DryingRackBlockEntity rack = (DryingRackBlockEntity) blockEntity;
        for (int i = 0; i < rack.items.getSlots(); i += 1) {
            ItemStack stack = rack.items.getStackInSlot(i);
            // The container wrapping this slot's stack is built before the emptiness check, so it
            // exists for empty slots too. It is only handed to the recipe when a conversion
            // happens.
            SimpleContainer container = new SimpleContainer(stack);

            if (!stack.m_41619_()) {
                // A stack was found. Check for a recipe.
                Optional<DryingItemRecipe> recipe = (Optional<DryingItemRecipe>) level.m_7465_().m_44043_(rack.recipeIds[i]);
                // A slot whose id matches no recipe keeps its stack, and its timer does not move.
                if (recipe.isPresent()) {

                    // A recipe was found. Advance the timer.
                    if (rack.timers[i] < recipe.get().timer) {
                        rack.timers[i] += 1;
                    } else {
                        // The recipe's timer is the limit. With a timer of 100, the slot counts 1
                        // through 100 and converts on tick 101, then restarts at 0.
                        rack.items.setStackInSlot(i, recipe.get().m_5874_(container));
                        rack.timers[i] = 0;
                        // m_7260_ with flag 2 runs only after a stack is replaced.
                        level.m_7260_(pos, state, state, 2);
                    }
                    // m_6596_ runs on every tick that a recipe is present, whether the slot
                    // counted or converted.
                    rack.m_6596_();
                }
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("items", items.serializeNBT());
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("items"));

        for (int i = 0; i < timers.length; i += 1) {
            // An id key that gives an empty string leaves recipeIds[i] as it was.
            timers[i] = tag.m_128451_("timer_" + i);
            if (!tag.m_128461_("recipeId_" + i).isEmpty()) {
                recipeIds[i] = new ResourceLocation(tag.m_128461_("recipeId_" + i));
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128365_("items", items.serializeNBT());

        // The keys timer_i and recipeId_i match what m_142466_ reads; null ids are left out.
        for (int i = 0; i < timers.length; i += 1) {
            compound.m_128405_("timer_" + i, timers[i]);
            if (recipeIds[i] != null) {
                compound.m_128359_("recipeId_" + i, recipeIds[i].toString());
            }
        }
    }
}
