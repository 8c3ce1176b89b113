/*
 * Supplies a shared ACTIVE property with helpers to read and set it.
 */
package com.raltaria.realminingmod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public interface IBlockActive {
    BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    default boolean isActive(BlockState state) {
        // Checking the block first means states of other blocks give false.
        return (state.m_60734_() instanceof IBlockActive) && state.m_61143_(ACTIVE);
    }

    default void onChangeActive(Level world, BlockPos pos, boolean newValue) {
    }

    default void setActive(Level world, BlockPos pos, boolean active) {
        BlockState state = world.m_8055_(pos);

        if (state.m_60734_() instanceof IBlockActive) {
            boolean activated = state.m_61143_(ACTIVE);
            // onChangeActive fires only on a real change and before the write. The new state and
            // the m_186460_ call with delay 1 still happen when the value is unchanged.
            if (activated != active) {
                onChangeActive(world, pos, active);
            }

            world.m_46597_(pos, state.m_61124_(ACTIVE, active));
            world.m_186460_(pos, state.m_60734_(), 1);
        }
    }
}
