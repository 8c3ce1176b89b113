/*
 * Turns a countdown held in timer into one unit of mechanical power delivered straight down into a
 * millstone. Each tick recomputes power from timer before decrementing it, and setPower passes any
 * change on to the block through IBlockActive.setActive. Both power and timer are saved, while the
 * client update tag carries only power.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.blocks.IBlockActive;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.util.mechanical.IMechanicalPower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HandCrankBlockEntity extends BlockEntity implements IMechanicalPower {
    public int power;
    public int timer;

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (level.f_46443_) return;
        HandCrankBlockEntity handCrank = (HandCrankBlockEntity) blockEntity;
        // The old values are kept so that m_6596_ runs only on ticks where power or timer actually
        // changed.
        int power = handCrank.power;
        int timer = handCrank.timer;

        // Power is computed before the decrement. A timer of 3 therefore gives power on three
        // ticks (at 3, 2 and 1), and power drops to 0 on the fourth.
        handCrank.calculatePower();

        if (handCrank.timer > 0)
            handCrank.timer--;

        if (power != handCrank.power || timer != handCrank.timer) {
            blockEntity.m_6596_();
        }
    }

    public HandCrankBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HANDCRANK.get(), pos, state);
    }

    @Override
    public void calculatePower() {
        int output = 0;
        if (timer > 0) {
            // Output is 1 while timer is positive, however large timer is.
            output = 1;
        }
        if (power != output) {
            setPower(output);
            // m_7260_ runs only when power flips between 0 and 1.
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 2);
        }
    }

    @Override
    public int getMechanicalInput(Direction direction) {
        // Accepts no input from any side.
        return 0;
    }

    @Override
    public int getMechanicalOutput(Direction direction) {
        // Gives power only downward, and only when the block below matches ModBlocks.MILLSTONE by
        // m_60713_; every other query gets 0.
        return direction == Direction.DOWN && f_58857_.m_8055_(m_58899_().m_141952_(direction.m_122436_())).m_60713_(ModBlocks.MILLSTONE.get()) ? power : 0;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("power", power);
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        power = tag.m_128451_("power");
        timer = tag.m_128451_("timer");
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128405_("power", power);
        compound.m_128405_("timer", timer);
    }


    public void setPower(int power) {
        this.power = power;
        // The current state's block must implement IBlockActive or this cast throws. The block is
        // set active exactly when power is above 0.
        IBlockActive block = (IBlockActive) m_58900_().m_60734_();
        block.setActive(f_58857_, m_58899_(), power > 0);
    }
}
