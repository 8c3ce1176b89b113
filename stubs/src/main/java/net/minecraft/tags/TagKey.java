// Stand-in for Minecraft's TagKey (not the real game): a tag's name and, in `values`, the registry names of
// its members, which the code defining the vanilla content fills in.
package net.minecraft.tags;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<List<Object>, TagKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    public final Set<ResourceLocation> values = ConcurrentHashMap.newKeySet();

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry; this.location = location;
    }

    /** The one key for that registry and name, so that every user shares its members. */
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) KEYS.computeIfAbsent(List.of(registry, location), k -> new TagKey<>(registry, location));
    }

    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
