package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.entity.custom.FallingBlockCustomEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block that falls through FallingBlockPhys as a FallingBlockCustomEntity. Every hook has a
 * default, so a block overrides only what it changes.
 */
public interface IFallingBlock {

    /**
     * Ticks between a change around the block and its support check.
     */
    default int getUpdateRate() {
        return 2;
    }

    /**
     * The entity that carries this block's state down, centred on the block's column.
     */
    default FallingBlockCustomEntity createFallingEntity(Level level, BlockPos pos, BlockState state) {
        return new FallingBlockCustomEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, state);
    }

    /**
     * Called on the new entity before it is added to the level.
     */
    default void onFalling(FallingBlockCustomEntity fallingBlockEntity) {
    }

    /**
     * Called after the block has been put back at pos; landedOnState is what was there before.
     */
    default void onLand(Level level, BlockPos pos, BlockState state, BlockState landedOnState, FallingBlockCustomEntity fallingBlockEntity) {
    }

    /**
     * Called when the entity lands broken and places nothing.
     */
    default void onBroken(Level level, BlockPos pos, FallingBlockCustomEntity fallingBlockEntity) {
    }
}
