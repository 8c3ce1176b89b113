/*
 * Holds how many planks a stack block contains and writes that count both to saved data and to the
 * tag sent to clients, so both sides read the same value.
 */
package com.raltaria.realminingmod.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StackOfPlanksBlockEntity extends BlockEntity {
	/**
	 * A new stack starts at one plank.
	 */
	public int planksCount = 1;

	public StackOfPlanksBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.STACK_OF_PLANKS.get(), pos, state);
	}

	@Override
	public Packet<ClientGamePacketListener> m_183216_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		final CompoundTag tag = new CompoundTag();
		tag.m_128405_("planksCount", planksCount);

		return tag;
	}

	/**
	 * Reads the count back under the same key that both writing methods use.
	 */
	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.planksCount = tag.m_128451_("planksCount");
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("planksCount", planksCount);
	}
}
