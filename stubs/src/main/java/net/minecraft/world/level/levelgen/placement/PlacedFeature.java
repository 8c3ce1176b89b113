// Stand-in for Minecraft's PlacedFeature (not the real game): a configured feature with its placement modifiers.
package net.minecraft.world.level.levelgen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    /** Stand-in: runs the modifiers in order from origin, places the feature at each position, returns what changed. */
    public List<BlockPos> place(PlacementContext context, Random random, BlockPos origin) {
        List<BlockPos> positions = List.of(origin);
        for (PlacementModifier m : placement) positions = positions.stream().flatMap(p -> m.getPositions(context, random, p)).toList();
        List<BlockPos> changed = new ArrayList<>();
        for (BlockPos p : positions) feature.m_203334_().place(context.getLevel(), random, p, changed);
        return changed;
    }
}
