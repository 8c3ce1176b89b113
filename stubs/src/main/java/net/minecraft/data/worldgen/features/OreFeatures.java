// Stand-in for Minecraft's OreFeatures (not the real game): the rule tests ore features replace by.
package net.minecraft.data.worldgen.features;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class OreFeatures {
    public static final RuleTest f_195071_ = new TagMatchTest(BlockTags.BASE_STONE_OVERWORLD);
    public static final RuleTest f_195072_ = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
    public static final RuleTest f_195073_ = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
    public static final RuleTest f_195074_ = new BlockMatchTest(Blocks.NETHERRACK);
    public static final RuleTest f_195075_ = new TagMatchTest(BlockTags.BASE_STONE_NETHER);
}
