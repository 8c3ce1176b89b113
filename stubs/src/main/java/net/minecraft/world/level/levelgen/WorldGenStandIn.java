// Stand-in for Minecraft's world generation (not the real game): loads a few biomes through Forge's event, places a chunk's features.
package net.minecraft.world.level.levelgen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public final class WorldGenStandIn {
    /** The loaded biomes by id, with the features the event left in them. */
    public static final Map<ResourceLocation, Biome> BIOMES = new LinkedHashMap<>();

    private WorldGenStandIn() {}

    /** Makes the world's biomes (again): fires BiomeLoadingEvent on the Forge bus for each and keeps the result. */
    public static void create() {
        BIOMES.clear();
        load("plains", Biome.BiomeCategory.PLAINS);
        load("forest", Biome.BiomeCategory.FOREST);
        load("nether_wastes", Biome.BiomeCategory.NETHER);
        load("the_end", Biome.BiomeCategory.THEEND);
    }

    private static void load(String name, Biome.BiomeCategory category) {
        ResourceLocation id = new ResourceLocation(name);
        BiomeLoadingEvent event = new BiomeLoadingEvent(id, category, new BiomeGenerationSettingsBuilder(new BiomeGenerationSettings.Builder().build()));
        MinecraftForge.EVENT_BUS.post(event);
        BIOMES.put(id, new Biome(id, category, event.getGeneration().build()));
    }

    /** A loaded biome (the biomes are made first if no world made them yet). */
    public static Biome biome(String name) {
        if (BIOMES.isEmpty()) create();
        return BIOMES.get(new ResourceLocation(name));
    }

    /** Places the features of the overworld chunk at chunkX, chunkZ (all plains); returns each changed position with its new state. */
    public static Map<BlockPos, BlockState> generate(ServerLevel level, int chunkX, int chunkZ) { return generate(level, chunkX, chunkZ, biome("plains")); }

    /** Places each step's features of biome in the chunk, from its corner, by their placement modifiers, with a Random seeded from the chunk. */
    public static Map<BlockPos, BlockState> generate(ServerLevel level, int chunkX, int chunkZ, Biome biome) {
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
        Map<BlockPos, BlockState> changed = new LinkedHashMap<>();
        for (List<Holder<PlacedFeature>> step : biome.getGenerationSettings().features()) {
            for (Holder<PlacedFeature> h : step) {
                PlacementContext context = new PlacementContext(level, biome, h.m_203334_());
                for (BlockPos p : h.m_203334_().place(context, random, new BlockPos(chunkX * 16, context.getMinGenY(), chunkZ * 16)))
                    changed.put(p, level.m_8055_(p));
            }
        }
        return changed;
    }

    /** Each biome with its category and the placed features of each step. */
    public static List<String> describe() {
        if (BIOMES.isEmpty()) create();
        List<String> out = new ArrayList<>();
        for (Biome b : BIOMES.values()) {
            out.add("biome " + b.getRegistryName() + " " + b.getBiomeCategory());
            List<List<Holder<PlacedFeature>>> steps = b.getGenerationSettings().features();
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).isEmpty()) continue;
                out.add("  " + GenerationStep.Decoration.values()[i] + ": " + String.join(", ", steps.get(i).stream()
                        .map(h -> String.valueOf(BuiltinRegistries.getKey(BuiltinRegistries.PLACED_FEATURE, h.m_203334_()))).toList()));
            }
        }
        return out;
    }
}
