// Stand-in for Minecraft's Horse (not the real game): only what the mod and the host use.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }
    @Override public float getMaxHealth() { return 22.0F; }
}
