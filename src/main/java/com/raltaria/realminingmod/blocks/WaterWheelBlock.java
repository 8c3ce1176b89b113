/*
 * Makes a water wheel act as a generator on an axle. Its block entity is ticked through
 * IAxleGenerator::tick. Its state carries the axis, the ACTIVE flag reached through IBlockActive,
 * and waterlogging. Placing it into a horizontal axle takes that axle's axis, and it reuses
 * AxleBlock's shapes.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blockentity.WaterWheelBlockEntity;
import com.raltaria.realminingmod.util.mechanical.IAxleGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WaterWheelBlock extends Block implements EntityBlock, IBlockActive, SimpleWaterloggedBlock {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public WaterWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is dry, along Z and not active; each of these properties is also
        // registered in m_7926_, which setting them requires.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(WATERLOGGED, false)
                .m_61124_(AXIS, Direction.Axis.Z)
                .m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS, ACTIVE, WATERLOGGED);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged wheel reports still source water, never flowing water.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // AxleBlock.SHAPES is indexed by axis ordinal (X 0, Y 1, Z 2), so it needs an entry for
        // each axis.
        return AxleBlock.SHAPES[state.m_61143_(AXIS).ordinal()];
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = this.m_49966_();
        BlockState replace = context.m_43725_().m_8055_(context.m_8083_());
        // Only a horizontal axle axis is copied. On this branch WATERLOGGED stays at its default
        // false, even if the spot holds water.
        if (replace.m_60713_(ModBlocks.AXLE.get()) && replace.m_61143_(BlockStateProperties.f_61365_).m_122479_()) {
            return state.m_61124_(AXIS, replace.m_61143_(BlockStateProperties.f_61365_));
        }
        // Otherwise the wheel is waterlogged exactly when the fluid at the clicked spot is water.
        return state.m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Any other block entity type gets null, which means no ticker.
        return type == ModBlockEntities.WATERWHEEL.get() ? IAxleGenerator::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WaterWheelBlockEntity(pos, state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // After any neighbour change, a waterlogged wheel schedules a water tick with water's
            // own delay, so the surrounding water keeps updating.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
}
