// Stand-in for Minecraft's PlacementContext (not the real game): the level, the chunk's biome, the feature being placed.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

public record PlacementContext(ServerLevel getLevel, Biome getBiome, PlacedFeature topFeature) {
    /** The overworld's bottom in 1.18: y -64. */
    public int getMinGenY() { return -64; }
}
