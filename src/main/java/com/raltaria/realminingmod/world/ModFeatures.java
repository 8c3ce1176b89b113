package com.raltaria.realminingmod.world;

import com.raltaria.realminingmod.blocks.ModBlocks;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/**
 * Ore veins of the mod's natural blocks, the mud and the falling block, in overworld stone.
 */
public class ModFeatures {

    /**
     * These stay null until registerOreFeatures runs in common setup, which comes before any
     * biome is loaded.
     */
    public static Holder<PlacedFeature> MUD_ORE;
    public static Holder<PlacedFeature> FALLING_BLOCK_ORE;

    public static void registerOreFeatures() {
        MUD_ORE = registerOre("mud_ore", ModBlocks.MUD.get(), 24, 6,
                VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(64));
        FALLING_BLOCK_ORE = registerOre("falling_block_ore", ModBlocks.FALLING_BLOCK.get(), 24, 6,
                VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(64));
    }

    /**
     * Runs on the Forge bus for every biome; nether and end biomes get nothing.
     */
    public static void onBiomeLoadingEvent(BiomeLoadingEvent event) {
        if (event.getCategory() != Biome.BiomeCategory.NETHER && event.getCategory() != Biome.BiomeCategory.THEEND) {
            event.getGeneration().m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, MUD_ORE);
            event.getGeneration().m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, FALLING_BLOCK_ORE);
        }
    }

    /**
     * Veins of up to size blocks replacing natural stone, count times per chunk at a uniform
     * height between min and max.
     */
    private static Holder<PlacedFeature> registerOre(String name, Block block, int size, int count,
                                                     VerticalAnchor min, VerticalAnchor max) {
        Holder<ConfiguredFeature<OreConfiguration, ?>> ore = FeatureUtils.m_206488_("raltaria:" + name, Feature.f_65731_,
                new OreConfiguration(OreFeatures.f_195071_, block.m_49966_(), size));
        return PlacementUtils.m_206513_("raltaria:" + name, ore, CountPlacement.m_191628_(count),
                InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(min, max), BiomeFilter.m_191561_());
    }
}
