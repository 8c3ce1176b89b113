// Stand-in for Forge's BiomeGenerationSettingsBuilder (not the real Forge): the mutable features of a loading biome.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.BiomeGenerationSettings;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {}
