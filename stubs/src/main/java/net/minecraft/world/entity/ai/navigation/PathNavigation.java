// Stand-in for Minecraft's PathNavigation (not the real game): walks straight at the target, done on arrival.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    /** Blocks per tick at speed 1. */
    private static final double BASE_SPEED = 0.15;
    protected final Mob mob;
    protected final Level level;
    @Nullable private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }
    public boolean m_26571_() { return target == null; }
    public void stop() { target = null; }

    /** Sets the mob's horizontal motion toward the target; arrival within half a block ends the walk. */
    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.m_20185_(), dz = target.z - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        Vec3 v = mob.m_20184_();
        if (dist < 0.5) {
            target = null;
            mob.m_20256_(new Vec3(0, v.y, 0));
            return;
        }
        double step = Math.min(dist, speed * BASE_SPEED);
        mob.m_20256_(new Vec3(dx / dist * step, v.y, dz / dist * step));
        mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
