// Stand-in for Minecraft's ParticleOptions (not the real game): only what the mod and the host use.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();

    interface Deserializer<T extends ParticleOptions> {
    }
}
