// Stand-in for Minecraft's TagMatchTest (not the real game): accepts states whose block is in a tag.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TagMatchTest extends RuleTest {
    private final TagKey<Block> tag;

    public TagMatchTest(TagKey<Block> tag) { this.tag = tag; }

    public boolean test(BlockState state, Random random) { return state.m_204336_(tag); }
}
