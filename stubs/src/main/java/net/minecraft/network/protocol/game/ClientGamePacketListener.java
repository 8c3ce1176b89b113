// Stand-in for Minecraft's ClientGamePacketListener (not the real game): only what the mod and the host use.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
