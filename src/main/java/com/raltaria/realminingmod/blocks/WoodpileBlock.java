/*
 * Models a woodpile that can be lit with flint and steel and that records how it burnt. Its state
 * holds a facing, a BurntResult and SIGNAL_FIRE. Lighting sets SIGNAL_FIRE, which gives the block
 * entity a server or client ticker and makes walking on the pile set living entities alight.
 * isBlockSealed walks through connected woodpiles to check that they are closed in on every side.
 */
package com.raltaria.realminingmod.blocks;

import com.google.common.collect.Sets;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blockentity.WoodpileBlockEntity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.commons.lang3.ArrayUtils;

public class WoodpileBlock extends Block implements EntityBlock {

    /**
     * Burn outcome stored in the block state; each string is the value the "burnt" property uses
     * for that constant.
     */
    public enum BurntResult implements StringRepresentable {
        BURNT_TO_ASH("burnt_to_ash"),
        BURNT_TO_COAL("burnt_to_coal"),
        NOT_BURNT("not_burnt");

        private final String name;

        BurntResult(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }

        /**
         * NOT_BURNT is the only unburnt value.
         */
        public boolean isBurnt() {
            return this == BURNT_TO_ASH || this == BURNT_TO_COAL;
        }

        @Override
        public String toString() {
            return this.name;
        }

    }

    public static final EnumProperty<BurntResult> BURNT = EnumProperty.m_61587_("burnt", BurntResult.class);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * A 12 by 12 footprint inset 2 pixels from each edge, 12 pixels tall.
     */
    public static final VoxelShape SHAPE = m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);
    public static final BooleanProperty SIGNAL_FIRE = BlockStateProperties.f_61450_;

    /**
     * Entry point that starts the search with only the start position in the ignore set.
     */
    public static boolean isBlockSealed(Level level, BlockPos pos, BlockState state) {
        return isBlockSealed(level, pos, state, Sets.newHashSet(pos));
    }

    /**
     * Recursive check over a connected group of woodpiles. A side counts as closed if its
     * neighbour passes m_60838_ or is a SlidingBlock. An open side above or below fails at once,
     * and an open horizontal side is allowed only if it holds another woodpile that is itself
     * sealed. The shared ignore set stops the walk from going back: with piles A and B side by
     * side, A recurses into B and B skips A, so each pile is checked once.
     */
    public static boolean isBlockSealed(Level level, BlockPos pos, BlockState state, Set<BlockPos> ignore) {
        ignore.add(pos);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_141952_(direction.m_122436_());
            if (!ignore.contains(neighbourPos)) {
                BlockState neighbourState = level.m_8055_(neighbourPos);
                if (neighbourState.m_60838_(level, neighbourPos) || neighbourState.m_60734_() instanceof SlidingBlock) {
                    continue;
                }
                // Top or bottom is not closed.
                if (direction.m_122434_() == Direction.Axis.Y) {
                    return false;
                }

                // The horizontal neighbour is neither closed nor one of the WOODPILES blocks, so
                // this side is open.
                if (!ArrayUtils.contains(ModBlocks.toArray(ModBlocks.WOODPILES), neighbourState.m_60734_())) {
                    return false;
                }
                if (!isBlockSealed(level, neighbourPos, neighbourState, ignore)) {
                    return false;
                }

            }
        }
        // Reached only when each of the six sides was ignored, closed, or a sealed woodpile.
        return true;
    }

    public WoodpileBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(BURNT, BurntResult.NOT_BURNT)
                .m_61124_(SIGNAL_FIRE, false)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, BURNT, SIGNAL_FIRE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces the placing player: the opposite of the player's horizontal facing.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Each side gets a ticker only while SIGNAL_FIRE is true: the server uses tick and the
        // client uses clientTick. An unlit pile gets no ticker at all.
        if (!level.f_46443_) {
            return type == ModBlockEntities.WOODPILE.get() && state.m_61143_(SIGNAL_FIRE) ? WoodpileBlockEntity::tick : null;
        }
        return type == ModBlockEntities.WOODPILE.get() && state.m_61143_(SIGNAL_FIRE) ? WoodpileBlockEntity::clientTick : null;
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WoodpileBlockEntity(pos, state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Only sets living, non-fire-immune entities alight, for 2 seconds, and only while the
        // pile is lit.
        if (state.m_61143_(SIGNAL_FIRE) && !entity.m_5825_() && (entity instanceof LivingEntity)) {
            entity.m_20254_(2);
        }
        super.m_141947_(level, pos, state, entity);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Lighting needs an unlit, unburnt pile and flint and steel in the hand that clicked.
        if (!state.m_61143_(SIGNAL_FIRE) && !state.m_61143_(BURNT).isBurnt() && player.m_21120_(hand).m_41720_() instanceof FlintAndSteelItem) {
            if (level.f_46443_) {
                // The client reports success at once; the server decides whether the pile actually
                // lights.
                return InteractionResult.SUCCESS;
            }
            else {
                for (Direction direction : Direction.Plane.HORIZONTAL) {
                    BlockPos neighborPos = pos.m_141952_(direction.m_122436_());
                    BlockState neighborState = level.m_8055_(neighborPos);
                    // Any fluid in one of the four horizontal neighbours stops the lighting. The
                    // click still succeeds, but the tool takes no damage and the state is
                    // unchanged.
                    if (!neighborState.m_60819_().m_76178_()) {
                        return InteractionResult.SUCCESS;
                    }
                }
                // Costs one durability, and the callback runs for that hand if the tool breaks.
                player.m_21120_(hand).m_41622_(1, player, user -> player.m_21190_(hand));
                // Setting SIGNAL_FIRE also changes which ticker m_142354_ hands out.
                level.m_46597_(pos, state.m_61124_(SIGNAL_FIRE, true));
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }
}
