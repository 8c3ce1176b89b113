// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (not the real game): carries a block entity's
// update tag from the server level to its client twin.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockEntityType<?> type;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockEntityType<?> type, CompoundTag tag) {
        this.type = type; this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
        CompoundTag tag = be.m_5995_();
        return new ClientboundBlockEntityDataPacket(be.getType(), tag.isEmpty() ? null : tag);
    }

    public BlockEntityType<?> getType() { return type; }
    @javax.annotation.Nullable public CompoundTag getTag() { return tag; }
}
