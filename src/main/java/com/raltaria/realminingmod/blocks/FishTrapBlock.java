/*
 * Defines a waterloggable trap block with FACING and WATERLOGGED properties, backed by a
 * FishTrapBlockEntity that holds an item handler and a bait count. The static canWork check
 * combines the WATERLOGGED flag with the fluid above the block and around it. Once f_46443_ is
 * false, using the block adds bait, returns all bait, or hands out slot 0. It then always reports
 * the bait count, marks the entity changed and sends a block update. Replacing the block with a
 * different block drops the stored items and the bait.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blockentity.FishTrapBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FishTrapBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    // Indexed by horizontal facing: ordinal() - 2
    public static final VoxelShape[] SHAPE = {
            m_49796_(2, 0, 0, 14, 9, 15),
            m_49796_(2, 0, 1, 14, 9, 16),
            m_49796_(0, 0, 2, 15, 9, 14),
            m_49796_(1, 0, 2, 16, 9, 14),
    };

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * True only when three checks pass: the state is WATERLOGGED, the fluid at the position from
     * m_7494_ is Fluids.f_76193_, and every fluid state taken from the block states in the
     * surrounding box is that fluid too. If the box yields no states, allMatch is true and only
     * the first two checks count.
     */
    public static boolean canWork(Level level, BlockPos blockPos, BlockState blockState) {
        boolean submerged = blockState.m_61143_(WATERLOGGED) && level.m_6425_(blockPos.m_7494_()).m_192917_(Fluids.f_76193_);
        // The box reaches one block out on x and z but has the same min and max y, so it covers
        // only the trap's own height.
        Stream<BlockState> stream = level.m_45556_(
                new AABB(blockPos.m_123341_() - 1, blockPos.m_123342_(), blockPos.m_123343_() - 1, blockPos.m_123341_() + 1,
                        blockPos.m_123342_(), blockPos.m_123343_() + 1));
        // && short-circuits, so the stream is never consumed when the first checks fail.
        return submerged && stream.map(BlockBehaviour.BlockStateBase::m_60819_).allMatch(fluid -> fluid.m_192917_(Fluids.f_76193_));
    }

    public FishTrapBlock(Properties pProperties) {
        super(pProperties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here, since the constructor, placement and the other
        // overrides read and write them on every state.
        pBuilder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public FluidState m_5888_(BlockState blockState) {
        return blockState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(blockState);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel,
                              BlockPos pPos, CollisionContext pContext) {
        // FACING must be horizontal. With Direction ordered DOWN, UP, NORTH, SOUTH, WEST, EAST,
        // NORTH (2) picks index 0, the box spanning z 0 to 15, and EAST (5) picks index 3,
        // spanning x 1 to 16. A vertical value would give a negative index.
        return SHAPE[pState.m_61143_(FACING).ordinal() - 2];
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // WATERLOGGED is true only when the fluid at the clicked position has exactly the type
        // Fluids.f_76193_ at placement time. FACING comes from the context's m_8125_ direction
        // passed through m_122424_.
        return m_49966_()
                .m_61124_(FACING, pContext.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, pContext.m_43725_().m_6425_(pContext.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                  BlockEntityType<T> pBlockEntityType) {
        // Returns FishTrapBlockEntity::tick only for the FISH_TRAP type and null for any other
        // type.
        return pBlockEntityType == ModBlockEntities.FISH_TRAP.get() ? FishTrapBlockEntity::tick : null;
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FishTrapBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A new state of this same block, such as a FACING or WATERLOGGED change, returns here and
        // keeps the entity's contents.
        if (pNewState.m_60713_(this)) return;
        Optional<FishTrapBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.FISH_TRAP.get());
        if (optional.isPresent()) {
            FishTrapBlockEntity blockEntity = optional.get();
            // Drops both the handler's items and a bait stack sized to baitCount, each with 9. /
            // 16 = 0.5625 as the last argument.
            BlockEntityUtils.drop(pLevel, pPos, blockEntity.items, 9. / 16);
            BlockEntityUtils.drop(pLevel, pPos, new ItemStack(Constants.BAIT_ITEM, blockEntity.baitCount), 9. / 16);
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState,
                              LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // While WATERLOGGED, each neighbour update calls m_186469_ for Fluids.f_76193_ at this
            // position, using the delay from m_6718_, before the parent handles the update.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand,
                                     BlockHitResult pHit) {
        if (pLevel.f_46443_) return InteractionResult.SUCCESS;
        Optional<FishTrapBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.FISH_TRAP.get());
        // A missing entity still gives SUCCESS, with no message or update.
        if (!optional.isPresent()) return InteractionResult.SUCCESS;
        FishTrapBlockEntity blockEntity = optional.get();
        // Exactly one branch runs. A held bait item loses one and baitCount gains one. Otherwise,
        // when m_6047_ is true, all bait goes to the player as one stack and the count resets.
        // Otherwise slot 0, if not m_41619_, is emptied and given to the player. Example:
        // baitCount 3 with m_6047_ true gives a stack of 3 and leaves 0.
        if (pPlayer.m_21120_(pHand).m_150930_(Constants.BAIT_ITEM)) {
            pPlayer.m_21120_(pHand).m_41774_(1);
            blockEntity.baitCount++;
        }
        else if (pPlayer.m_6047_()) {
            ItemStack itemStack = new ItemStack(Constants.BAIT_ITEM, blockEntity.baitCount);
            BlockEntityUtils.playerAdd(pPlayer, itemStack);
            blockEntity.baitCount = 0;
        }
        else {
            ItemStack itemStack = blockEntity.items.getStackInSlot(0);
            if (!itemStack.m_41619_()) {
                blockEntity.items.setStackInSlot(0, ItemStack.f_41583_);
                BlockEntityUtils.playerAdd(pPlayer, itemStack);
            }
        }
        // Every branch, even one that changed nothing, ends by sending the chat.message.baitcount
        // message with the current count. It then calls m_6596_ on the entity and m_7260_ with the
        // unchanged state and flag 2.
        pPlayer.m_6352_(new TranslatableComponent("chat.message.baitcount", blockEntity.baitCount),
                pPlayer.m_142081_());
        blockEntity.m_6596_();
        pLevel.m_7260_(pPos, pState, pState, 2);
        return InteractionResult.SUCCESS;
    }
}
