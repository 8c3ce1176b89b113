// Stand-in for Minecraft's ClientLevel (not the real game): the client's copy of a level, fed by its server level.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PlayMessages;

public class ClientLevel extends Level {
    private final RecipeManager recipes;

    public ClientLevel(ResourceKey<Level> dimension, RecipeManager recipes) {
        super(true, dimension);
        this.recipes = recipes;
    }

    @Override public RecipeManager m_7465_() { return recipes; }

    /** The client's tick, then each block within 32 blocks of the player gets its animateTick (smoke, dust...). */
    @Override public void tick() {
        super.tick();
        LocalPlayer player = Minecraft.m_91087_().player;
        if (player == null || player.f_19853_ != this) return;
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet()))
            if (player.m_20275_(e.getKey().m_123341_(), e.getKey().m_123342_(), e.getKey().m_123343_()) < 32 * 32)
                e.getValue().m_60734_().m_7100_(e.getValue(), this, e.getKey(), f_46441_);
    }

    /** The client plays a sound only for its own player; for any other, or none, nothing. */
    @Override public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (except != null && except == Minecraft.m_91087_().player) super.m_5594_(except, pos, sound, source, volume, pitch);
    }
    @Override public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        recordSound(sound, x, y, z);
    }

    /** Records the particle and makes it through the client's particle engine. */
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new AddedParticle(String.valueOf(particle.m_6012_().getRegistryName()), x, y, z));
        Minecraft.m_91087_().f_91061_.createParticle(particle, x, y, z, xd, yd, zd);
    }

    // ---- what the server sends ----
    /** A block update: the state, then the block entity's update packet (Forge's onDataPacket). */
    public void handleBlockUpdate(BlockPos pos, BlockState state, @Nullable BlockEntity serverBlockEntity) {
        m_7731_(pos, state, 2 | 16);
        if (serverBlockEntity == null) return;
        Packet<?> packet = serverBlockEntity.m_183216_();
        BlockEntity be = m_7702_(pos);
        if (packet instanceof ClientboundBlockEntityDataPacket data && be != null) be.onDataPacket(null, data);
    }

    /** An entity's spawn: through its spawn packet (Forge's spawn message), or a plain copy for vanilla entities. */
    public void addEntityFromServer(Entity serverEntity) {
        Packet<?> packet = serverEntity.m_5654_();
        Entity copy;
        if (packet instanceof PlayMessages.SpawnEntity spawn) copy = spawn.spawnOn(this);
        else {
            copy = serverEntity.getType().create(this);
            if (copy == null) return;
            copy.load(serverEntity.saveWithoutId(new CompoundTag()));
            copy.setId(serverEntity.m_142049_());
        }
        entities.add(copy);
    }

    public void removeEntityById(int id) {
        Entity e = m_6815_(id);
        if (e != null) {
            e.m_142687_(Entity.RemovalReason.DISCARDED);
            removeEntity(e);
        }
    }

    /** The server's periodic position update of an entity. */
    public void moveEntity(Entity serverEntity) {
        Entity e = m_6815_(serverEntity.m_142049_());
        if (e != null) {
            e.m_6034_(serverEntity.m_20185_(), serverEntity.m_20186_(), serverEntity.m_20189_());
            e.m_20256_(serverEntity.m_20184_());
        }
    }

    public void gameTime(long time) { gameTime = time - 1; }
}
