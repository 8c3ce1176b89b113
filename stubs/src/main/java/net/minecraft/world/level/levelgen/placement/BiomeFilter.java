// Stand-in for Minecraft's BiomeFilter (not the real game): keeps the position only where the biome has the feature.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter m_191561_() { return INSTANCE; }

    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        return context.getBiome().getGenerationSettings().hasFeature(context.topFeature()) ? Stream.of(pos) : Stream.empty();
    }
}
