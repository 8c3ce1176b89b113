// Stand-in for Minecraft's world generation (not the real game): loads a few biomes through Forge's event, places a chunk's features.
package net.minecraft.world.level.levelgen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public final class WorldGenStandIn {
    /** The loaded biomes by name, with the features the event left in them. */
    public static final Map<String, Biome> BIOMES = new LinkedHashMap<>();

    private WorldGenStandIn() {}

    /** Makes the world's biomes (again): fires BiomeLoadingEvent on the Forge bus for each and keeps the result. */
    public static void create() {
        load("plains", Biome.BiomeCategory.PLAINS);
        load("nether_wastes", Biome.BiomeCategory.NETHER);
        load("the_end", Biome.BiomeCategory.THEEND);
    }

    private static void load(String name, Biome.BiomeCategory category) {
        BiomeLoadingEvent event = new BiomeLoadingEvent(category, new BiomeGenerationSettingsBuilder());
        MinecraftForge.EVENT_BUS.post(event);
        BIOMES.put(name, new Biome(event.getGeneration().build()));
    }

    /** Places each step's features of the plains in the overworld chunk chunkX, chunkZ, from its corner, by their placement
     *  modifiers, with a Random seeded from the chunk; returns each changed position with its new state. */
    public static Map<BlockPos, BlockState> generate(ServerLevel level, int chunkX, int chunkZ) {
        Biome biome = BIOMES.get("plains");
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
}
