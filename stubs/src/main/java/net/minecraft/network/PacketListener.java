// Stand-in for Minecraft's PacketListener (not the real game): only what the mod and the host use.
package net.minecraft.network;

public interface PacketListener {
}
