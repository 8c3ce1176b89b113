/*
 * Lookup helpers for mechanical power: they find axle or power block entities at a position and
 * test axle alignment. A table maps each axis to its two directions.
 */
package com.raltaria.realminingmod.util.mechanical;

import com.raltaria.realminingmod.blockentity.AxleBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class MechanicalPowerUtils {

    /**
     * Each array lists the negative end of its axis, then the positive end.
     */
    public static final Map<Direction.Axis, Direction[]> DIRECTIONS_FOR_AXIS = new HashMap<>();

    static {
        DIRECTIONS_FOR_AXIS.put(Direction.Axis.X, new Direction[]{Direction.WEST, Direction.EAST});
        DIRECTIONS_FOR_AXIS.put(Direction.Axis.Y, new Direction[]{Direction.DOWN, Direction.UP});
        DIRECTIONS_FOR_AXIS.put(Direction.Axis.Z, new Direction[]{Direction.NORTH, Direction.SOUTH});
    }

    public static final int MAX_POWER = 2;

    public static Optional<AxleBlockEntity> getAxle(Level level, BlockPos pos) {
        return level.m_141902_(pos, ModBlockEntities.AXLE.get());
    }

    public static Optional<IMechanicalPower> getMechanicalPower(Level level, BlockPos pos) {
        // A missing block entity and a non-power one both fail the pattern, so both give an empty
        // Optional.
        return Optional.ofNullable(level.m_7702_(pos) instanceof IMechanicalPower mechanicalPower ? mechanicalPower : null);
    }

    public static boolean isAxle(Level level, BlockPos pos, Direction direction) {
        Optional<AxleBlockEntity> optional = getAxle(level, pos);
        // True only for an axle along direction's axis; for example, EAST and WEST both match an
        // X-axis axle.
        return optional.isPresent() && optional.get().getAxis() == direction.m_122434_();
    }

    public static boolean isMechanicalPower(Level level, BlockPos pos) {
        return getMechanicalPower(level, pos).isPresent();
    }

}
