/*
 * Defines a horizontally facing block with the ACTIVE flag from IBlockActive, backed by a
 * HandCrankBlockEntity whose tick method is the block's ticker. Using the block while ACTIVE is
 * false sets the entity's timer to Constants.HANDCRANK_ACTIVE_TIMER, but only when the timer is 0.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blockentity.HandCrankBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

public class HandCrankBlock extends HorizontalDirectionalBlock implements IBlockActive, EntityBlock {
    public HandCrankBlock(Properties pProperties) {
        super(pProperties);
        // ACTIVE defaults to false. Placement starts from m_49966_ and changes only f_54117_, so a
        // newly placed crank is never ACTIVE.
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // ACTIVE must be registered next to f_54117_, because isActive and setActive read and
        // write it on this block's states.
        pBuilder.m_61104_(f_54117_, ACTIVE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return m_49966_().m_61124_(f_54117_, pContext.m_8125_().m_122424_());
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                  BlockEntityType<T> pBlockEntityType) {
        return pBlockEntityType == ModBlockEntities.HANDCRANK.get() ? HandCrankBlockEntity::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new HandCrankBlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand,
                                     BlockHitResult pHit) {
        // An ACTIVE crank returns PASS on both sides, since this check comes before the f_46443_
        // check.
        if (isActive(pState)) return InteractionResult.PASS;
        if (pLevel.f_46443_) return InteractionResult.SUCCESS;

        Optional<HandCrankBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.HANDCRANK.get());
        if (optional.isPresent()) {
            HandCrankBlockEntity blockEntity = optional.get();
            // Only a timer of 0 is reloaded, so a click while the timer is nonzero changes
            // nothing: with timer 5, a click leaves it at 5. A missing entity is skipped and the
            // use still returns SUCCESS.
            if (blockEntity.timer == 0) {
                blockEntity.timer = Constants.HANDCRANK_ACTIVE_TIMER;
            }
        }

        return InteractionResult.SUCCESS;
    }
}
