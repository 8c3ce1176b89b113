package com.raltaria.realminingmod.particles;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every particle type of the mod under the "raltaria" namespace.
 */
public class ModParticleTypes {
	public static DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister
			.create(ForgeRegistries.PARTICLE_TYPES, "raltaria");
	/**
	 * Stays null until register() runs. Its options carry the block state the dust comes from.
	 */
	public static RegistryObject<ParticleType<BlockParticleOption>> FALLING_DUST_CUSTOM;

	public static void register() {
		PARTICLE_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());

		FALLING_DUST_CUSTOM = PARTICLE_TYPES.register("falling_dust_custom",
				() -> new ParticleType<BlockParticleOption>(false, BlockParticleOption.f_123624_) {
					@Override
					public Codec<BlockParticleOption> m_7652_() {
						return BlockParticleOption.m_123634_(this);
					}
				});
	}
}
