// Stand-in for Minecraft's ItemModelShaper (not the real game): each item's model is a named stand-in model.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemModelShaper {
    private final Map<Item, BakedModel> models = new HashMap<>();

    public BakedModel m_109394_(Item item) {
        return models.computeIfAbsent(item, i -> SimpleBakedModel.named("item " + i.getRegistryName()));
    }

    public BakedModel m_109406_(ItemStack stack) { return m_109394_(stack.m_41720_()); }
}
