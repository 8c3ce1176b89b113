// Stand-in for Minecraft's BlockMatchTest (not the real game): accepts states of one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMatchTest extends RuleTest {
    private final Block block;

    public BlockMatchTest(Block block) { this.block = block; }

    public boolean test(BlockState state, Random random) { return state.m_60713_(block); }
}
