// Stand-in for Minecraft's Packet (not the real game): only what the mod and the host use.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
