// Stand-in for Minecraft's BiomeGenerationSettings (not the real game): a biome's placed features per decoration step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features;

    BiomeGenerationSettings(List<List<Holder<PlacedFeature>>> features) { this.features = features; }

    /** The placed features of each decoration step, in step order. */
    public List<List<Holder<PlacedFeature>>> features() { return features; }

    public boolean hasFeature(PlacedFeature feature) {
        return features.stream().anyMatch(step -> step.stream().anyMatch(h -> h.m_203334_() == feature));
    }

    public static class Builder {
        protected final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        public Builder() { for (GenerationStep.Decoration d : GenerationStep.Decoration.values()) features.add(new ArrayList<>()); }

        public Builder m_204201_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            features.get(step.ordinal()).add(feature);
            return this;
        }

        /**
         * Builds only the feature lists; the game's settings also carry carvers.
         */
        public BiomeGenerationSettings build() { return new BiomeGenerationSettings(features.stream().map(List::copyOf).toList()); }
    }
}
