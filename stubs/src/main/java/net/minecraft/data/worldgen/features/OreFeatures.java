// Stand-in for Minecraft's OreFeatures (not the real game): the rule test ore features replace natural stone by.
package net.minecraft.data.worldgen.features;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class OreFeatures {
    public static final RuleTest f_195071_ = new TagMatchTest(BlockTags.BASE_STONE_OVERWORLD);
}
