// Stand-in for Minecraft's HangingEntity (not the real game): an entity fixed to a block position.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Keeps only a block position and no facing direction, unlike the game's hanging entity.
 */
public abstract class HangingEntity extends Entity {
    protected BlockPos pos = BlockPos.f_121853_;

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) { super(type, level); }
    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos) {
        this(type, level);
        this.pos = pos;
    }
    public BlockPos m_31748_() { return pos; }

    @Override protected void m_8097_() { }
    @Override protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("TileX", pos.m_123341_()); tag.m_128405_("TileY", pos.m_123342_()); tag.m_128405_("TileZ", pos.m_123343_());
    }
    @Override protected void m_7378_(CompoundTag tag) { pos = new BlockPos(tag.m_128451_("TileX"), tag.m_128451_("TileY"), tag.m_128451_("TileZ")); }
}
