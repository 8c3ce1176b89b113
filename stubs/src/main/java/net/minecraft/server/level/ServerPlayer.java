// Stand-in for Minecraft's ServerPlayer (not the real game): only what the mod and the host use.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
    }

    @Override public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }

    /** Stand-in: turns the player horizontally toward a point, as a player looks at what it clicks. */
    public void lookAt(Vec3 target) {
        double dx = target.x - m_20185_(), dz = target.z - m_20189_();
        if (dx * dx + dz * dz > 1.0E-6) setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
