package com.raltaria.realminingmod.entity;

import com.raltaria.realminingmod.entity.custom.FallingBlockCustomEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every entity type of the mod under the "raltaria" namespace.
 */
public class ModEntityTypes {
	public static DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister
			.create(ForgeRegistries.ENTITIES, "raltaria");
	/**
	 * Stays null until register() runs.
	 */
	public static RegistryObject<EntityType<FallingBlockCustomEntity>> FALLING_BLOCK_CUSTOM;

	public static void register() {
		ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());

		// Sized and tracked like the game's own falling block.
		FALLING_BLOCK_CUSTOM = ENTITY_TYPES.register("falling_block_custom",
				() -> EntityType.Builder
						.<FallingBlockCustomEntity>m_20704_(FallingBlockCustomEntity::new, MobCategory.MISC)
						.m_20699_(0.98F, 0.98F)
						.m_20702_(10)
						.m_20717_(20)
						.m_20712_("raltaria:falling_block_custom"));
	}
}
