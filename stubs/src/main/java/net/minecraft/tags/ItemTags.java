// Stand-in for Minecraft's ItemTags (not the real game): item tags by name.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation name) { return TagKey.create(Registry.ITEM_REGISTRY, name); }
}
