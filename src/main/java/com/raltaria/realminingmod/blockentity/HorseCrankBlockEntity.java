/*
 * Turns a horse leashed to a fence knot at this block into one unit of mechanical power for a
 * millstone reached toward DOWN. Each tick in which level.f_46443_ is false, tick snapshots the
 * fields and finds the knot and horse through getLeash and getHorse, which share cached entity
 * ids. verifyIntegrity then sets valid, and calculatePower derives power from it. A valid horse is
 * given a HorseWorkGoal aimed at this position once. Only power and valid go into tags; both ids
 * are rebuilt by searching again.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.entity.goals.HorseWorkGoal;
import com.raltaria.realminingmod.util.mechanical.IMechanicalPower;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class HorseCrankBlockEntity extends BlockEntity implements IMechanicalPower {
	public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
		if (!level.f_46443_) {
			HorseCrankBlockEntity horseCrank = (HorseCrankBlockEntity) blockEntity;
			// Snapshot of four fields so the end of tick can tell whether this tick changed any of
			// them.
			int lastPower = horseCrank.power;
			int lastHorseId = horseCrank.horseId;
			int lastLeashId = horseCrank.leashId;
			boolean lastValid = horseCrank.valid;

			// Resolved before verifyIntegrity, which calls getHorse again; the horse kept here is
			// the one checked for the goal below.
			Horse horse = horseCrank.getHorse();
			horseCrank.verifyIntegrity();
			horseCrank.calculatePower();
			// give the leashed horse the work goal if it does not have one yet
			if (horse != null && horseCrank.valid
					&& horse.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).noneMatch(g -> g.getClass() == HorseWorkGoal.class))
				horse.f_21345_.m_25352_(0, new HorseWorkGoal(horse, pos));
			// The two calls below run only when one of the four snapshot values differs, so a
			// crank with nothing changed issues neither.
			if (lastPower != horseCrank.power || lastValid != horseCrank.valid || lastHorseId != horseCrank.horseId
					|| lastLeashId != horseCrank.leashId) {
				level.m_7260_(pos, state, state, 2);
				blockEntity.m_6596_();
			}
		}
	}

	public int power;
	/**
	 * -1 means no horse is cached, and getHorse then scans for one.
	 */
	public int horseId = -1;
	/**
	 * -1 means no knot is cached, and getLeash then scans. Neither id is read from a tag, so both
	 * start at -1 after loading.
	 */
	public int leashId = -1;
	public boolean valid;

	public HorseCrankBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.HORSECRANK.get(), pos, state);
	}

	/**
	 * Maps valid straight onto power: valid gives 1, otherwise 0, and setPower is called only when
	 * the value changes.
	 */
	@Override
	public void calculatePower() {
		int power = 0;
		if (valid)
			power = 1;
		if (this.power != power)
			this.setPower(power);
	}

	/**
	 * Returns the horse leashed to this crank's knot, or null when there is no knot. With a cached
	 * id it only rechecks that entity; if it is gone or not leashed to this exact knot, the cache
	 * is cleared and null is returned, so a new horse is found no earlier than the next call.
	 * Without a cached id it searches a box reaching 7 blocks each way from the knot, 14 blocks
	 * across, and caches the first match.
	 */
	public Horse getHorse() {
		LeashFenceKnotEntity leash = this.getLeash();
		if (leash != null) {
			if (horseId != -1) {
				Horse horse = (Horse) f_58857_.m_6815_(horseId);
				if (horse != null && horse.m_21523_() && horse.m_21524_() == leash)
					return horse;
				horseId = -1;
				return null;
			}
			int range = 7;
			for (Horse horse : f_58857_.m_45976_(Horse.class,
					new AABB(leash.m_20185_() - range, leash.m_20186_() - range, leash.m_20189_() - range,
							leash.m_20185_() + range, leash.m_20186_() + range, leash.m_20189_() + range)))
				if (horse.m_21523_() && horse.m_21524_() == leash) {
					horseId = horse.m_142049_();
					return horse;
				}
		}
		return null;
	}

	/**
	 * Returns the fence knot at this crank's own position. A cached id is kept as long as the
	 * entity exists. Once it is gone, the horse id is cleared too, since that cache only applies
	 * to this knot. Otherwise it scans a box reaching 1 block around the crank and keeps the knot
	 * whose m_31748_() equals this block position.
	 */
	public LeashFenceKnotEntity getLeash() {
		if (leashId != -1) {
			LeashFenceKnotEntity leash = (LeashFenceKnotEntity) f_58857_.m_6815_(leashId);
			if (leash != null)
				return leash;
			else {
				leashId = -1;
				horseId = -1;
				return null;
			}
		}
		for (LeashFenceKnotEntity knot : f_58857_.m_45976_(LeashFenceKnotEntity.class,
				new AABB(m_58899_().m_123341_() - 1, m_58899_().m_123342_() - 1, m_58899_().m_123343_() - 1,
						m_58899_().m_123341_() + 1, m_58899_().m_123342_() + 1, m_58899_().m_123343_() + 1)))
			if (knot.m_31748_().equals(m_58899_())) {
				leashId = knot.m_142049_();
				return knot;
			}
		return null;
	}

	/**
	 * Never takes power from any side.
	 */
	@Override
	public int getMechanicalInput(Direction direction) {
		return 0;
	}

	/**
	 * Gives power only toward DOWN and only while the block at the position offset that way is the
	 * millstone. Every other case yields 0; for example, a valid crank over dirt outputs 0.
	 */
	@Override
	public int getMechanicalOutput(Direction direction) {
		return direction == Direction.DOWN
				&& f_58857_.m_8055_(m_58899_().m_141952_(direction.m_122436_())).m_60713_(ModBlocks.MILLSTONE.get())
						? power
						: 0;
	}

	@Override
	public Packet<ClientGamePacketListener> m_183216_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	/**
	 * The client tag is built from scratch with power and valid only, so the entity ids never
	 * leave this side.
	 */
	@Override
	public CompoundTag m_5995_() {
		final CompoundTag tag = new CompoundTag();
		tag.m_128405_("power", power);
		tag.m_128379_("valid", valid);
		return tag;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.power = tag.m_128451_("power");
		this.valid = tag.m_128471_("valid");
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("power", power);
		tag.m_128379_("valid", valid);
	}

	public void setPower(int power) {
		this.power = power;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * Sets valid from three checks. Every block state in a box reaching 3 blocks horizontally,
	 * from one block below up to the crank's level, must pass the material test, and both a knot
	 * and a horse must be found. An area left empty after filtering passes the material test.
	 */
	public void verifyIntegrity() {
		int xzSize = 3;
		int ySize = 1;
		float xPos = m_58899_().m_123341_();
		float yPos = m_58899_().m_123342_();
		float zPos = m_58899_().m_123343_();
		Stream<BlockState> blocks = f_58857_.m_45556_(
				new AABB(xPos - xzSize, yPos - ySize, zPos - xzSize, xPos + xzSize, yPos, zPos + xzSize));
		// skip the crank itself and the block below it; every other block in the area must pass the material check
		boolean valid = blocks.filter(blockState -> !blockState.equals(this.m_58900_())
				&& !blockState.equals(f_58857_.m_8055_(m_58899_().m_7495_()))).map(BlockState::m_60767_)
				.allMatch(material -> material.m_76336_() && !material.m_76332_()) && this.getLeash() != null && this.getHorse() != null;
		if (this.valid != valid) {
			this.setValid(valid);
		}
	}
}
