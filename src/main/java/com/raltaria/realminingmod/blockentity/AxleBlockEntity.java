/*
 * Block entity for an axle that carries mechanical power along its own axis. When f_46443_ is
 * false and m_46467_ is a multiple of 20, tick calls calculatePower, which either re-checks the
 * remembered source neighbour or, when there is none, scans the directions listed for its axis and
 * takes the strongest output. A source is recorded with its direction and a distance that is one
 * more than an axle source's distance, or 1 for any other source. setPower keeps the block's
 * active flag in step, and tick calls m_46961_ on the position once the distance passes
 * MAX_DISTANCE_FOR_AXLES.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blocks.IBlockActive;
import com.raltaria.realminingmod.util.mechanical.IAxle;
import com.raltaria.realminingmod.util.mechanical.IMechanicalPower;
import com.raltaria.realminingmod.util.mechanical.MechanicalPowerUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class AxleBlockEntity extends BlockEntity implements IAxle {

    /**
     * Output strength given to neighbours on the axis, where 0 means unpowered; change it through
     * setPower so the active flag follows.
     */
    public int power;

    /**
     * Steps from the first non-axle source: 1 next to it and one more per axle. With
     * MAX_DISTANCE_FOR_AXLES at 3, the fourth axle in a chain reaches 4 and triggers m_46961_.
     */
    public int distance;

    /**
     * Direction of the neighbour feeding this axle; null when no source is held, and written to
     * the saved tag only when set.
     */
    public Direction sourceDirection;

    public AxleBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.AXLE.get(), pPos, pBlockState);
    }

    public int getPower() {
        return power;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * The block must implement IBlockActive; it is set active exactly when the new power is above
     * 0.
     */
    public void setPower(int power) {
        this.power = power;
        ((IBlockActive) this.m_58900_().m_60734_()).setActive(this.f_58857_, this.m_58899_(), power > 0);
    }

    @Override
    public int getMechanicalInput(Direction direction) {
        // Reports MAX_POWER whatever the direction.
        return MechanicalPowerUtils.MAX_POWER;
    }

    @Override
    public int getMechanicalOutput(Direction direction) {
        // Gives power only when direction.m_122434_ equals this axle's axis, and 0 in every other
        // direction.
        return direction.m_122434_() == getAxis() ? power : 0;
    }

    @Override
    public Direction.Axis getAxis() {
        return this.m_58900_().m_61143_(BlockStateProperties.f_61365_);
    }

    @Override
    public Direction[] getDirections() {
        return MechanicalPowerUtils.DIRECTIONS_FOR_AXIS.get(this.getAxis());
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag sent to clients carries power only; distance and sourceDirection appear
        // only in the tag written by m_183515_.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("power", power);
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.power = tag.m_128451_("power");
        this.distance = tag.m_128451_("distance");
        this.sourceDirection = Direction.m_122402_(tag.m_128461_("sourceDirection"));
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128405_("power", power);
        pTag.m_128405_("distance", distance);
        if (this.sourceDirection != null){
            pTag.m_128359_("sourceDirection", this.sourceDirection.m_122433_());
        }
    }

    @Override
    public void calculatePower() {
        int maxPower = 0;
        // A source is held: only that neighbour is read again. If it still gives non-zero output,
        // power follows it; otherwise power, distance and sourceDirection are cleared, so the next
        // call scans.
        if (this.power > 0 && this.sourceDirection != null) {
            IMechanicalPower source = MechanicalPowerUtils
                    .getMechanicalPower(this.f_58857_, this.m_58899_().m_141952_(this.sourceDirection.m_122436_()))
                    .orElse(null);
            if (source != null && source.getMechanicalOutput(this.sourceDirection.m_122424_()) != 0) {
                maxPower = source.getMechanicalOutput(this.sourceDirection.m_122424_());
                if (this.power != maxPower) {
                    this.setPower(maxPower);
                }
            } else {
                this.setPower(0);
                this.setDistance(0);
                this.sourceDirection = null;
            }
            // The early return skips the scan, so a lost source can be replaced no sooner than the
            // next call.
            this.m_6596_();
            return;
        }
        // Keeps the direction with the strictly highest output; on a tie, the earlier entry in
        // getDirections wins.
        for (Direction direction : this.getDirections()) {
            if (MechanicalPowerUtils.isMechanicalPower(this.f_58857_, this.m_58899_().m_141952_(direction.m_122436_()))) {
                IMechanicalPower source = MechanicalPowerUtils
                        .getMechanicalPower(this.f_58857_, this.m_58899_().m_141952_(direction.m_122436_())).get();
                // maxPower starts at 0, so the strict comparison also skips neighbours that output
                // 0; an unpowered axle never becomes the source.
                if (source.getMechanicalOutput(direction.m_122424_()) > maxPower) {
                    this.sourceDirection = direction;
                    if (source instanceof IAxle) {
                        // An axle source adds one step to its own distance, and any other source
                        // starts the chain at 1.
                        this.distance = ((AxleBlockEntity) source).getDistance() + 1;
                    } else {
                        this.distance = 1;
                    }
                    maxPower = Math.max(maxPower, source.getMechanicalOutput(direction.m_122424_()));
                }
            }
        }
        // Power is written, and the entity marked, only when the value changes.
        if (this.power != maxPower) {
            this.setPower(maxPower);
            this.m_6596_();
        }
    }

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        try {
            if (!level.f_46443_ && level.m_46467_() % 20 == 0) {
                ((IMechanicalPower) blockEntity).calculatePower();
                level.m_7260_(pos, state, state, 2);
                // A distance above MAX_DISTANCE_FOR_AXLES (3) leads to m_46961_ on this position.
                if (((AxleBlockEntity) blockEntity).getDistance() > Constants.MAX_DISTANCE_FOR_AXLES) {
                    level.m_46961_(pos, false);
                }
            }
        } catch (Exception e){
            // Any exception while ticking, such as a failed cast, also calls m_46961_ here instead
            // of propagating.
            level.m_46961_(pos, false);
        }
    }

}
