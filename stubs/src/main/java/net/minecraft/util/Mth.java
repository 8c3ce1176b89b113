// Stand-in for Minecraft's Mth (not the real game): only what the mod and the host use.
package net.minecraft.util;

public class Mth {
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
}
