// Stand-in for Minecraft's RecipeType (not the real game): named recipe kinds, registered into TYPES.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    /** Stand-in for the game's recipe type registry. */
    Map<ResourceLocation, RecipeType<?>> TYPES = new LinkedHashMap<>();

    RecipeType<CraftingRecipe> CRAFTING = m_44119_("crafting");
    RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting");

    static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) {
        RecipeType<T> type = new RecipeType<T>() {
            @Override public String toString() { return name; }
        };
        TYPES.put(new ResourceLocation(name), type);
        return type;
    }
}
