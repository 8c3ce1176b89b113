// Stand-in for Minecraft's ServerLevel (not the real game): the server's level; block updates and new entities go to
// its client twin, as the game sends them.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ClientLevel client;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, RecipeManager clientRecipes) {
        super(false, dimension);
        this.server = server;
        this.client = new ClientLevel(dimension, clientRecipes);
    }

    /** Stand-in: this level as the client sees it. */
    public ClientLevel client() { return client; }
    @Override public MinecraftServer m_142572_() { return server; }
    @Override public RecipeManager m_7465_() { return server.getRecipeManager(); }

    /** The client gets the state, then the block entity's update packet. */
    @Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        client.handleBlockUpdate(pos, m_8055_(pos), m_7702_(pos));
    }

    /** Adds the entity; the client makes its copy from the entity's spawn packet. */
    @Override public boolean m_7967_(Entity entity) {
        if (entity.m_146910_()) return false;
        entity.f_19853_ = this;
        entities.add(entity);
        client.addEntityFromServer(entity);
        return true;
    }

    @Override protected void removeEntity(Entity e) {
        super.removeEntity(e);
        client.removeEntityById(e.m_142049_());
    }

    /** One game tick here, then the client copies of entities take the server's positions. */
    @Override public void tick() {
        super.tick();
        client.gameTime(m_46467_());
        for (Entity e : entities) client.moveEntity(e);
    }
}
