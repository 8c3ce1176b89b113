package com.raltaria.realminingmod.items;

import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.util.VanillaWoodTypes;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every item of the mod under the "raltaria" namespace: an item for each of the mod's
 * blocks, named like its block, and the saw.
 */
public class ModItems {
	public static DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "raltaria");
	/**
	 * These fields stay null until register() runs, which must come after ModBlocks.register.
	 */
	public static Map<WoodType, RegistryObject<Item>> CHOPPING_BLOCKS;
	public static Map<WoodType, RegistryObject<Item>> DRYING_RACKS;
	public static Map<WoodType, RegistryObject<Item>> FISH_TRAPS;
	public static Map<WoodType, RegistryObject<Item>> WOODPILES;
	/**
	 * One plank per wood, "<wood>_plank": it places and fills that wood's stack of planks.
	 */
	public static Map<WoodType, RegistryObject<Item>> PLANKS;
	public static RegistryObject<Item> BLOOMERY;
	public static RegistryObject<Item> BRICKFORM;
	public static RegistryObject<Item> AXLE;
	public static RegistryObject<Item> MILLSTONE;
	public static RegistryObject<Item> GEARBOX;
	public static RegistryObject<Item> WINDMILL;
	public static RegistryObject<Item> WATERWHEEL;
	public static RegistryObject<Item> HANDCRANK;
	public static RegistryObject<Item> HORSECRANK;
	public static RegistryObject<Item> ASH_PILE;
	public static RegistryObject<Item> BAR;
	public static RegistryObject<Item> MUD;
	public static RegistryObject<Item> FALLING_BLOCK;
	public static RegistryObject<Item> SLIDING_BLOCK;
	public static RegistryObject<Item> SAW;

	public static void register() {
		ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());

		CHOPPING_BLOCKS = byWood(ModBlocks.CHOPPING_BLOCKS, "chopping_block", block -> new BlockItem(block, properties()));
		DRYING_RACKS = byWood(ModBlocks.DRYING_RACKS, "drying_rack", block -> new BlockItem(block, properties()));
		FISH_TRAPS = byWood(ModBlocks.FISH_TRAPS, "fish_trap", block -> new BlockItem(block, properties()));
		WOODPILES = byWood(ModBlocks.WOODPILES, "woodpile", block -> new BlockItem(block, properties()));
		PLANKS = byWood(ModBlocks.STACKS_OF_PLANKS, "plank", block -> new PlanksBlockItem(block, properties()));
		BLOOMERY = blockItem("bloomery", ModBlocks.BLOOMERY);
		BRICKFORM = blockItem("brickform", ModBlocks.BRICKFORM);
		AXLE = blockItem("axle", ModBlocks.AXLE);
		MILLSTONE = blockItem("millstone", ModBlocks.MILLSTONE);
		GEARBOX = blockItem("gearbox", ModBlocks.GEARBOX);
		// The radii are those the block entities report (getRadius): the sails reach 6, the wheel 2.
		WINDMILL = ITEMS.register("windmill", () -> new AxleReplacementBlockItem(ModBlocks.WINDMILL.get(), 6, properties()));
		WATERWHEEL = ITEMS.register("waterwheel", () -> new AxleReplacementBlockItem(ModBlocks.WATERWHEEL.get(), 2, properties()));
		HANDCRANK = blockItem("handcrank", ModBlocks.HANDCRANK);
		HORSECRANK = blockItem("horsecrank", ModBlocks.HORSECRANK);
		ASH_PILE = blockItem("ash_pile", ModBlocks.ASH_PILE);
		BAR = blockItem("bar", ModBlocks.BAR);
		MUD = blockItem("mud", ModBlocks.MUD);
		FALLING_BLOCK = blockItem("falling_block", ModBlocks.FALLING_BLOCK);
		SLIDING_BLOCK = blockItem("sliding_block", ModBlocks.SLIDING_BLOCK);
		// ModItemTier starts every stat at zero, so each is set here; the repair material keeps
		// the tier's default.
		SAW = ITEMS.register("saw", () -> new TieredItem(new ModItemTier()
				.setMaxUses(250)
				.setEfficiency(4.0F)
				.setAttackDamage(1.0F)
				.setHarvestLvl(1)
				.setEnchantability(14),
				new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
	}

	private static RegistryObject<Item> blockItem(String name, RegistryObject<Block> block) {
		return ITEMS.register(name, () -> new BlockItem(block.get(), properties()));
	}

	/**
	 * One item per entry of a ModBlocks wood map, registered as "<wood>_<name>".
	 */
	private static Map<WoodType, RegistryObject<Item>> byWood(Map<WoodType, RegistryObject<Block>> blocks, String name,
			Function<Block, Item> factory) {
		return VanillaWoodTypes.values().collect(Collectors.toMap(Function.identity(),
				type -> ITEMS.register(type.m_61846_() + "_" + name, () -> factory.apply(blocks.get(type).get()))));
	}

	private static Item.Properties properties() {
		return new Item.Properties().m_41491_(CreativeModeTab.f_40750_);
	}
}
