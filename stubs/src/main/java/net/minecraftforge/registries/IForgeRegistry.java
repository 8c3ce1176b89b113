// Stand-in for Forge's IForgeRegistry (not the real Forge): a named map from ResourceLocation to values.
package net.minecraftforge.registries;

import java.util.Collection;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    ResourceLocation getRegistryName();

    Class<V> getRegistrySuperType();

    /** The value must already carry its registry name. */
    void register(V value);

    boolean containsKey(ResourceLocation key);

    /** Unknown keys give the registry's default (air for blocks and items, empty for fluids) or null. */
    @Nullable
    V getValue(ResourceLocation key);

    @Nullable
    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
