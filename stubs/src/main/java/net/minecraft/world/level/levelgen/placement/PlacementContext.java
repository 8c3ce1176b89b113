// Stand-in for Minecraft's PlacementContext (not the real game): the level, the chunk's biome, the feature being placed.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

public class PlacementContext {
    private final ServerLevel level;
    private final Biome biome;
    private final PlacedFeature topFeature;

    public PlacementContext(ServerLevel level, Biome biome, PlacedFeature topFeature) {
        this.level = level;
        this.biome = biome;
        this.topFeature = topFeature;
    }

    public ServerLevel getLevel() { return level; }
    public Biome getBiome() { return biome; }
    public PlacedFeature topFeature() { return topFeature; }
    /** The overworld's build range of 1.18: y -64 to 319. */
    public int getMinGenY() { return -64; }
    public int getGenDepth() { return 384; }
}
