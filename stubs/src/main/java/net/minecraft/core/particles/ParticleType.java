// Stand-in for Minecraft's ParticleType (not the real game): only what the mod and the host use.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;

    public ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter; this.deserializer = deserializer;
    }

    public boolean getOverrideLimiter() { return overrideLimiter; }
    public ParticleOptions.Deserializer<T> getDeserializer() { return deserializer; }
    public abstract Codec<T> m_7652_();
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
