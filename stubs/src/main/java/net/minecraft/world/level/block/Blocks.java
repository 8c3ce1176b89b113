// Stand-in for Minecraft's Blocks (not the real game): only the vanilla blocks the mod, its data and the example use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds and registers each vanilla block under the minecraft namespace and fills the block tags
 * in code from these fields, where the game loads tag contents from data packs.
 */
public class Blocks {
    /**
     * Air is a plain Block here, not the game's AirBlock, so its outline shape is the full block
     * and it renders as a model rather than invisible.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.AIR).m_60910_()));
    public static final Block STONE = register("stone", stone(1.5f));
    public static final Block GRANITE = register("granite", stone(1.5f));
    public static final Block DIORITE = register("diorite", stone(1.5f));
    public static final Block ANDESITE = register("andesite", stone(1.5f));
    public static final Block DEEPSLATE = register("deepslate", stone(3f));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_60939_(Material.f_76315_).m_60978_(0.6f).m_60918_(SoundType.f_56740_)));
    public static final Block DIRT = register("dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.5f).m_60918_(SoundType.f_56739_)));
    public static final Block COBBLESTONE = register("cobblestone", stone(2f));
    public static final Block OAK_PLANKS = planks("oak"), SPRUCE_PLANKS = planks("spruce"), BIRCH_PLANKS = planks("birch"),
            JUNGLE_PLANKS = planks("jungle"), ACACIA_PLANKS = planks("acacia"), DARK_OAK_PLANKS = planks("dark_oak"),
            CRIMSON_PLANKS = planks("crimson"), WARPED_PLANKS = planks("warped");
    public static final Block BEDROCK = register("bedrock", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(-1f, 3600000f)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_60939_(Material.WATER).m_60910_().m_60978_(100f)));
    public static final Block f_49992_ = register("sand", new FallingBlock(Properties.m_60939_(Material.f_76317_).m_60978_(0.5f).m_60918_(SoundType.f_56746_)));
    public static final Block GRAVEL = register("gravel", new FallingBlock(Properties.m_60939_(Material.f_76317_).m_60978_(0.6f).m_60918_(SoundType.f_56739_)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(3f, 3f)));
    public static final Block COAL_ORE = register("coal_ore", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(3f, 3f)));
    public static final Block OAK_LOG = log("oak_log"), SPRUCE_LOG = log("spruce_log"), BIRCH_LOG = log("birch_log"),
            JUNGLE_LOG = log("jungle_log"), ACACIA_LOG = log("acacia_log"), DARK_OAK_LOG = log("dark_oak_log"),
            CRIMSON_STEM = log("crimson_stem"), WARPED_STEM = log("warped_stem");
    /**
     * Glass takes the material of stone() and the default stone sound here, where the game's is a
     * GlassBlock with glass material and sound.
     */
    public static final Block GLASS = register("glass", new Block(Properties.m_60939_(Material.f_76278_).m_60978_(0.3f).m_60955_()));
    public static final Block f_50110_ = register("moving_piston", new Block(Properties.m_60939_(Material.f_76278_).m_60978_(-1f).m_60955_()));
    public static final Block CLAY = register("clay", new Block(Properties.m_60939_(Material.f_76313_).m_60978_(0.6f).m_60918_(SoundType.f_56739_)));
    public static final Block NETHERRACK = register("netherrack", stone(0.4f));
    public static final Block ANVIL = anvil("anvil"), CHIPPED_ANVIL = anvil("chipped_anvil"), DAMAGED_ANVIL = anvil("damaged_anvil");

    static {
        tag(BlockTags.f_13033_, ANVIL, CHIPPED_ANVIL, DAMAGED_ANVIL);
        tag(BlockTags.LOGS, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG, CRIMSON_STEM, WARPED_STEM);
        tag(BlockTags.PLANKS, OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS, JUNGLE_PLANKS, ACACIA_PLANKS, DARK_OAK_PLANKS, CRIMSON_PLANKS, WARPED_PLANKS);
        BlockTags.f_144280_.values.addAll(BlockTags.LOGS.values);
        BlockTags.f_144280_.values.addAll(BlockTags.PLANKS.values);
        tag(BlockTags.BASE_STONE_OVERWORLD, STONE, GRANITE, DIORITE, ANDESITE, DEEPSLATE);
    }

    private static void tag(TagKey<Block> tag, Block... blocks) {
        for (Block b : blocks) tag.values.add(b.getRegistryName());
    }

    private static Block stone(float strength) {
        return new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(strength, 6f));
    }

    private static Block planks(String wood) {
        return register(wood + "_planks", new Block(Properties.m_60939_(Material.f_76320_).m_60913_(2f, 3f).m_60918_(SoundType.f_56736_)));
    }

    private static Block log(String name) {
        return register(name, new RotatedPillarBlock(Properties.m_60939_(Material.f_76320_).m_60978_(2f).m_60918_(SoundType.f_56736_)));
    }

    private static Block anvil(String name) {
        return register(name, new AnvilBlock(Properties.m_60939_(Material.HEAVY_METAL).m_60999_().m_60913_(5f, 1200f).m_60918_(SoundType.ANVIL)));
    }

    private static Block register(String name, Block block) {
        block.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
