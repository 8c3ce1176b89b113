// Stand-in for Minecraft's StringRepresentable (not the real game): only what the mod and the host use.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
