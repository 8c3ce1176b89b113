// Stand-in for Minecraft's BlockEntity (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public void m_142466_(CompoundTag tag) { }
    protected void m_183515_(CompoundTag tag) { }

    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public final CompoundTag m_187481_() {
        CompoundTag tag = saveWithoutMetadata();
        tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITIES.getKey(type)));
        return tag;
    }

    public final CompoundTag saveWithFullMetadata() {
        CompoundTag tag = m_187481_();
        tag.m_128405_("x", worldPosition.m_123341_());
        tag.m_128405_("y", worldPosition.m_123342_());
        tag.m_128405_("z", worldPosition.m_123343_());
        return tag;
    }

    /** A block entity of the type the tag's "id" names, loaded from the tag; null if the type is unknown. */
    @Nullable public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        // Errors from create or m_142466_ propagate here, where the game catches and logs them and
        // returns null.
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITIES.getValue(new ResourceLocation(tag.m_128461_("id")));
        BlockEntity be = type == null ? null : type.create(pos, state);
        if (be != null) be.m_142466_(tag);
        return be;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    @Nullable public Packet<ClientGamePacketListener> m_183216_() { return null; }

    /** Forge: the client receives this block entity's update packet. */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.getTag();
        if (tag != null) m_142466_(tag);
    }

    /**
     * Does nothing here; the game's setChanged marks the chunk as needing save and updates
     * neighbouring comparators.
     */
    public void m_6596_() { }
    public BlockPos m_58899_() { return worldPosition; }
    @Nullable public Level m_58904_() { return f_58857_; }
    public void setLevel(Level level) { this.f_58857_ = level; }
    public BlockState m_58900_() { return blockState; }
    public void setBlockState(BlockState state) { this.blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    public void clearRemoved() { remove = false; }
}
