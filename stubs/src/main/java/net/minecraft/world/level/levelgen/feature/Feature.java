// Stand-in for Minecraft's Feature (not the real game): a kind of world feature, registered in Forge's FEATURES.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>> {
    public static final Feature<OreConfiguration> f_65731_ = new OreFeature();

    static { ForgeRegistries.FEATURES.register(f_65731_.setRegistryName("ore")); }

    /** Stand-in: places the feature at origin, adding each position it changes to changed; true if any. */
    public abstract boolean place(FC config, ServerLevel level, Random random, BlockPos origin, List<BlockPos> changed);
}
