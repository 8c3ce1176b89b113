// Stand-in for Minecraft's SimpleCookingSerializer (not the real game): the vanilla cooking recipe JSON and network forms.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SimpleCookingSerializer<T extends AbstractCookingRecipe> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T> {
    private final int defaultCookingTime;
    private final CookieBaker<T> factory;

    public SimpleCookingSerializer(CookieBaker<T> factory, int defaultCookingTime) {
        this.defaultCookingTime = defaultCookingTime;
        this.factory = factory;
    }

    @Override public T m_6729_(ResourceLocation id, JsonObject json) {
        // This passes the raw "ingredient" element, even when it is absent, where Minecraft first
        // requires it to be an array or an object and throws a JsonSyntaxException when it is
        // missing.
        Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
        if (!json.has("result")) throw new com.google.gson.JsonSyntaxException("Missing result, expected to find a string or object");
        ItemStack result = json.get("result").isJsonObject() ? ShapedRecipe.m_151274_(json.getAsJsonObject("result"))
                : new ItemStack(Ingredient.item(GsonHelper.getAsString(json, "result")));
        float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
        int time = GsonHelper.getAsInt(json, "cookingtime", defaultCookingTime);
        return factory.create(id, GsonHelper.m_13851_(json, "group", ""), ingredient, result, experience, time);
    }

    @Override public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        String group = buf.m_130136_(32767);
        Ingredient ingredient = Ingredient.m_43940_(buf);
        ItemStack result = buf.m_130267_();
        return factory.create(id, group, ingredient, result, buf.readFloat(), buf.m_130242_());
    }

    @Override public void m_6178_(FriendlyByteBuf buf, T recipe) {
        buf.m_130070_(recipe.group);
        recipe.ingredient.m_43923_(buf);
        buf.m_130055_(recipe.result);
        buf.writeFloat(recipe.experience);
        buf.m_130130_(recipe.cookingTime);
    }

    public interface CookieBaker<T extends AbstractCookingRecipe> {
        T create(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }
}
