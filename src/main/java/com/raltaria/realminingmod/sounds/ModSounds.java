/*
 * Creates the mod's deferred sound register, attaches it to the mod event bus and registers four
 * sound events, each with the raltaria id of its own name, so "mill" becomes raltaria:mill.
 */
package com.raltaria.realminingmod.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every sound event of the mod under the "raltaria" namespace.
 */
public class ModSounds {
	public static DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister
			.create(ForgeRegistries.SOUND_EVENTS, "raltaria");
	/**
	 * These fields stay null until register() runs.
	 */
	public static RegistryObject<SoundEvent> AXLE;
	public static RegistryObject<SoundEvent> MILL;
	public static RegistryObject<SoundEvent> WATERWHEEL;
	public static RegistryObject<SoundEvent> WINDMILL;

	public static void register() {
		// The register goes on the bus before any entry is added, and the RegistryObjects only
		// hold a value after Forge's registry event has run.
		SOUND_EVENTS.register(FMLJavaModLoadingContext.get().getModEventBus());

		AXLE = sound("axle");
		MILL = sound("mill");
		WATERWHEEL = sound("waterwheel");
		WINDMILL = sound("windmill");
	}

	private static RegistryObject<SoundEvent> sound(String name) {
		// The supplier is called at registration, so the SoundEvent is built then and not when
		// sound() is called.
		return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("raltaria", name)));
	}
}
