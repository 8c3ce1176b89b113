package com.raltaria.realminingmod.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A block that closes a woodpile's face even though it is not a solid full block
 * (WoodpileBlock.isBlockSealed).
 */
public class SlidingBlock extends Block {
    public SlidingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
