// Stand-in for Minecraft's ParticleTypes (not the real game): the vanilla particle types the mod and the host use.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123756_ = reg("lava", new SimpleParticleType(false));
    public static final SimpleParticleType SMOKE = reg("smoke", new SimpleParticleType(false));
    public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = reg("campfire_cosy_smoke", new SimpleParticleType(true));
    public static final SimpleParticleType CAMPFIRE_SIGNAL_SMOKE = reg("campfire_signal_smoke", new SimpleParticleType(true));

    private static <T extends ParticleType<?>> T reg(String name, T type) {
        ForgeRegistries.PARTICLE_TYPES.register(type.setRegistryName(new ResourceLocation("minecraft", name)));
        return type;
    }
}
