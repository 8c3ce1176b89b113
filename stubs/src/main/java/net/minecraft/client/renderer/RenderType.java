// Stand-in for Minecraft's RenderType (not the real game): named layers only, nothing is drawn.
package net.minecraft.client.renderer;

import java.util.List;

public class RenderType {
    static final RenderType SOLID = new RenderType("solid"), CUTOUT_MIPPED = new RenderType("cutout_mipped"),
            CUTOUT = new RenderType("cutout"), TRANSLUCENT = new RenderType("translucent"), TRIPWIRE = new RenderType("tripwire"),
            CUTOUT_BLOCK_SHEET = new RenderType("cutout_block_sheet");
    private final String name;

    protected RenderType(String name) { this.name = name; }

    public static List<RenderType> m_110506_() { return List.of(SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, TRIPWIRE); }

    @Override public String toString() { return name; }
}
