// Stand-in for Minecraft's HeightRangePlacement (not the real game): a y between two anchors, uniform or triangular.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor min, max;
    private final boolean triangle;

    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max, boolean triangle) { this.min = min; this.max = max; this.triangle = triangle; }

    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max, false); }

    public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max, true); }

    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        int lo = min.resolveY(context), d = Math.max(0, max.resolveY(context) - lo);
        // triangle: the sum of two uniform halves peaks in the middle of the range
        int y = lo + (triangle ? random.nextInt(d / 2 + 1) + random.nextInt(d - d / 2 + 1) : random.nextInt(d + 1));
        return Stream.of(new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
    }
}
