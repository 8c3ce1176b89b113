/*
 * A plain block whose outline is a 6-pixel-square post standing the full block height at the
 * center, with no state or block entity.
 */
package com.raltaria.realminingmod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BarBlock extends Block {
    public BarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * In pixel units, 5..11 in x and z is 6 wide around the center at 8.
     */
    public static final VoxelShape SHAPE = m_49796_(5, 0, 5, 11, 16, 11);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
