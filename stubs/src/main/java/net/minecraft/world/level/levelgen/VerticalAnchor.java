// Stand-in for Minecraft's VerticalAnchor (not the real game): a y level, fixed or the world's bottom.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.levelgen.placement.PlacementContext;

public interface VerticalAnchor {
    int resolveY(PlacementContext context);

    static VerticalAnchor m_158922_(int y) { return c -> y; }
    static VerticalAnchor m_158921_() { return PlacementContext::getMinGenY; }
}
