// Stand-in for Minecraft's CampfireBlock (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class CampfireBlock extends Block {
    public CampfireBlock(Properties properties) { super(properties); }

    /** One rising campfire smoke puff around the block centre, plus plain smoke above it when asked. */
    public static void m_51251_(Level level, BlockPos pos, boolean isSignalFire, boolean spawnExtraSmoke) {
        Random r = level.f_46441_;
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_(), z = pos.m_123343_() + 0.5;
        level.addAlwaysVisibleParticle(isSignalFire ? ParticleTypes.CAMPFIRE_SIGNAL_SMOKE : ParticleTypes.CAMPFIRE_COSY_SMOKE, true,
                x + (r.nextDouble() - 0.5) / 3, y + r.nextDouble() + r.nextDouble(), z + (r.nextDouble() - 0.5) / 3, 0.0, 0.07, 0.0);
        if (spawnExtraSmoke)
            level.m_7106_(ParticleTypes.SMOKE, x + (r.nextDouble() - 0.5) / 4, y + 0.4, z + (r.nextDouble() - 0.5) / 4, 0.0, 0.005, 0.0);
    }
}
