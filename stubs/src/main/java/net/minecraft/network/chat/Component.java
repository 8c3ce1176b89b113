// Stand-in for Minecraft's Component (not the real game): chat text, rendered as a plain string.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** This component's own text, without its siblings. */
    String getContents();
    List<Component> getSiblings();

    default String getString() {
        StringBuilder b = new StringBuilder(getContents());
        for (Component c : getSiblings()) b.append(c.getString());
        return b.toString();
    }
}
