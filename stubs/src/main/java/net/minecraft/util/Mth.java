// Stand-in for Minecraft's Mth (not the real game): only what the mod and the host use.
package net.minecraft.util;

public class Mth {
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
}
