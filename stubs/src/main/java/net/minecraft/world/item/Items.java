// Stand-in for Minecraft's Items (not the real game): the vanilla items the mod, its data and the example use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /**
     * Every block item here sits in one creative tab; the game puts anvils, for one, in a
     * different tab from stone.
     */
    public static final Item STONE = block(Blocks.STONE), GRANITE = block(Blocks.GRANITE), DIORITE = block(Blocks.DIORITE),
            ANDESITE = block(Blocks.ANDESITE), DEEPSLATE = block(Blocks.DEEPSLATE), GRASS_BLOCK = block(Blocks.GRASS_BLOCK),
            DIRT = block(Blocks.DIRT), COBBLESTONE = block(Blocks.COBBLESTONE), f_41829_ = block(Blocks.BEDROCK),
            SAND = block(Blocks.f_49992_), GRAVEL = block(Blocks.GRAVEL), IRON_ORE = block(Blocks.IRON_ORE),
            COAL_ORE = block(Blocks.COAL_ORE), GLASS = block(Blocks.GLASS), CLAY = block(Blocks.CLAY),
            NETHERRACK = block(Blocks.NETHERRACK), ANVIL = block(Blocks.ANVIL), CHIPPED_ANVIL = block(Blocks.CHIPPED_ANVIL),
            DAMAGED_ANVIL = block(Blocks.DAMAGED_ANVIL);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS), SPRUCE_PLANKS = block(Blocks.SPRUCE_PLANKS),
            BIRCH_PLANKS = block(Blocks.BIRCH_PLANKS), JUNGLE_PLANKS = block(Blocks.JUNGLE_PLANKS),
            ACACIA_PLANKS = block(Blocks.ACACIA_PLANKS), DARK_OAK_PLANKS = block(Blocks.DARK_OAK_PLANKS),
            CRIMSON_PLANKS = block(Blocks.CRIMSON_PLANKS), WARPED_PLANKS = block(Blocks.WARPED_PLANKS);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG), SPRUCE_LOG = block(Blocks.SPRUCE_LOG), BIRCH_LOG = block(Blocks.BIRCH_LOG),
            JUNGLE_LOG = block(Blocks.JUNGLE_LOG), ACACIA_LOG = block(Blocks.ACACIA_LOG), DARK_OAK_LOG = block(Blocks.DARK_OAK_LOG),
            CRIMSON_STEM = block(Blocks.CRIMSON_STEM), WARPED_STEM = block(Blocks.WARPED_STEM);
    public static final Item IRON_AXE = axe("iron_axe", Tiers.IRON, 6.0F, -3.1F);
    public static final Item f_42409_ = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64).m_41491_(CreativeModeTab.f_40756_)));
    public static final Item f_42655_ = register("lead", new LeadItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * These are plain items here: the fish, dried kelp and rotten flesh have no food properties,
     * so they cannot be eaten, and kelp places no block, unlike in the game.
     */
    public static final Item COAL = item("coal", CreativeModeTab.f_40759_), CHARCOAL = item("charcoal", CreativeModeTab.f_40759_),
            RAW_IRON = item("raw_iron", CreativeModeTab.f_40759_), IRON_INGOT = item("iron_ingot", CreativeModeTab.f_40759_),
            STICK = item("stick", CreativeModeTab.f_40759_), STRING = item("string", CreativeModeTab.f_40759_),
            BOWL = item("bowl", CreativeModeTab.f_40759_), LEATHER = item("leather", CreativeModeTab.f_40759_),
            CLAY_BALL = item("clay_ball", CreativeModeTab.f_40759_), BRICK = item("brick", CreativeModeTab.f_40759_),
            BONE = item("bone", CreativeModeTab.f_40753_), INK_SAC = item("ink_sac", CreativeModeTab.f_40759_),
            KELP = item("kelp", CreativeModeTab.f_40753_), DRIED_KELP = item("dried_kelp", CreativeModeTab.f_40755_),
            COD = item("cod", CreativeModeTab.f_40755_), SALMON = item("salmon", CreativeModeTab.f_40755_),
            TROPICAL_FISH = item("tropical_fish", CreativeModeTab.f_40755_), PUFFERFISH = item("pufferfish", CreativeModeTab.f_40755_),
            f_42583_ = item("rotten_flesh", CreativeModeTab.f_40755_);

    static {
        Item.BY_BLOCK.put(Blocks.f_50016_, AIR);
    }

    private static Item block(Block block) {
        return register(block.getRegistryName().getPath(), new BlockItem(block, new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
    }

    private static Item axe(String name, Tier tier, float damage, float speed) {
        return register(name, new AxeItem(tier, damage, speed, new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    }

    private static Item item(String name, CreativeModeTab tab) { return register(name, new Item(new Item.Properties().m_41491_(tab))); }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
