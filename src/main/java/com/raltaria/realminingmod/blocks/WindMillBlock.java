/*
 * Drives an axle from a windmill in the same way as the water wheel, without the water handling.
 * The state holds an axis and ACTIVE, the block entity is ticked through IAxleGenerator::tick, and
 * the shape comes from AxleBlock.SHAPES by axis.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blockentity.WindMillBlockEntity;
import com.raltaria.realminingmod.util.mechanical.IAxleGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WindMillBlock extends Block implements EntityBlock, IBlockActive {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;

    public WindMillBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is along Z and not active; both properties must also be registered in
        // m_7926_ for these calls to be valid.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(AXIS, Direction.Axis.Z)
                .m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS, ACTIVE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // AxleBlock.SHAPES is indexed by the axis ordinal: X 0, Y 1, Z 2.
        return AxleBlock.SHAPES[state.m_61143_(AXIS).ordinal()];
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = this.m_49966_();
        BlockState replace = context.m_43725_().m_8055_(context.m_8083_());
        // When placed into an axle lying horizontally, the windmill takes that axle's axis. A
        // vertical axle or any other block leaves the default Z axis.
        if (replace.m_60713_(ModBlocks.AXLE.get()) && replace.m_61143_(BlockStateProperties.f_61365_).m_122479_()) {
            return state.m_61124_(AXIS, replace.m_61143_(BlockStateProperties.f_61365_));
        }
        return state;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the WINDMILL block entity type gets a ticker; any other type gets null.
        return type == ModBlockEntities.WINDMILL.get() ? IAxleGenerator::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WindMillBlockEntity(pos, state);
    }
}
