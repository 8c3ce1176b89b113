/*
 * Runs two independent conversion slots during tick. Each occupied slot that has a stored recipe
 * id counts its own timer up to Constants.BRICKFORM_TIMER, then replaces its stack with the result
 * of that smelting recipe. items, recipeIds and timers are parallel per-slot arrays, so they must
 * keep the same length of two. m_183515_ writes slot contents, ids and timers, and m_142466_ reads
 * them back. The m_5995_ tag sent with the client packet carries items and ids but no timers.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.Constants;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class BrickFormBlockEntity extends BlockEntity {    
    /**
     * Two slots; index i here pairs with recipeIds[i] and timers[i].
     */
    public final ItemStackHandler items = new ItemStackHandler(2);
    /**
     * Per-slot recipe id; the tick looks the recipe up again by this id on every tick.
     */
    public ResourceLocation[] recipeIds = new ResourceLocation[2];
    /**
     * Ticks spent so far on each slot's current conversion; set back to 0 after every conversion.
     */
    public int[] timers = new int[2];

    public static <T> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        BrickFormBlockEntity brickForm = (BrickFormBlockEntity) blockEntity;

        // Returns before any slot work when level.f_46443_ is true.
        if (level.f_46443_) return;

        for (int i = 0; i < brickForm.items.getSlots(); i++) {
            ItemStack stack = brickForm.items.getStackInSlot(i);
            if (!stack.m_41619_()) {
                // The id stored for slot i decides the result; a slot whose id finds no recipe
                // keeps its stack, and its timer stays where it is.
                Optional<SmeltingRecipe> recipe = (Optional<SmeltingRecipe>) level.m_7465_().m_44043_(brickForm.recipeIds[i]);
                if (recipe.isPresent()) {
                    // A recipe was found. Advance the timer.
                    if (brickForm.timers[i] < Constants.BRICKFORM_TIMER) {
                        brickForm.timers[i] += 1;
                    } else {
                        // Conversion happens on the tick after the timer reaches the limit. With a
                        // limit of 3, three ticks raise the timer to 1, 2 and 3, and the fourth
                        // replaces the stack, so each conversion takes limit plus one ticks.
                        brickForm.items.setStackInSlot(i, recipe.get().m_5874_(new SimpleContainer(stack)));
                        brickForm.timers[i] = 0;
                        // m_7260_ with flag 2 runs only when a stack is replaced, not on plain
                        // counting ticks.
                        level.m_7260_(pos, state, state, 2);
                    }
                    // m_6596_ runs on every tick that a slot has a recipe, whether it counted or
                    // converted.
                    brickForm.m_6596_();
                }
            }
        }
    }

    public BrickFormBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BRICKFORM.get(), pos, state);
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("items", items.serializeNBT());

        // Only non-null ids are written; m_142466_ treats an empty string under a recipeId key as
        // no id.
        for (int i = 0; i < recipeIds.length; i += 1) {
            if (recipeIds[i] != null) {
                tag.m_128359_("recipeId_" + i, recipeIds[i].toString());
            }
        }

        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("items"));

        // Each slot's timer and id are read back. An id key that yields an empty string leaves
        // recipeIds[i] at its current value rather than clearing it.
        for (int i = 0; i < timers.length; i += 1) {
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

        // Writes timer_i for every slot and recipeId_i only when set, matching the keys m_142466_
        // reads.
        for (int i = 0; i < timers.length; i += 1) {
            compound.m_128405_("timer_" + i, timers[i]);
            if (recipeIds[i] != null) {
                compound.m_128359_("recipeId_" + i, recipeIds[i].toString());
            }
        }
    }
}
