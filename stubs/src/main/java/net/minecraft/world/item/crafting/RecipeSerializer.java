// Stand-in for Minecraft's RecipeSerializer (not the real game): reads recipes from JSON and the network form.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface RecipeSerializer<T extends Recipe<?>> extends IForgeRegistryEntry<RecipeSerializer<?>> {
    /**
     * Only two serializers exist here, so files of other recipe types, shaped crafting among them,
     * fail to load.
     */
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", new ShapelessRecipe.Serializer());
    SimpleCookingSerializer<SmeltingRecipe> SMELTING_RECIPE = register("smelting", new SimpleCookingSerializer<>(SmeltingRecipe::new, 200));

    T m_6729_(ResourceLocation id, JsonObject json);

    @Nullable T m_8005_(ResourceLocation id, FriendlyByteBuf buf);

    void m_6178_(FriendlyByteBuf buf, T recipe);

    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String name, S serializer) {
        serializer.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.RECIPE_SERIALIZERS.register(serializer);
        return serializer;
    }
}
