// Stand-in for Forge's PlayMessages (not the real Forge): the entity spawn message, "sent" within one process.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class PlayMessages {
    /** Carries the entity's type, id, position, motion and its IEntityAdditionalSpawnData bytes. */
    public static class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final EntityType<?> type;
        private final int id;
        private final double x, y, z;
        private final Vec3 motion;
        private final FriendlyByteBuf buf = new FriendlyByteBuf();

        SpawnEntity(Entity e) {
            type = e.getType();
            id = e.m_142049_();
            x = e.m_20185_();
            y = e.m_20186_();
            z = e.m_20189_();
            motion = e.m_20184_();
            if (e instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buf);
        }

        /** Stand-in: the client side of the message; makes the client copy (the caller adds it to the level). */
        public Entity spawnOn(Level clientLevel) {
            Entity e = type.create(clientLevel);
            if (e == null) throw new IllegalStateException("Entity type " + type + " cannot be created on the client");
            e.setId(id);
            e.m_6034_(x, y, z);
            e.f_19854_ = x;
            e.f_19855_ = y;
            e.f_19856_ = z;
            e.m_20256_(motion);
            if (e instanceof IEntityAdditionalSpawnData data) data.readSpawnData(buf);
            return e;
        }
    }
}
