// Stand-in for Minecraft's OreFeature (not the real game): a blob (or a scatter) of ore replacing what its targets accept.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
    private final boolean scattered;

    public OreFeature(boolean scattered) { this.scattered = scattered; }

    public boolean place(OreConfiguration config, ServerLevel level, Random random, BlockPos origin, List<BlockPos> changed) {
        // A blob grows from origin: each try steps from a block already in it to a random neighbour
        // (scattered: a random spot up to 3 blocks from origin), so up to size blocks are visited.
        List<BlockPos> blob = new ArrayList<>();
        for (int i = 0; i < config.size; i++) {
            BlockPos p;
            if (i == 0) p = origin;
            else if (scattered) p = at(origin, random.nextInt(7) - 3, random.nextInt(7) - 3, random.nextInt(7) - 3);
            else {
                BlockPos from = blob.get(random.nextInt(blob.size()));
                int d = random.nextInt(6), s = d % 2 == 0 ? 1 : -1;
                p = at(from, d / 2 == 0 ? s : 0, d / 2 == 1 ? s : 0, d / 2 == 2 ? s : 0);
            }
            if (!blob.contains(p)) blob.add(p);
        }
        boolean any = false;
        for (BlockPos p : blob) {
            BlockState old = level.m_8055_(p);
            for (OreConfiguration.TargetBlockState t : config.targetStates) {
                if (t.target.test(old, random)) {
                    if (level.m_7731_(p, t.state, 2)) { changed.add(p); any = true; }
                    break;
                }
            }
        }
        return any;
    }

    private static BlockPos at(BlockPos p, int dx, int dy, int dz) { return new BlockPos(p.m_123341_() + dx, p.m_123342_() + dy, p.m_123343_() + dz); }
}
