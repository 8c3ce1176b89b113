// Stand-in for Minecraft's Material (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

/**
 * Only liquid and replaceable flags; the game's Material also tracks color and flammability.
 */
public final class Material {
    public static final Material AIR = new Material(false, true), WATER = new Material(true, true),
            f_76278_ = new Material(false, false), f_76320_ = new Material(false, false), f_76314_ = new Material(false, false),
            f_76313_ = new Material(false, false), f_76317_ = new Material(false, false), f_76315_ = new Material(false, false),
            f_76279_ = new Material(false, false), HEAVY_METAL = new Material(false, false);
    private final boolean liquid, replaceable;

    private Material(boolean liquid, boolean replaceable) { this.liquid = liquid; this.replaceable = replaceable; }

    public boolean m_76332_() { return liquid; }
    public boolean m_76336_() { return replaceable; }
}
