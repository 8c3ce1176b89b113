// Stand-in for Minecraft's EntityGetter (not the real game): only what the mod and the host use.
package net.minecraft.world.level;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> m_45933_(@Nullable Entity except, AABB box);
    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);
}
