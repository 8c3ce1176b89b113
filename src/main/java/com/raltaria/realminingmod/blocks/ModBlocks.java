package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.util.VanillaWoodTypes;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every block of the mod under the "raltaria" namespace.
 */
public class ModBlocks {
	public static DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "raltaria");
	/**
	 * These fields stay null until register() runs. The maps hold one block per vanilla wood type,
	 * registered as "<wood>_<kind>", e.g. "oak_chopping_block".
	 */
	public static Map<WoodType, RegistryObject<Block>> CHOPPING_BLOCKS;
	public static Map<WoodType, RegistryObject<Block>> DRYING_RACKS;
	public static Map<WoodType, RegistryObject<Block>> FISH_TRAPS;
	public static Map<WoodType, RegistryObject<Block>> WOODPILES;
	public static Map<WoodType, RegistryObject<Block>> STACKS_OF_PLANKS;
	public static RegistryObject<Block> BLOOMERY;
	public static RegistryObject<Block> BRICKFORM;
	public static RegistryObject<Block> AXLE;
	public static RegistryObject<Block> MILLSTONE;
	public static RegistryObject<Block> GEARBOX;
	public static RegistryObject<Block> WINDMILL;
	public static RegistryObject<Block> WATERWHEEL;
	public static RegistryObject<Block> HANDCRANK;
	public static RegistryObject<Block> HORSECRANK;
	public static RegistryObject<Block> ASH_PILE;
	public static RegistryObject<Block> BAR;
	public static RegistryObject<Block> MUD;
	public static RegistryObject<Block> FALLING_BLOCK;
	public static RegistryObject<Block> SLIDING_BLOCK;

	/**
	 * Must run while the mod is being constructed and before ModItems.register and
	 * ModBlockEntities.register, which read these fields.
	 */
	public static void register() {
		BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());

		CHOPPING_BLOCKS = byWood("chopping_block", type -> new ChoppingBlock(wood(2.0F).m_60955_()));
		DRYING_RACKS = byWood("drying_rack", type -> new DryingRackBlock(wood(1.0F).m_60955_()));
		FISH_TRAPS = byWood("fish_trap", type -> new FishTrapBlock(wood(1.0F).m_60955_()));
		// Not solid-rendering, so a neighbouring pile only seals a face when it is sealed itself
		// (WoodpileBlock.isBlockSealed).
		WOODPILES = byWood("woodpile", type -> new WoodpileBlock(wood(2.0F).m_60955_()));
		STACKS_OF_PLANKS = byWood("stack_of_planks", type -> new StackOfPlanksBlock(wood(2.0F).m_60955_(), type));
		BLOOMERY = BLOCKS.register("bloomery", () -> new BloomeryBlock(stone(3.5F).m_60955_()));
		BRICKFORM = BLOCKS.register("brickform", () -> new BrickFormBlock(wood(1.0F).m_60955_()));
		AXLE = BLOCKS.register("axle", () -> new AxleBlock(wood(2.0F).m_60955_()));
		MILLSTONE = BLOCKS.register("millstone", () -> new MillstoneBlock(stone(3.5F)));
		GEARBOX = BLOCKS.register("gearbox", () -> new GearBoxBlock(wood(2.0F)));
		WINDMILL = BLOCKS.register("windmill", () -> new WindMillBlock(wood(2.0F).m_60955_()));
		WATERWHEEL = BLOCKS.register("waterwheel", () -> new WaterWheelBlock(wood(2.0F).m_60955_()));
		HANDCRANK = BLOCKS.register("handcrank", () -> new HandCrankBlock(wood(1.0F).m_60955_()));
		HORSECRANK = BLOCKS.register("horsecrank", () -> new HorseCrankBlock(wood(2.0F).m_60955_()));
		ASH_PILE = BLOCKS.register("ash_pile", () -> new PileBlock(BlockBehaviour.Properties.m_60939_(Material.f_76317_)
				.m_60978_(0.5F).m_60918_(SoundType.f_56746_).m_60955_()));
		BAR = BLOCKS.register("bar", () -> new BarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)
				.m_60978_(5.0F).m_60918_(SoundType.f_56743_).m_60955_()));
		// Without collision an entity sinks into the mud, so entityInside slows and hurts it.
		MUD = BLOCKS.register("mud", () -> new MudBlock(BlockBehaviour.Properties.m_60939_(Material.f_76314_)
				.m_60978_(0.5F).m_60918_(SoundType.f_56739_).m_60910_()));
		FALLING_BLOCK = BLOCKS.register("falling_block", () -> new FallingCustomBlock(stone(1.5F)));
		SLIDING_BLOCK = BLOCKS.register("sliding_block", () -> new SlidingBlock(wood(2.0F).m_60955_()));
	}

	/**
	 * The blocks of a wood map, for block entity types and membership checks. Calls get(), so
	 * only valid once the blocks are registered.
	 */
	public static Block[] toArray(Map<WoodType, RegistryObject<Block>> map) {
		return map.values().stream().map(RegistryObject::get).toArray(Block[]::new);
	}

	private static Map<WoodType, RegistryObject<Block>> byWood(String kind, Function<WoodType, Block> factory) {
		return VanillaWoodTypes.values().collect(Collectors.toMap(Function.identity(),
				type -> BLOCKS.register(type.m_61846_() + "_" + kind, () -> factory.apply(type))));
	}

	private static BlockBehaviour.Properties wood(float strength) {
		return BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(strength).m_60918_(SoundType.f_56736_);
	}

	private static BlockBehaviour.Properties stone(float strength) {
		return BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(strength).m_60918_(SoundType.f_56742_);
	}
}
