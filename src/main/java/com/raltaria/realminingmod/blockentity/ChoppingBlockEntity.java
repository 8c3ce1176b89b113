/*
 * Holds one item in a single slot and reports through isReady whether that slot is occupied. The
 * stack is written under the "items" key both by m_183515_ and into the m_5995_ tag sent with the
 * client packet. m_142466_ restores it from that same key.
 */
package com.raltaria.realminingmod.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class ChoppingBlockEntity extends BlockEntity {
    /**
     * The no-argument handler has a single slot, which isReady reads as index 0.
     */
    public final ItemStackHandler items = new ItemStackHandler();

    public ChoppingBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.CHOPPING_BLOCK.get(), pPos, pBlockState);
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

    public boolean isReady() {
        // True when m_41619_ is false for the slot 0 stack.
        return !items.getStackInSlot(0).m_41619_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("items"));
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128365_("items", items.serializeNBT());
    }
}
