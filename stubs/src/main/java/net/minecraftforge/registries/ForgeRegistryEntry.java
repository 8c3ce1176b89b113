// Stand-in for Forge's ForgeRegistryEntry (not the real Forge): holds the registry name, set once.
package net.minecraftforge.registries;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null)
            throw new IllegalStateException("Attempted to set registry name " + name + " on an entry already named " + registryName);
        registryName = name;
        return (V) this;
    }

    /** A name without a namespace gets "minecraft". */
    public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

    public final V setRegistryName(String modID, String name) { return setRegistryName(new ResourceLocation(modID, name)); }

    @Nullable
    public final ResourceLocation getRegistryName() { return registryName; }
}
