/*
 * Holds several items on a block that faces a horizontal direction and turns them into DRYING
 * recipe results over time through DryingRackBlockEntity::tick. FACING defaults to NORTH, is set
 * at placement from the context's direction passed through m_122424_, and follows rotation and
 * mirroring. m_6227_ either takes the item from the highest occupied slot back to the player or
 * places the held item into the lowest empty slot, recording the recipe id per slot in recipeIds,
 * which the tick reads along with timers. m_6810_ drops all slots when the block changes to
 * another block.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.blockentity.DryingRackBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.recipes.DryingItemRecipe;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class DryingRackBlock extends Block implements EntityBlock {

    /**
     * Registered in m_7926_ and set in the constructor; without the registration the m_61124_
     * calls on FACING would have no property to set.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public DryingRackBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the DRYING_RACK entity type gets a ticker; any other type gets null and is not
        // ticked.
        return type == ModBlockEntities.DRYING_RACK.get() ? DryingRackBlockEntity::tick : null;
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into a rotation of the current facing and applied through m_60717_,
        // so it reuses the rotation path of m_6843_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new DryingRackBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A new state of this same block, such as a new FACING, keeps the items in place.
        if (pNewState.m_60713_(this)) {
            return;
        }

        Optional<DryingRackBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.DRYING_RACK.get());
        if (optional.isPresent()) {
            DryingRackBlockEntity blockEntity = optional.get();
            BlockEntityUtils.drop(pLevel, pPos, blockEntity.items, 1.0D);
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(pLevel.f_46443_)
            return InteractionResult.SUCCESS;

        Optional<DryingRackBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.DRYING_RACK.get());
        if (optional.isPresent()) {
            DryingRackBlockEntity blockEntity = optional.get();
            ItemStack itemStack = pPlayer.m_21120_(pHand);

            // true when every slot of the rack is occupied
            boolean isFull = true;
            // One empty slot is enough to make the rack not full; a rack with zero slots stays
            // full.
            for(int i=0; i<blockEntity.items.getSlots(); i++) {
                if(blockEntity.items.getStackInSlot(i).m_41619_()) {
                    isFull = false;
                    break;
                }
            }

            // Empty hand or full rack means take out; otherwise try to insert, and a held item
            // with no recipe on a non-full rack does nothing.
            if(itemStack.m_41619_() || isFull) {
                // Scans from the last slot down, so the most recently filled slot comes out first;
                // e.g. with slots 0 and 2 filled, slot 2 is emptied.
                for (int i = blockEntity.items.getSlots() - 1; i >= 0; i--) {
                    if(!blockEntity.items.getStackInSlot(i).m_41619_()) {
                        ItemStack item = blockEntity.items.getStackInSlot(i);
                        BlockEntityUtils.playerAdd(pPlayer, blockEntity.items.extractItem(i, item.m_41613_(), false));
                        // Clearing the timer and recipe id together leaves the emptied slot with
                        // no drying progress carried over to the next item.
                        blockEntity.timers[i] = 0;
                        blockEntity.recipeIds[i] = null;
                        break;
                    }
                }
            } else {
                // The recipe is matched against the held stack alone, wrapped in a one-stack
                // container.
                Optional<DryingItemRecipe> recipe = pLevel.m_7465_().m_44015_(RaltaRiaMod.DRYING, new SimpleContainer(itemStack), pLevel);
                if (recipe.isPresent()) {
                    // The lowest empty slot is filled; one exists because isFull was false to
                    // reach this branch.
                    for (int i = 0; i < blockEntity.items.getSlots(); i++) {
                        if (blockEntity.items.getStackInSlot(i).m_41619_()) {
                            // Takes only the count of the ingredient's first listed stack from the
                            // hand, as the chopping block does.
                            blockEntity.items.setStackInSlot(
                                    i, itemStack.m_41620_(recipe.get().ingredient.m_43908_()[0].m_41613_())
                            );
                            // The tick reads this id to know which recipe the slot's item follows.
                            blockEntity.recipeIds[i] = recipe.get().m_6423_();
                            break;
                        }
                    }
                }
            }

            // Runs after either branch, even when nothing moved.
            blockEntity.m_6596_();
            pLevel.m_7260_(pPos, pState, pState, 2);
        }

        return InteractionResult.SUCCESS;
    }
}
