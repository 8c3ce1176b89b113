/*
 * Plain block that falls by delegating each hook to FallingBlockPhys after calling super. m_6807_
 * and m_7417_ queue a tick, m_7458_ runs the fall check and spawn, and m_7100_ adds the dust
 * particles. Every entity it drops is set to hurt entities.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.entity.custom.FallingBlockCustomEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingCustomBlock extends Block implements IFallingBlock {

    public FallingCustomBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7100_(BlockState pState, Level pLevel, BlockPos pPos, Random pRand) {
        super.m_7100_(pState, pLevel, pPos, pRand);
        FallingBlockPhys.animateTick(this, pLevel, pPos, pState, pRand);
    }

    @Override
    public void onFalling(FallingBlockCustomEntity fallingBlockEntity) {
        // Called by FallingBlockPhys.tick on the new entity before it is added to the level.
        fallingBlockEntity.setHurtsEntities(true);
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        FallingBlockPhys.scheduleTick(this, pLevel, pPos);
    }

    @Override
    public void m_7458_(BlockState pState, ServerLevel pLevel, BlockPos pPos, Random pRand) {
        super.m_7458_(pState, pLevel, pPos, pRand);
        FallingBlockPhys.tick(this, pLevel, pPos);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        // The tick is queued before super computes the returned state, and the state super returns
        // is passed on unchanged.
        FallingBlockPhys.scheduleTick(this, pLevel, pPos);
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }
}
