/*
 * Turns a wheel block into a mechanical power source whose output depends on the blocks around it.
 * verifyIntegrity scans the cells on both sides of the wheel and the column through it. It records
 * whether the wheel is valid and which side holds water, and calls setActive on the block when
 * validity changes. calculatePower then maps valid to 0 or MAX_POWER, and getMechanicalOutput
 * hands that power only to the directions of the wheel's axis. power, valid and opposite go into
 * tags for saving and syncing, and the two animation ticks are stored after the interface defaults
 * run.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.blocks.IAnimatedBlockEntity;
import com.raltaria.realminingmod.blocks.IBlockActive;
import com.raltaria.realminingmod.blocks.WaterWheelBlock;
import com.raltaria.realminingmod.sounds.ModSounds;
import com.raltaria.realminingmod.util.mechanical.IAxleGenerator;
import com.raltaria.realminingmod.util.mechanical.MechanicalPowerUtils;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

import org.apache.commons.lang3.ArrayUtils;

public class WaterWheelBlockEntity extends BlockEntity implements IAnimatedBlockEntity<WaterWheelBlockEntity>, IAxleGenerator {
	/**
	 * Current and previous animation ticks, stored by setAnimationTick and setPrevTick after the
	 * interface defaults run, and read back by getAnimationTick and getPrevTick.
	 */
	private int animationTick, prevAnimationTick;
	/**
	 * True when the last validity change found water on the positive side. It is rewritten only
	 * when valid flips, and is saved and synced with the other fields.
	 */
	public boolean opposite;
	/**
	 * Output power: 0 or MAX_POWER as set by calculatePower, or whatever value a loaded tag holds.
	 */
	public int power;
	/**
	 * Result of the last verifyIntegrity. calculatePower only reads it, so power catches up with
	 * an integrity check on the next power pass.
	 */
	private boolean valid;
	public WaterWheelBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.WATERWHEEL.get(), pos, state);
	}

	@Override
	public void calculatePower() {
		// Power is all or nothing: MAX_POWER while valid, otherwise 0.
		int power = 0;
		if (this.isValid())
			power = MechanicalPowerUtils.MAX_POWER;
		// Only a change calls setPower and m_6596_, so a steady wheel skips setActive and m_6596_
		// on each call.
		if (power != this.power) {
			this.setPower(power);
			this.m_6596_();
		}
		// A new Random is made each call. nextInt(5) == 0 passes the WATERWHEEL sound to m_5594_
		// on about one call in five, and only while the new power is above 0.
		Random rand = new Random();
		if (power > 0 && rand.nextInt(5) == 0)
			this.f_58857_.m_5594_(null, this.m_58899_(), ModSounds.WATERWHEEL.get(), SoundSource.AMBIENT, 0.25F, 1.0F);
	}

	@Override
	public int getAnimationSize() {
		return 320;
	}

	@Override
	public int getAnimationTick() {
		return this.animationTick;
	}

	@Override
	public Direction.Axis getAxis() {
		return this.m_58900_().m_61143_(WaterWheelBlock.AXIS);
	}

	@Override
	public Direction[] getDirections() {
		return MechanicalPowerUtils.DIRECTIONS_FOR_AXIS.get(this.getAxis());
	}

	/**
	 * The wheel only generates, so no direction accepts input.
	 */
	@Override
	public int getMechanicalInput(Direction direction) {
		return 0;
	}

	/**
	 * Power goes out only along the directions DIRECTIONS_FOR_AXIS lists for the wheel's axis;
	 * every other side reads 0.
	 */
	@Override
	public int getMechanicalOutput(Direction direction) {
		if (ArrayUtils.contains(this.getDirections(), direction))
			return this.power;
		return 0;
	}

	@Override
	public int getPrevTick() {
		return this.prevAnimationTick;
	}

	/**
	 * Radius 2 sets both the reach of the scans in verifyIntegrity and the half size of the render
	 * box.
	 */
	@Override
	public int getRadius() {
		return 2;
	}

	public AABB getRenderBoundingBox() {
		Direction.Axis axis = this.m_58900_().m_61143_(WaterWheelBlock.AXIS);
		// For axis Z with radius 2, the box starts as x and y in [-2, 2] with zero z depth. It is
		// shifted half a block in x and y (in z and y for axis X), placed at the block, and then
		// the SOUTH normal (0, 0, 1) is applied.
		Direction direction = axis == Direction.Axis.Z ? Direction.SOUTH : Direction.EAST;
		// For axis X the box has y and z in [-2, 2] and zero x depth. It is shifted 0.5 in y and
		// z, placed at the block, then moved by the EAST normal (1, 0, 0). Every axis other than Z
		// uses EAST.
		Vec3i normal = direction.m_122436_();
		int xP = axis == Direction.Axis.Z ? this.getRadius() : 0;
		int yP = this.getRadius();
		int zP = axis == Direction.Axis.X ? this.getRadius() : 0;
		return new AABB(-xP, -yP, -zP, xP, yP, zP).m_82386_(axis == Direction.Axis.Z ? 0.5 : 0.0, 0.5, axis == Direction.Axis.X ? 0.5 : 0.0).m_82338_(this.m_58899_()).m_82363_(normal.m_123341_(), normal.m_123342_(), normal.m_123343_());
	}

	/**
	 * Sync packet built by ClientboundBlockEntityDataPacket from this entity.
	 */
	public Packet<ClientGamePacketListener> m_183216_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	/**
	 * Writes the same three keys as m_183515_, so m_142466_ can read this tag back into power,
	 * valid and opposite.
	 */
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("power", this.power);
		tag.m_128379_("valid", this.valid);
		tag.m_128379_("opposite", this.opposite);
		return tag;
	}

	public boolean isValid() {
		return this.valid;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.power = tag.m_128451_("power");
		this.valid = tag.m_128471_("valid");
		this.opposite = tag.m_128471_("opposite");
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("power", this.power);
		tag.m_128379_("valid", this.valid);
		tag.m_128379_("opposite", this.opposite);
	}

	@Override
	public void setAnimationTick(int tick) {
		IAnimatedBlockEntity.super.setAnimationTick(tick);
		this.animationTick = tick;
	}

	/**
	 * Stores power, then calls setActive on the block with valid rather than the new power, so the
	 * active flag follows the last integrity check.
	 */
	public void setPower(int power) {
		this.power = power;
		((IBlockActive) this.m_58900_().m_60734_()).setActive(this.f_58857_, this.m_58899_(), this.valid);
	}

	@Override
	public void setPrevTick(int tick) {
		IAnimatedBlockEntity.super.setPrevTick(tick);
		this.prevAnimationTick = tick;
	}

	@Override
	public void verifyIntegrity() {
		// Scan offsets: axis Z scans along x and axis X scans along z. Any other axis leaves both
		// at 0, so every scanned cell then lies in the wheel's own column.
		int xP = this.getAxis() == Direction.Axis.Z ? 1 : 0, zP = this.getAxis() == Direction.Axis.X ? 1 : 0;
		boolean waterOnPositiveSide = false, waterOnNegativeSide = false, solid = false;
		// Positive side: columns 1 and 2 blocks out, each read from 2 below to 2 above, 10 cells
		// in all. The break leaves only the current column, so the next column is still read.
		for (int i = 1; i <= this.getRadius(); i++)
			for (int j = -this.getRadius(); j <= this.getRadius(); j++) {
				BlockState state = this.f_58857_.m_8055_(this.m_58899_().m_141952_(new Vec3i(xP * i, j, zP * i)));
				// A cell whose material fails m_76336_ sets solid, which makes the wheel invalid
				// whatever the water shows.
				if (!state.m_60767_().m_76336_()) {
					solid = true;
					break;
				}
				// A water cell anywhere on the positive side marks it. The loop below does the
				// same for the negative side.
				if (state.m_60819_().m_192917_(Fluids.f_76193_))
					waterOnPositiveSide = true;
			}
		// Negative side, mirroring the loop above at offsets -1 and -2.
		for (int i = -1; i >= -this.getRadius(); i--)
			for (int j = -this.getRadius(); j <= this.getRadius(); j++) {
				BlockState state = this.f_58857_.m_8055_(this.m_58899_().m_141952_(new Vec3i(xP * i, j, zP * i)));
				if (!state.m_60767_().m_76336_()) {
					solid = true;
					break;
				}
				if (state.m_60819_().m_192917_(Fluids.f_76193_))
					waterOnNegativeSide = true;
			}
		// Water has to be on exactly one side of the wheel, with no solid blocks in the way
		boolean valid = waterOnPositiveSide != waterOnNegativeSide && !solid;
		// The wheel's own column, from 2 below to 2 above, must also pass m_76336_. Cells equal to
		// the wheel's own state, such as the wheel itself, are skipped.
		for (int i = -this.getRadius(); i <= this.getRadius(); i++) {
			BlockState state = this.f_58857_.m_8055_(this.m_58899_().m_141952_(new Vec3i(0, i, 0)));
			if (state != this.m_58900_() && !state.m_60767_().m_76336_()) {
				valid = false;
				break;
			}
		}
		// Fields change only on a flip. opposite takes the positive-side result: water only on the
		// positive side gives valid true and opposite true, and water only on the negative side
		// gives opposite false. Then m_7260_ runs with flag 2, followed by m_6596_ and setActive.
		if (this.valid != valid) {
			this.valid = valid;
			this.opposite = waterOnPositiveSide;
			this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 2);
			this.m_6596_();
			((IBlockActive) this.m_58900_().m_60734_()).setActive(this.f_58857_, this.m_58899_(), this.valid);
		}
	}
}
