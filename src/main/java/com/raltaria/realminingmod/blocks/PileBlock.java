package com.raltaria.realminingmod.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A pile of loose material in layers, such as the ash a burnt-down woodpile leaves.
 */
public class PileBlock extends Block {

    /**
     * The game's 1..8 layers property; a woodpile burning down sets it to 3..7.
     */
    public static final IntegerProperty LAYERS = BlockStateProperties.f_61417_;

    public PileBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LAYERS, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LAYERS);
    }
}
