/*
 * A mechanical power source that lies along an axis, with a shared block-entity ticker. The ticker
 * runs the animation hook on both sides when the entity supports it. On the server, every 20 game
 * ticks it checks integrity, recalculates power, then pushes a block update.
 */
package com.raltaria.realminingmod.util.mechanical;

import com.raltaria.realminingmod.blocks.IAnimatedBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface IAxleGenerator extends IMechanicalPower {
    void verifyIntegrity();
    Direction.Axis getAxis();
    Direction[] getDirections();
    int getRadius();
    /**
     * Register this only for entities implementing IAxleGenerator, because the server branch casts
     * without checking.
     */
    static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {

        if (blockEntity instanceof IAnimatedBlockEntity animatedBlockEntity) {
            animatedBlockEntity.onTick(level, pos, state, blockEntity);
        }
        // Server side only, every 20 game ticks
        if (!level.f_46443_ && level.m_46467_() % 20 == 0) {
            ((IAxleGenerator) blockEntity).verifyIntegrity();
            ((IMechanicalPower) blockEntity).calculatePower();
            // Flag 2 sends the unchanged state to clients, so they resync after power is
            // recalculated.
            level.m_7260_(pos, state, state, 2);
        }
    }

    default boolean isFacing(IAxle axle) {
        return axle.getAxis() == getAxis();
    }
}
