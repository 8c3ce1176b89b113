// Stand-in for Minecraft's Holder (not the real game): only what the mod and the host use.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> m_205709_(T value) { return () -> value; }
}
