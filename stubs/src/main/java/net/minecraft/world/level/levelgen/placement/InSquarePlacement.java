// Stand-in for Minecraft's InSquarePlacement (not the real game): a random x and z inside the chunk.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement m_191715_() { return INSTANCE; }

    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        int x = pos.m_123341_() + random.nextInt(16), z = pos.m_123343_() + random.nextInt(16);
        return Stream.of(new BlockPos(x, pos.m_123342_(), z));
    }
}
