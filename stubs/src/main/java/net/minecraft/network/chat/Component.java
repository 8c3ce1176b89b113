// Stand-in for Minecraft's Component (not the real game): chat text, rendered as a plain string.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
