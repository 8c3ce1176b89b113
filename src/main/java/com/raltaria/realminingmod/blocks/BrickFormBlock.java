/*
 * A flat form block whose BrickFormBlockEntity holds items in slots, with timers and recipeIds
 * arrays indexed by the same slot numbers. A click, when f_46443_ is false, turns a held stack
 * that matches a BRICKFORM recipe into that recipe's result in the first empty slot. It also
 * records the smelting recipe, if any, that accepts the result. An empty hand or a full form
 * instead takes the last filled slot back; the ticker is returned for any level, and removal drops
 * the items.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.blockentity.BrickFormBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.recipes.BrickFormRecipe;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BrickFormBlock extends Block implements EntityBlock {
    /**
     * Three pixels tall over the full 16 by 16 cell.
     */
    public static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 3, 16);

    public BrickFormBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return type == ModBlockEntities.BRICKFORM.get() ? BrickFormBlockEntity::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BrickFormBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skips the drop and super when the new state passes m_60713_(this), which leaves the
        // block entity in place.
        if (newState.m_60713_(this))
            return;

        Optional<BrickFormBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.BRICKFORM.get());
        if (optional.isPresent()) {
            BrickFormBlockEntity blockEntity = optional.get();
            // 0.1875 equals 3/16, the height of SHAPE.
            BlockEntityUtils.drop(level, pos, blockEntity.items, 0.1875);
        }

        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // With f_46443_ true the click succeeds without touching the contents.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        Optional<BrickFormBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.BRICKFORM.get());
        if (optional.isPresent()) {
            BrickFormBlockEntity blockEntity = optional.get();

            // True when every slot is occupied
            boolean isFull = true;
            // An empty handler leaves isFull true, so clicks then only try to take.
            for (int i = 0; i < blockEntity.items.getSlots(); i++)
                if (blockEntity.items.getStackInSlot(i).m_41619_()) {
                    isFull = false;
                    break;
                }

            ItemStack stack = player.m_21120_(hand);
            // A held stack with the form full falls to the take branch, so a click on a full form
            // returns an item even while the player holds one.
            if (!stack.m_41619_() && !isFull) {
                SimpleContainer container = new SimpleContainer(stack);
                // The whole held stack goes into a one-slot container for the recipe match.
                Optional<BrickFormRecipe> recipe = level.m_7465_().m_44015_(RaltaRiaMod.BRICKFORM, container, level);
                if (recipe.isPresent()) {
                    for(int i = 0; i < blockEntity.items.getSlots(); i++)
                        if (blockEntity.items.getStackInSlot(i).m_41619_()) {
                            ItemStack output = recipe.get().m_5874_(container);
                            // The held stack shrinks by the count of the first stack the
                            // ingredient lists, so that list must not be empty. For example, a
                            // listed stack of 2 costs two items per brick.
                            stack.m_41774_(recipe.get().ingredient.m_43908_()[0].m_41613_());

                            blockEntity.items.setStackInSlot(i, output);

                            container = new SimpleContainer(output);
                            // The container is rebuilt around the result. recipeIds[i] is set only
                            // when a smelting recipe accepts the result, and is left as it was
                            // otherwise.
                            Optional<SmeltingRecipe> smeltingRecipe = level.m_7465_().m_44015_(RecipeType.f_44108_, container, level);
                            if (smeltingRecipe.isPresent())
                                blockEntity.recipeIds[i] = smeltingRecipe.get().m_6423_();
                            // One click fills at most one slot.
                            break;
                        }
                }
            } else {
                // Take an item
                for (int i = blockEntity.items.getSlots() - 1; i >= 0; i--) {
                    ItemStack inSlot = blockEntity.items.getStackInSlot(i);
                    if (!inSlot.m_41619_()) {
                        BlockEntityUtils.playerAdd(player, blockEntity.items.extractItem(i, inSlot.m_41613_(), false));
                        // Clearing this slot's timer and recipe id makes the next item placed
                        // there start from zero with its own recipe.
                        blockEntity.timers[i] = 0;
                        blockEntity.recipeIds[i] = null;
                        break;
                    }
                }
            }

            // Mark the tile entity and level for saving & syncing
            blockEntity.m_6596_();
            level.m_7260_(pos, state, state, 2);
        }
        return InteractionResult.SUCCESS;
    }
}
