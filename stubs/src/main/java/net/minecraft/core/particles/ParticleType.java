// Stand-in for Minecraft's ParticleType (not the real game): only what the mod and the host use.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>> {
    public ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {}

    public abstract Codec<T> m_7652_();
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
