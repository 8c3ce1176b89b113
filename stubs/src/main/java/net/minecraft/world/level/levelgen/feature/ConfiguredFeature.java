// Stand-in for Minecraft's ConfiguredFeature (not the real game): a feature with its configuration.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** Stand-in: places it at pos, adding changed positions to changed. */
    public boolean place(ServerLevel level, Random random, BlockPos pos, List<BlockPos> changed) {
        return feature.place(config, level, random, pos, changed);
    }
}
