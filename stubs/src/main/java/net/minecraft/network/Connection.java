// Stand-in for Minecraft's Connection (not the real game): the client's end of the link, named in Forge's onDataPacket.
package net.minecraft.network;

public class Connection {
}
