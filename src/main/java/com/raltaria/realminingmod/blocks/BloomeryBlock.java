/*
 * A facing bloomery block whose state moves through the phases default, lit and finished, with its
 * contents held in a BloomeryBlockEntity's inputs and outputs handlers. In the default phase a
 * click, when f_46443_ is false, does one of three things. It inserts the held stack into inputs,
 * takes stacks back with an empty hand, or, when Items.f_42409_ is held and a recipe is found,
 * stores that recipe and sets the state to lit. A ticker is handed out only while lit, and removal
 * drops both handlers' contents unless the new state passes the same-block check.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.BloomeryBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.recipes.BloomerySmeltingRecipe;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;

public class BloomeryBlock extends Block implements EntityBlock {
    public BloomeryBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(BLOOMERY_STATE, BloomeryState.DEFAULT)
        );
    }

    /**
     * Each constant's name string is what m_7912_ returns, so "default", "finished" and "lit" are
     * the values the block state property uses.
     */
    public enum BloomeryState implements StringRepresentable {
        DEFAULT("default"),
        FINISHED("finished"),
        LIT("lit");

        private final String name;

        BloomeryState(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public String m_7912_() {
            return this.name;
        }

        /**
         * True only for DEFAULT, since the only other constants are LIT and FINISHED.
         */
        boolean isDefault() {
            return !isLit() && !isFinished();
        }

        public boolean isFinished() {
            return this == FINISHED;
        }

        public boolean isLit() {
            return this == LIT;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static final EnumProperty<BloomeryState> BLOOMERY_STATE = EnumProperty.m_61587_("bloomery_state", BloomeryState.class);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, BLOOMERY_STATE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // There is no ticker unless the state is lit, so a default or finished bloomery never
        // ticks. When the state is lit, f_46443_ picks clientTick when true and tick otherwise.
        // The game asks again after a state change, so the LIT set by the click handler starts the
        // ticking.
        return type == ModBlockEntities.BLOOMERY.get() && state.m_61143_(BLOOMERY_STATE).isLit() ? level.f_46443_ ? BloomeryBlockEntity::clientTick : BloomeryBlockEntity::tick : null;
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring and rotating change only FACING and keep the phase.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BloomeryBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Returning here skips both the drops and super. A change that passes this check, such as
        // the LIT set on a click, therefore keeps the block entity and its items.
        if (newState.m_60713_(this))
            return;

        Optional<BloomeryBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.BLOOMERY.get());
        if (optional.isPresent()) {
            BloomeryBlockEntity blockEntity = optional.get();
            BlockEntityUtils.drop(level, pos, blockEntity.inputs, 1.0);
            BlockEntityUtils.drop(level, pos, blockEntity.outputs, 1.0);
        }

        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation direction) {
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        if (state.m_61143_(BLOOMERY_STATE).isDefault()) {
            // When f_46443_ is true the click reports SUCCESS with no change, and all item and
            // state work happens when it is false.
            if (level.f_46443_) {
                return InteractionResult.SUCCESS;
            }

            Optional<BloomeryBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.BLOOMERY.get());
            if (optional.isPresent()) {
                BloomeryBlockEntity blockEntity = optional.get();

                ItemStack stack = player.m_21120_(hand);
                if (stack.m_150930_(Items.f_42409_)) {
                    Optional<BloomerySmeltingRecipe> recipe = blockEntity.getRecipe();
                    if (recipe.isPresent()) {
                        // The held stack takes one point of damage, and the callback runs m_21190_
                        // for the hand if it breaks. If no recipe is found, nothing is used up but
                        // the click still succeeds.
                        stack.m_41622_(1, player, user -> player.m_21190_(hand));

                        blockEntity.recipeId = recipe.get().m_6423_();
                        // A multiplier below 1 from calcRecipesMultiplier is raised to 1; for
                        // example 0 becomes 1 and 3 stays 3.
                        blockEntity.multiplier = Math.max(1, blockEntity.calcRecipesMultiplier(recipe.get()));
                        level.m_46597_(pos, state.m_61124_(BLOOMERY_STATE, BloomeryState.LIT));
                    }
                } else {
                    if (!stack.m_41619_()) {
                        // A copy is inserted so that the held stack changes only below, by the
                        // amount accepted. Holding 64 with 40 left over shrinks it by 24, leaving
                        // 40, and no leftover empties it.
                        ItemStack remainder = ItemHandlerHelper.insertItemStacked(blockEntity.inputs, stack.m_41777_(), false);
                        if (remainder.m_41619_()) stack.m_41764_(0);
                        else stack.m_41774_(stack.m_41613_() - remainder.m_41613_());
                    } else {
                        // Take an item
                        for (int i = blockEntity.inputs.getSlots() - 1; i >= 0; i--)
                            if (!blockEntity.inputs.getStackInSlot(i).m_41619_()) {
                                ItemStack inSlot = blockEntity.inputs.getStackInSlot(i);
                                // Scanning from the last slot, each non-empty slot is emptied
                                // whole into the player. The loop stops after the first one unless
                                // player.m_6047_() is true, in which case every slot is emptied.
                                BlockEntityUtils.playerAdd(player, blockEntity.inputs.extractItem(i, inSlot.m_41613_(), false));
                                if (!player.m_6047_())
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

        // Lit or finished bloomeries ignore clicks and let other handling proceed.
        return InteractionResult.PASS;
    }
}
