// Stand-in for Minecraft's OreFeature (not the real game): a blob of ore replacing what its targets accept.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
    public boolean place(OreConfiguration config, ServerLevel level, Random random, BlockPos origin, List<BlockPos> changed) {
        // A blob grows from origin: each try steps from a block already in it to a random neighbour, so up to size blocks.
        List<BlockPos> blob = new ArrayList<>(List.of(origin));
        for (int i = 1; i < config.size; i++) {
            BlockPos p = blob.get(random.nextInt(blob.size()));
            int d = random.nextInt(6), s = d % 2 == 0 ? 1 : -1;
            p = new BlockPos(p.m_123341_() + (d / 2 == 0 ? s : 0), p.m_123342_() + (d / 2 == 1 ? s : 0), p.m_123343_() + (d / 2 == 2 ? s : 0));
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
}
