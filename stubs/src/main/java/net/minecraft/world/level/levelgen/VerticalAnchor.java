// Stand-in for Minecraft's VerticalAnchor (not the real game): a y level fixed or relative to the world's bottom/top.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.levelgen.placement.PlacementContext;

public interface VerticalAnchor {
    int resolveY(PlacementContext context);

    static VerticalAnchor m_158922_(int y) { return c -> y; }
    static VerticalAnchor m_158930_(int n) { return c -> c.getMinGenY() + n; }
    static VerticalAnchor m_158935_(int n) { return c -> c.getMinGenY() + c.getGenDepth() - 1 - n; }
    static VerticalAnchor m_158921_() { return m_158930_(0); }
    static VerticalAnchor m_158929_() { return m_158935_(0); }
}
