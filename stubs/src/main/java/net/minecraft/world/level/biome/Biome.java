// Stand-in for Minecraft's Biome (not the real game): a biome's name, category and generation settings.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

public final class Biome {
    public enum BiomeCategory { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER, UNDERGROUND, MOUNTAIN }

    private final ResourceLocation name;
    private final BiomeCategory biomeCategory;
    private final BiomeGenerationSettings generationSettings;

    public Biome(ResourceLocation name, BiomeCategory biomeCategory, BiomeGenerationSettings generationSettings) {
        this.name = name;
        this.biomeCategory = biomeCategory;
        this.generationSettings = generationSettings;
    }

    /** Stand-in: the biome's id. */
    public ResourceLocation getRegistryName() { return name; }
    public BiomeCategory getBiomeCategory() { return biomeCategory; }
    public BiomeGenerationSettings getGenerationSettings() { return generationSettings; }
}
