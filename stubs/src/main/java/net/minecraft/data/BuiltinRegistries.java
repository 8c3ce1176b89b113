// Stand-in for Minecraft's BuiltinRegistries (not the real game): the configured and placed features by name.
package net.minecraft.data;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BuiltinRegistries {
    public static final Map<ResourceLocation, ConfiguredFeature<?, ?>> CONFIGURED_FEATURE = new LinkedHashMap<>();
    public static final Map<ResourceLocation, PlacedFeature> PLACED_FEATURE = new LinkedHashMap<>();

    private BuiltinRegistries() {}

    /** Stand-in: registers value under name (a bare name is minecraft's); a name taken twice is refused. */
    public static <T> T register(Map<ResourceLocation, ? super T> registry, String name, T value) {
        ResourceLocation id = new ResourceLocation(name);
        if (registry.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.put(id, value);
        return value;
    }
}
