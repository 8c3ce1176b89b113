/*
 * Block that creates a MillstoneBlockEntity, gives the level that entity's tick method as its
 * ticker, spills the entity's inputs and outputs when the block is replaced, and lets a player
 * load or empty it by hand. The use handler writes slot contents, recipeId and timer on the
 * entity, and its tick reads that same state. Loading inserts the held stack and then stores the
 * id of a MILLSTONE recipe matched against input slot 0. Each use ends by marking the entity
 * changed.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.blockentity.MillstoneBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.recipes.MillstoneRecipe;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemHandlerHelper;

public class MillstoneBlock extends Block implements EntityBlock {

    public MillstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Only the MILLSTONE entity type gets a ticker; any other type gets null, so no tick runs
        // for it.
        return blockEntityType == ModBlockEntities.MILLSTONE.get() ? MillstoneBlockEntity::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MillstoneBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // When newState.m_60713_(this) holds, the method returns before both the drops and the
        // super call.
        if (newState.m_60713_(this)) return;
        Optional<MillstoneBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.MILLSTONE.get());
        if (optional.isPresent()) {
            MillstoneBlockEntity blockEntity = optional.get();
            // Both drops use 1.0, and the inputs are dropped before the outputs; with no millstone
            // entity at pos nothing drops, but super still runs.
            BlockEntityUtils.drop(level, pos, blockEntity.inputs, 1.0);
            BlockEntityUtils.drop(level, pos, blockEntity.outputs, 1.0);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // While level.f_46443_ is set, the handler reports SUCCESS without touching the entity, so
        // every inventory change happens past this line.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        Optional<MillstoneBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.MILLSTONE.get());
        if (optional.isPresent()) {
            MillstoneBlockEntity blockEntity = optional.get();
            ItemStack stack = player.m_21120_(hand);
            ItemStack inputStack = blockEntity.inputs.getStackInSlot(0);
            ItemStack outputStack = blockEntity.outputs.getStackInSlot(0);
            if (stack.m_41619_()) {
                // Empty hand: take the output first, otherwise take back the input and reset progress
                if (!outputStack.m_41619_()) {
                    // Splitting off the full count moves the whole output stack to the player and
                    // leaves slot 0 empty.
                    BlockEntityUtils.playerAdd(player, outputStack.m_41620_(outputStack.m_41613_()));
                } else if (!inputStack.m_41619_()) {
                    BlockEntityUtils.playerAdd(player, inputStack.m_41620_(inputStack.m_41613_()));
                    // Clearing recipeId and timer along with the input keeps a later tick from
                    // resuming progress made for the removed item.
                    blockEntity.recipeId = null;
                    blockEntity.timer = 0;
                }
            } else {
                // Insert the held stack and look up a matching recipe for the new input
                ItemStack remainder = ItemHandlerHelper.insertItemStacked(blockEntity.inputs, stack.m_41777_(), false);
                // Shrinking by held minus remainder leaves the player the leftover: 64 held with
                // 10 returned shrinks by 54, leaving 10.
                if (remainder.m_41619_()) stack.m_41764_(0);
                else stack.m_41774_(stack.m_41613_() - remainder.m_41613_());
                // The recipe is matched against slot 0 alone, wrapped in a one-slot
                // SimpleContainer.
                SimpleContainer container = new SimpleContainer(blockEntity.inputs.getStackInSlot(0));
                Optional<MillstoneRecipe> recipe = level.m_7465_().m_44015_(RaltaRiaMod.MILLSTONE, container, level);
                // With no match, recipeId keeps its previous value rather than being cleared.
                if (recipe.isPresent()) blockEntity.recipeId = recipe.get().m_6423_();
            }
            // Marked changed after either branch, even when nothing moved.
            blockEntity.m_6596_();
        }
        // SUCCESS is returned even when no millstone entity exists at pos.
        return InteractionResult.SUCCESS;
    }
}
