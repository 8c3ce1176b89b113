/*
 * Lets a player put one recipe-matching stack on a low slab-shaped block and later chop it into
 * recipe output. m_6227_ fills the single slot from the held stack when it is empty, or hands the
 * whole stack back when it is not. m_6256_ damages the main-hand item and, when the block entity
 * is ready and a random draw passes, replaces the slot's stack with the CHOPPING recipe result.
 * Every branch that changes the slot calls m_6596_ and then m_7260_ so the change is saved and
 * pushed out, and m_6810_ drops whatever is left in the slot when the block is replaced by a
 * different block.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.blockentity.ChoppingBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.recipes.ChoppingItemRecipe;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChoppingBlock extends Block implements EntityBlock {

    /**
     * Box from corner (0,0,0) to (16,6,16): the full 16-wide footprint but only 6 high, returned
     * by m_5940_ for every state.
     */
    public static final VoxelShape BLOCK_SHAPE = ChoppingBlock.m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0);

    public ChoppingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6256_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Nothing below runs while pLevel.f_46443_ is set, so sound, durability loss and chopping
        // happen once, on the other side.
        if(pLevel.f_46443_)
            return;

        pLevel.m_5594_(null, pPos, SoundEvents.f_12630_, SoundSource.AMBIENT, 0.25f, 1.0f);
        ItemStack itemStack = pPlayer.m_21120_(InteractionHand.MAIN_HAND);
        // Drawn before the block-entity lookup, so a draw is taken even when the entity is missing
        // or not ready.
        float chance = RANDOM.nextFloat();

        Optional<ChoppingBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.CHOPPING_BLOCK.get());
        if (optional.isPresent()) {
            ChoppingBlockEntity blockEntity = optional.get();
            // A not-ready entity ends the call before any durability is spent.
            if(!blockEntity.isReady()) {
                return;
            }
            // Durability drops by 1 on every ready call, whether or not the chance check below
            // passes or a recipe matches; the callback empties the main hand when the item breaks.
            itemStack.m_41622_(1, pPlayer, player -> {
                player.m_21190_(InteractionHand.MAIN_HAND);
            });
            // Only every other hit actually chops the item on the block
            if (chance < Constants.CHOPPING_BLOCK_CHANCE) {
                ItemStack itemBlock = blockEntity.items.getStackInSlot(0);

                // The held item only gates chopping; the recipe is matched against the stack
                // sitting on the block, so an empty slot finds no recipe and nothing changes.
                if (Constants.isValidForChopping(itemStack)) {
                    SimpleContainer inventory = new SimpleContainer(itemBlock);
                    Optional<ChoppingItemRecipe> recipe = pLevel.m_7465_().m_44015_(RaltaRiaMod.CHOPPING, inventory, pLevel);
                    if(recipe.isPresent()) {
                        // The slot is cleared before the output is handed over, so the input
                        // cannot be chopped twice.
                        blockEntity.items.setStackInSlot(0, ItemStack.f_41583_);
                        blockEntity.m_6596_();
                        pLevel.m_7260_(pPos, pState, pState, 2);
                        // The output comes from m_5874_ on the same one-stack container the recipe
                        // matched.
                        BlockEntityUtils.playerAdd(pPlayer, recipe.get().m_5874_(inventory));
                    }
                }
            }
        }
    }

    @Override
    public float m_5880_(BlockState pState, Player pPlayer, BlockGetter pLevel, BlockPos pPos) {
        // Assumes the entity at pPos is a ChoppingBlockEntity and reads it through the player's
        // level rather than pLevel.
        ChoppingBlockEntity blockEntity = (ChoppingBlockEntity) pPlayer.f_19853_.m_7702_(pPos);
        if(blockEntity.isReady()) {
            // While the entity is ready this returns 0 instead of the value super would give.
            return 0f;
        }
        return super.m_5880_(pState, pPlayer, pLevel, pPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pWorld, BlockPos pPos, CollisionContext ctx) {
        return BLOCK_SHAPE;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChoppingBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A new state of this same block keeps the entity's items, so only a change to another
        // block drops them.
        if (pNewState.m_60713_(this)) {
            return;
        }

        Optional<ChoppingBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.CHOPPING_BLOCK.get());
        if (optional.isPresent()) {
            ChoppingBlockEntity blockEntity = optional.get();
            // Offset .375 here, against 1.0 for the drying rack.
            BlockEntityUtils.drop(pLevel, pPos, blockEntity.items, .375D);
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(pLevel.f_46443_)
            return InteractionResult.SUCCESS;

        Optional<ChoppingBlockEntity> optional = pLevel.m_141902_(pPos, ModBlockEntities.CHOPPING_BLOCK.get());
        if (optional.isPresent()) {
            ChoppingBlockEntity blockEntity = optional.get();
            ItemStack itemStack = pPlayer.m_21120_(pHand);

            ItemStack itemBlock = blockEntity.items.getStackInSlot(0);
            // Empty slot: try to place the held stack; occupied slot: give the whole stack back
            // regardless of what is held.
            if(itemBlock.m_41619_()) {
                SimpleContainer inventory = new SimpleContainer(itemStack);
                Optional<ChoppingItemRecipe> recipe = pLevel.m_7465_().m_44015_(RaltaRiaMod.CHOPPING, inventory, pLevel);
                if(recipe.isPresent()) {
                    // Moves exactly the count of the recipe ingredient's first listed stack; e.g.
                    // an ingredient count of 2 with 5 held leaves 3 in hand and 2 on the block.
                    blockEntity.items.setStackInSlot(
                            0, itemStack.m_41620_(recipe.get().ingredient.m_43908_()[0].m_41613_())
                    );
                }
            } else {
                BlockEntityUtils.playerAdd(pPlayer, blockEntity.items.extractItem(0, itemBlock.m_41613_(), false));
            }
            // Runs even when no recipe matched and nothing moved.
            blockEntity.m_6596_();
            pLevel.m_7260_(pPos, pState, pState, 2);
        }

        return InteractionResult.SUCCESS;
    }

}
