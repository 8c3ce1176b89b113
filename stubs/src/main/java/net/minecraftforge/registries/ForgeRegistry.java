// Stand-in for Forge's ForgeRegistry (not the real Forge): insertion-ordered maps; ids are registration order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    @Nullable private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();
    private final List<V> byId = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ForgeRegistry(ResourceLocation name, Class<? super V> superType, @Nullable ResourceLocation defaultKey) {
        this.name = name;
        this.superType = (Class<V>) superType;
        this.defaultKey = defaultKey;
    }

    @Override public ResourceLocation getRegistryName() { return name; }

    @Override public Class<V> getRegistrySuperType() { return superType; }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalArgumentException("Can't register " + value + " in " + name + " without a registry name");
        V old = byKey.put(key, value);
        // A second value under a name already taken replaces the old one and keeps its id, with no
        // error; Forge's ForgeRegistry rejects a second registration under the same name unless
        // the registry allows overrides.
        int id = old != null ? ids.remove(old) : byId.size();
        if (old != null) byId.set(id, value); else byId.add(value);
        ids.put(value, id);
    }

    @Override public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }

    @Override
    public V getValue(ResourceLocation key) {
        V v = byKey.get(key);
        return v != null || defaultKey == null ? v : byKey.get(defaultKey);
    }

    @Override public ResourceLocation getKey(V value) { return ids.containsKey(value) ? value.getRegistryName() : null; }

    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byKey.values()); }

    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Nullable
    public V getValue(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
}
