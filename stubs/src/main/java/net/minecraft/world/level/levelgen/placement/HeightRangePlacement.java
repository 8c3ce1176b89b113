// Stand-in for Minecraft's HeightRangePlacement (not the real game): a uniform y between two anchors.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor min, max;

    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) { this.min = min; this.max = max; }

    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max); }

    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        int lo = min.resolveY(context);
        // When max is below min this gives min, as the game does, but the game also logs a
        // warning.
        return Stream.of(new BlockPos(pos.m_123341_(), lo + random.nextInt(Math.max(0, max.resolveY(context) - lo) + 1), pos.m_123343_()));
    }
}
