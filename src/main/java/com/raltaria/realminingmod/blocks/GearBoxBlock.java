/*
 * Defines a block whose FACING can take any of the six directions, with an INVISIBLE render shape
 * and a ticking GearBoxBlockEntity. Using the block with an empty hand steps FACING to the next
 * direction in Direction order, or to the previous one when the player's m_6047_ is true. Only the
 * side where f_46443_ is false writes the new state.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.GearBoxBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class GearBoxBlock extends Block implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    // Steps through the six directions by ordinal
    public static Direction getNextDirection(Direction direction, boolean inverse) {
        int index = direction.ordinal();

        // floorMod keeps the result in 0 to 5 at both ends. DOWN (0) with inverse gives -1, which
        // maps to 5, EAST. EAST (5) going forward gives 6, which maps to 0, DOWN.
        return Direction.values()[Math.floorMod(index + (inverse ? -1 : +1), 6)];
    }

    public GearBoxBlock(Properties pProperties) {
        super(pProperties);
        // With no placement override in this class, NORTH is also the FACING a placed block starts
        // with.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                  BlockEntityType<T> pBlockEntityType) {
        return pBlockEntityType == ModBlockEntities.GEARBOX.get() ? GearBoxBlockEntity::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new GearBoxBlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand,
                                     BlockHitResult pHit) {
        // Any non-empty held stack returns PASS without touching the state.
        if (!pPlayer.m_21120_(pHand).m_41619_()) return InteractionResult.PASS;

        if (!pLevel.f_46443_)
            pLevel.m_46597_(pPos, pState.m_61124_(FACING,
                    getNextDirection(pState.m_61143_(FACING), pPlayer.m_6047_())));

        // SUCCESS is returned on both sides, including the f_46443_ side, which writes nothing.
        return InteractionResult.SUCCESS;
    }
}
