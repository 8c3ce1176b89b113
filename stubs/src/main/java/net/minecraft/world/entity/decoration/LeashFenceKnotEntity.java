// Stand-in for Minecraft's LeashFenceKnotEntity (not the real game): the knot a lead is tied to at a block.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LeashFenceKnotEntity extends HangingEntity {
    private int checkInterval;

    public LeashFenceKnotEntity(EntityType<? extends LeashFenceKnotEntity> type, Level level) { super(type, level); }
    public LeashFenceKnotEntity(Level level, BlockPos pos) {
        super(EntityType.LEASH_KNOT, level, pos);
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.375, pos.m_123343_() + 0.5);
    }

    /** The knot at that block, or a new one added to the level. */
    public static LeashFenceKnotEntity getOrCreateKnot(Level level, BlockPos pos) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        for (LeashFenceKnotEntity knot : level.m_45976_(LeashFenceKnotEntity.class, new AABB(x - 1.0, y - 1.0, z - 1.0, x + 1.0, y + 1.0, z + 1.0)))
            if (knot.m_31748_().equals(pos)) return knot;
        LeashFenceKnotEntity knot = new LeashFenceKnotEntity(level, pos);
        level.m_7967_(knot);
        return knot;
    }
    /** On the server, every 100 ticks: the knot goes when its block is not in #minecraft:fences. */
    @Override public void m_8119_() {
        super.m_8119_();
        if (!f_19853_.f_46443_ && checkInterval++ == 100) {
            checkInterval = 0;
            if (!f_19853_.m_8055_(pos).m_204336_(BlockTags.FENCES)) discard();
        }
    }
    @Override public Packet<?> m_5654_() { return null; }
}
