/*
 * Turns a windmill block into a mechanical power source that runs only with open space around its
 * sails. verifyIntegrity checks every block in a square of radius 6 across the axis, sky access at
 * the block and the dimension. It stores the result in valid and calls setActive on the block each
 * time. calculatePower maps valid to 0 or MAX_POWER, and getMechanicalOutput gives that power only
 * along the axis directions. power and valid are saved, loaded and put into a
 * ClientboundBlockEntityDataPacket through tags.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.blocks.IAnimatedBlockEntity;
import com.raltaria.realminingmod.blocks.IBlockActive;
import com.raltaria.realminingmod.blocks.WindMillBlock;
import com.raltaria.realminingmod.sounds.ModSounds;
import com.raltaria.realminingmod.util.mechanical.IAxleGenerator;
import com.raltaria.realminingmod.util.mechanical.MechanicalPowerUtils;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;

import org.apache.commons.lang3.ArrayUtils;

public class WindMillBlockEntity extends BlockEntity implements IAnimatedBlockEntity<WindMillBlockEntity>, IAxleGenerator {
	private int animationTick, prevAnimationTick;
	/**
	 * 0 or MAX_POWER from calculatePower, or the value a loaded tag holds.
	 */
	public int power;
	/**
	 * Last verifyIntegrity result, read by calculatePower.
	 */
	private boolean valid;

	public WindMillBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.WINDMILL.get(), pos, state);
	}

	@Override
	public void calculatePower() {
		// All or nothing: MAX_POWER while valid, else 0. setPower and m_6596_ run only when that
		// value changes.
		int power = 0;
		if (this.isValid())
			power = MechanicalPowerUtils.MAX_POWER;
		if (power != this.power) {
			this.setPower(power);
			this.m_6596_();
		}
		// While powered, a fresh Random passes the WINDMILL sound to m_5594_ on about one call in
		// five.
		Random rand = new Random();
		if (power > 0 && rand.nextInt(5) == 0)
			this.f_58857_.m_5594_(null, this.m_58899_(), ModSounds.WINDMILL.get(), SoundSource.AMBIENT, 0.25F, 1.0F);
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
		return this.m_58900_().m_61143_(WindMillBlock.AXIS);
	}

	@Override
	public Direction[] getDirections() {
		return MechanicalPowerUtils.DIRECTIONS_FOR_AXIS.get(this.getAxis());
	}

	@Override
	public int getMechanicalInput(Direction direction) {
		return 0;
	}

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
	 * Radius 6 is the half size of the cleared square checked by verifyIntegrity and of the render
	 * box.
	 */
	@Override
	public int getRadius() {
		return 6;
	}

	/**
	 * For axis Z the box has x and y in [-6, 6] with zero z depth, is shifted 0.5 in x and y,
	 * placed at the block and moved by SOUTH (0, 0, 1). Axis X swaps x for z and uses EAST.
	 */
	public AABB getRenderBoundingBox() {
		Direction.Axis axis = this.m_58900_().m_61143_(WindMillBlock.AXIS);
		Direction direction = axis == Direction.Axis.Z ? Direction.SOUTH : Direction.EAST;
		Vec3i normal = direction.m_122436_();
		int xP = axis == Direction.Axis.Z ? this.getRadius() : 0;
		int yP = this.getRadius();
		int zP = axis == Direction.Axis.X ? this.getRadius() : 0;
		return new AABB(-xP, -yP, -zP, xP, yP, zP).m_82386_(axis == Direction.Axis.Z ? 0.5 : 0.0, 0.5, axis == Direction.Axis.X ? 0.5 : 0.0).m_82338_(this.m_58899_()).m_82363_(normal.m_123341_(), normal.m_123342_(), normal.m_123343_());
	}

	public Packet<ClientGamePacketListener> m_183216_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	/**
	 * Writes the same two keys as m_183515_, so m_142466_ reads this tag back into power and
	 * valid.
	 */
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("power", this.power);
		tag.m_128379_("valid", this.valid);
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
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("power", this.power);
		tag.m_128379_("valid", this.valid);
	}

	@Override
	public void setAnimationTick(int tick) {
		IAnimatedBlockEntity.super.setAnimationTick(tick);
		this.animationTick = tick;
	}

	/**
	 * Stores power, then calls setActive with valid rather than the power value.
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
		// Half widths of the box: 6 along x for axis Z, 6 along z for axis X, 0 along the axis
		// itself, and always 6 in height. For axis Z at (10, 64, 0) the corners are (4, 58, 0) and
		// (16, 70, 0).
		int xP = this.getAxis() == Direction.Axis.Z ? this.getRadius() : 0;
		int zP = this.getAxis() == Direction.Axis.X ? this.getRadius() : 0;
		// The states are streamed once. Every state equal to the windmill's own is dropped, so the
		// block itself and any identical copy pass, and all others must pass m_76336_. An empty
		// stream makes allMatch true.
		Stream<BlockState> states = this.f_58857_.m_45556_(
				new AABB(this.m_58899_().m_123341_() - xP, this.m_58899_().m_123342_() - this.getRadius(), this.m_58899_().m_123343_() - zP, this.m_58899_().m_123341_() + xP,
						this.m_58899_().m_123342_() + this.getRadius(), this.m_58899_().m_123343_() + zP));
		// The sails need free space, sky access, and do not work in the Nether or the End
		boolean valid = states.filter(state -> !state.equals(this.m_58900_())).map(BlockState::m_60767_).allMatch(Material::m_76336_)
				&& this.f_58857_.m_45527_(this.m_58899_()) && this.f_58857_.m_46472_() != Level.f_46429_ && this.f_58857_.m_46472_() != Level.f_46430_;
		// setActive below runs on every call, not only when valid changes, and no m_7260_ call is
		// made here.
		if (this.valid != valid) {
			this.valid = valid;
			this.m_6596_();
		}
		((IBlockActive) this.m_58900_().m_60734_()).setActive(this.f_58857_, this.m_58899_(), this.valid);
	}
}
