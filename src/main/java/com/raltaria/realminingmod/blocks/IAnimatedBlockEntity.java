/*
 * Exposes an animated block entity's current tick, previous tick and cycle length, and derives a
 * smoothed progress and a rotation angle from them. onTick copies the current tick into the
 * previous one and then adds one. It does so only when f_46443_ is set, and for IBlockActive
 * blocks only while ACTIVE.
 */
package com.raltaria.realminingmod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface IAnimatedBlockEntity<T extends BlockEntity> {

    int getAnimationSize();

    int getAnimationTick();

    default float getInterpolatedProgress(float partialTicks) {
        // Linear blend of the two ticks: prev 3, tick 4 and partialTicks 0.25 give 3.25.
        return getPrevTick() + (getAnimationTick() - getPrevTick()) * partialTicks;
    }

    int getPrevTick();

    default float getProgressedRotation(float partialTicks) {
        // 2 * PI: one full turn per animation cycle
        return 6.2831855F * (getInterpolatedProgress(partialTicks) / getAnimationSize());
    }

    default <T extends BlockEntity> void onTick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (!level.f_46443_) return;
        if (!(blockEntity instanceof IAnimatedBlockEntity<?> animated)) return;
        if (!(state.m_60734_() instanceof IBlockActive active) || active.isActive(state)) {
            animated.setPrevTick(animated.getAnimationTick());
            animated.setAnimationTick(animated.getAnimationTick() + 1);
        }
    }

    default void setAnimationTick(int tick) {
        tick %= getAnimationSize();
    }

    default void setPrevTick(int prevTick) {
        prevTick %= getAnimationSize();
    }

}
