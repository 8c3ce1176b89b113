// Stand-in for Minecraft's PlacementModifier (not the real game): turns one position into the positions to place at.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

public abstract class PlacementModifier {
    public abstract Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos);
}
