// Stand-in for Minecraft's ItemTags (not the real game): the item tags the mod and the host use.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> LOGS = create("logs");
    public static final TagKey<Item> PLANKS = create("planks");

    public static TagKey<Item> create(ResourceLocation name) { return TagKey.create(Registry.ITEM_REGISTRY, name); }
    private static TagKey<Item> create(String name) { return create(new ResourceLocation(name)); }
}
