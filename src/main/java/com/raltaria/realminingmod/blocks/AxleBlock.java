/*
 * An axle block that points along any of the three axes and carries the ACTIVE property beside the
 * pillar axis. It owns an AxleBlockEntity whose ticker is returned for any level. Its outline is a
 * 4-pixel-square bar running through the cell's center along the axis. An AxleReplacementBlockItem
 * can replace it in place when the axis passes m_122479_.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.AxleBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.items.AxleReplacementBlockItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AxleBlock extends RotatedPillarBlock implements EntityBlock, IBlockActive {
    /**
     * Indexed by axis ordinal in X, Y, Z order. For example Y, ordinal 1, gives 6..10 in x and z
     * and 0..16 in y, which is a centered upright bar.
     */
    public static final VoxelShape[] SHAPES = new VoxelShape[]{
            m_49796_(0, 6, 6, 16, 10, 10),
            m_49796_(6, 0, 6, 10, 16, 10),
            m_49796_(6, 6, 0, 10, 10, 16)
    };

    public AxleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_()
                .m_61124_(ACTIVE, false)
        );
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // Any other held item, or an axis that fails m_122479_, falls back to the parent's replace
        // check.
        if (context.m_43722_().m_41720_() instanceof AxleReplacementBlockItem && state.m_61143_(f_55923_).m_122479_()) return true;
        return super.m_6864_(state, context);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the pillar's axis property. Without ACTIVE added here, the
        // constructor could not set ACTIVE in the default state.
        super.m_7926_(builder);
        builder.m_61104_(ACTIVE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES[state.m_61143_(f_55923_).ordinal()];
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return type == ModBlockEntities.AXLE.get() ? AxleBlockEntity::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AxleBlockEntity(pos, state);
    }
}
