// Stand-in for Minecraft's Biome (not the real game): a biome's generation settings.
package net.minecraft.world.level.biome;

public final class Biome {
    public enum BiomeCategory { PLAINS, THEEND, NETHER }

    private final BiomeGenerationSettings generationSettings;

    public Biome(BiomeGenerationSettings generationSettings) { this.generationSettings = generationSettings; }

    public BiomeGenerationSettings getGenerationSettings() { return generationSettings; }
}
