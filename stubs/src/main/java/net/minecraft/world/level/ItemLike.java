// Stand-in for Minecraft's ItemLike (not the real game): only what the mod and the host use.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
