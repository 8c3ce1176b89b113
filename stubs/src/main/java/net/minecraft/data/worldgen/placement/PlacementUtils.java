// Stand-in for Minecraft's PlacementUtils (not the real game): registers placed features.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    @SuppressWarnings("unchecked")
    public static Holder<PlacedFeature> m_206513_(String name, Holder<? extends ConfiguredFeature<?, ?>> feature, PlacementModifier... placement) {
        PlacedFeature placed = new PlacedFeature((Holder<ConfiguredFeature<?, ?>>) feature, List.of(placement));
        // This gives a plain holder of the value, where Minecraft's holder is a reference bound to
        // the registry.
        return Holder.m_205709_(BuiltinRegistries.register(BuiltinRegistries.PLACED_FEATURE, name, placed));
    }
}
