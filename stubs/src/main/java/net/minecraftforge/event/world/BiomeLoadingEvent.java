// Stand-in for Forge's BiomeLoadingEvent (not the real Forge): fired on the Forge bus as each biome loads.
package net.minecraftforge.event.world;

import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final Biome.BiomeCategory category;
    private final BiomeGenerationSettingsBuilder gen;

    public BiomeLoadingEvent(Biome.BiomeCategory category, BiomeGenerationSettingsBuilder gen) {
        this.category = category;
        this.gen = gen;
    }

    public Biome.BiomeCategory getCategory() { return category; }
    public BiomeGenerationSettingsBuilder getGeneration() { return gen; }
}
