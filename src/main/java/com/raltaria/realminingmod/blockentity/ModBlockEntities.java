/*
 * Registers each block entity type with its factory and the blocks it may belong to, and stores
 * each handle in a static field. register() must run before any of these types is requested, since
 * constructors such as MillstoneBlockEntity's call the matching .get() and the fields stay null
 * until then. Blocks are fetched inside suppliers, so ModBlocks entries are read only when the
 * registry builds the types, not when register() runs.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.blocks.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every block entity type of the mod under the "raltaria" namespace.
 */
public class ModBlockEntities {
	/**
	 * Shared deferred register; entries added to it are created when its registry event fires on
	 * the mod event bus.
	 */
	public static DeferredRegister<BlockEntityType<?>> BLOCKENTITY_TYPES = DeferredRegister
			.create(ForgeRegistries.BLOCK_ENTITIES, "raltaria");
	/**
	 * Null until register() assigns it, like every handle below.
	 */
	public static RegistryObject<BlockEntityType<ChoppingBlockEntity>> CHOPPING_BLOCK;
	public static RegistryObject<BlockEntityType<DryingRackBlockEntity>> DRYING_RACK;
	public static RegistryObject<BlockEntityType<FishTrapBlockEntity>> FISH_TRAP;
	public static RegistryObject<BlockEntityType<WoodpileBlockEntity>> WOODPILE;
	public static RegistryObject<BlockEntityType<BloomeryBlockEntity>> BLOOMERY;
	public static RegistryObject<BlockEntityType<BrickFormBlockEntity>> BRICKFORM;
	public static RegistryObject<BlockEntityType<StackOfPlanksBlockEntity>> STACK_OF_PLANKS;
	public static RegistryObject<BlockEntityType<AxleBlockEntity>> AXLE;
	public static RegistryObject<BlockEntityType<MillstoneBlockEntity>> MILLSTONE;
	public static RegistryObject<BlockEntityType<GearBoxBlockEntity>> GEARBOX;
	public static RegistryObject<BlockEntityType<WindMillBlockEntity>> WINDMILL;
	public static RegistryObject<BlockEntityType<WaterWheelBlockEntity>> WATERWHEEL;
	public static RegistryObject<BlockEntityType<HandCrankBlockEntity>> HANDCRANK;
	public static RegistryObject<BlockEntityType<HorseCrankBlockEntity>> HORSECRANK;

	/**
	 * Attaches the deferred register to the mod event bus first, then adds fourteen entries. The
	 * string given with each entry becomes its registry path, for example "millstone".
	 */
	public static void register() {
		BLOCKENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());

		// Block families go through ModBlocks.toArray, so this one type covers every block in
		// ModBlocks.CHOPPING_BLOCKS.
		CHOPPING_BLOCK = BLOCKENTITY_TYPES.register("chopping_block",
				() -> BlockEntityType.Builder
						.m_155273_(ChoppingBlockEntity::new,
								ModBlocks.toArray(ModBlocks.CHOPPING_BLOCKS))
						.m_58966_(null));
		DRYING_RACK = BLOCKENTITY_TYPES.register("drying_rack",
				() -> BlockEntityType.Builder
						.m_155273_(DryingRackBlockEntity::new,
								ModBlocks.toArray(ModBlocks.DRYING_RACKS))
						.m_58966_(null));
		FISH_TRAP = BLOCKENTITY_TYPES.register("fish_trap",
				() -> BlockEntityType.Builder
						.m_155273_(FishTrapBlockEntity::new,
								ModBlocks.toArray(ModBlocks.FISH_TRAPS))
						.m_58966_(null));
		WOODPILE = BLOCKENTITY_TYPES.register("woodpile",
				() -> BlockEntityType.Builder
						.m_155273_(WoodpileBlockEntity::new,
								ModBlocks.toArray(ModBlocks.WOODPILES))
						.m_58966_(null));
		// A single block is passed with .get(), tying the type to that one block only.
		BLOOMERY = BLOCKENTITY_TYPES.register("bloomery",
				() -> BlockEntityType.Builder
						.m_155273_(BloomeryBlockEntity::new,
								ModBlocks.BLOOMERY.get())
						.m_58966_(null));
		BRICKFORM = BLOCKENTITY_TYPES.register("brickform",
				() -> BlockEntityType.Builder
						.m_155273_(BrickFormBlockEntity::new,
								ModBlocks.BRICKFORM.get())
						.m_58966_(null));
		STACK_OF_PLANKS = BLOCKENTITY_TYPES.register("stack_of_planks",
				() -> BlockEntityType.Builder
						.m_155273_(StackOfPlanksBlockEntity::new,
								ModBlocks.toArray(ModBlocks.STACKS_OF_PLANKS))
						.m_58966_(null));
		AXLE = BLOCKENTITY_TYPES.register("axle",
				() -> BlockEntityType.Builder
						.m_155273_(AxleBlockEntity::new,
								ModBlocks.AXLE.get())
						.m_58966_(null));
		// This is the type MillstoneBlockEntity requests in its constructor, bound only to
		// ModBlocks.MILLSTONE.
		MILLSTONE = BLOCKENTITY_TYPES.register("millstone",
				() -> BlockEntityType.Builder
						.m_155273_(MillstoneBlockEntity::new,
								ModBlocks.MILLSTONE.get())
						.m_58966_(null));
		GEARBOX = BLOCKENTITY_TYPES.register("gearbox",
				() -> BlockEntityType.Builder
						.m_155273_(GearBoxBlockEntity::new,
								ModBlocks.GEARBOX.get())
						.m_58966_(null));
		WINDMILL = BLOCKENTITY_TYPES.register("windmill",
				() -> BlockEntityType.Builder
						.m_155273_(WindMillBlockEntity::new,
								ModBlocks.WINDMILL.get())
						.m_58966_(null));
		WATERWHEEL = BLOCKENTITY_TYPES.register("waterwheel",
				() -> BlockEntityType.Builder
						.m_155273_(WaterWheelBlockEntity::new,
								ModBlocks.WATERWHEEL.get())
						.m_58966_(null));
		HANDCRANK = BLOCKENTITY_TYPES.register("handcrank",
				() -> BlockEntityType.Builder
						.m_155273_(HandCrankBlockEntity::new,
								ModBlocks.HANDCRANK.get())
						.m_58966_(null));
		// Bound to ModBlocks.HORSECRANK alone; HorseCrankBlockEntity requests this handle in its
		// constructor.
		HORSECRANK = BLOCKENTITY_TYPES.register("horsecrank",
				() -> BlockEntityType.Builder
						.m_155273_(HorseCrankBlockEntity::new,
								ModBlocks.HORSECRANK.get())
						.m_58966_(null));
	}
}
