// Stand-in for Minecraft's Material (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material AIR = new Material(MaterialColor.NONE, false, false, false, false, true),
            WATER = new Material(MaterialColor.WATER, true, false, false, false, true),
            f_76278_ = new Material(MaterialColor.STONE, false, true, true, false, false),
            f_76320_ = new Material(MaterialColor.WOOD, false, true, true, true, false),
            f_76314_ = new Material(MaterialColor.DIRT, false, true, true, false, false),
            f_76313_ = new Material(MaterialColor.CLAY, false, true, true, false, false),
            f_76317_ = new Material(MaterialColor.SAND, false, true, true, false, false),
            f_76315_ = new Material(MaterialColor.GRASS, false, true, true, false, false),
            f_76279_ = new Material(MaterialColor.METAL, false, true, true, false, false),
            HEAVY_METAL = new Material(MaterialColor.METAL, false, true, true, false, false);
    private final MaterialColor color;
    private final boolean liquid, solid, blocksMotion, flammable, replaceable;

    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMotion, boolean flammable, boolean replaceable) {
        this.color = color; this.liquid = liquid; this.solid = solid; this.blocksMotion = blocksMotion;
        this.flammable = flammable; this.replaceable = replaceable;
    }

    public boolean m_76332_() { return liquid; }
    public boolean isSolid() { return solid; }
    public boolean blocksMotion() { return blocksMotion; }
    public boolean isFlammable() { return flammable; }
    public boolean m_76336_() { return replaceable; }
    public MaterialColor getColor() { return color; }
}
