/*
 * Shared static logic for any block that is both a Block and an IFallingBlock. scheduleTick queues
 * a tick after block.getUpdateRate(); tick then checks the position below and, if it passes,
 * builds the falling entity, lets the block configure it and adds it to the level. animateTick
 * spawns occasional dust particles under an unsupported block.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.entity.custom.FallingBlockCustomEntity;
import com.raltaria.realminingmod.particles.ModParticleTypes;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockPhys {

    public static <T extends Block & IFallingBlock> void animateTick(
            T block,
            Level level,
            BlockPos pos,
            BlockState state,
            Random rand
    ) {
        // One chance in 16 per call, so dust appears only now and then.
        if (rand.nextInt(16) == 0) {
            BlockPos below = pos.m_7495_();
            if (level.m_46859_(below) || FallingBlock.m_53241_(level.m_8055_(below))) {
                // x and z are random within the block's footprint and y sits 0.05 below its bottom
                // face, so the dust appears just under the block.
                double x = pos.m_123341_() + rand.nextDouble();
                double y = pos.m_123342_() - 0.05D;
                double z = pos.m_123343_() + rand.nextDouble();
                level.m_7106_(new BlockParticleOption(ModParticleTypes.FALLING_DUST_CUSTOM.get(), state),
                        x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public static <T extends Block & IFallingBlock> void scheduleTick(
            T block,
            LevelAccessor level,
            BlockPos pos
    ) {
        // The tick is queued only when m_183582_ on the level's m_183326_ reports false for this
        // pos and block.
        if (!level.m_183326_().m_183582_(pos, block)) {
            level.m_186460_(pos, block, block.getUpdateRate());
        }
    }

    public static <T extends Block & IFallingBlock> void tick(
            T block,
            ServerLevel level,
            BlockPos pos
    ) {
        try {
            // Falls only when the position below passes m_46859_ or FallingBlock.m_53241_, and
            // only while pos's y is at least level.m_141937_().
            if ((level.m_46859_(pos.m_7495_()) || FallingBlock.m_53241_(level.m_8055_(pos.m_7495_()))) && pos.m_123342_() >= level.m_141937_()) {
                FallingBlockCustomEntity fallingBlockEntity = block.createFallingEntity(level, pos, level.m_8055_(pos));
                // onFalling runs before m_7967_, so settings such as hurting entities are in place
                // when the entity enters the level.
                block.onFalling(fallingBlockEntity);
                level.m_7967_(fallingBlockEntity);
            }
        } catch (Exception e) {
            // Any exception during the check or spawn ends in level.m_46961_(pos, false) instead
            // of leaving the tick.
            level.m_46961_(pos, false);
        }
    }

}
