// Stand-in for Minecraft's ShapelessRecipe (not the real game): each ingredient takes one filled slot, in any order.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id; this.group = group; this.result = result; this.ingredients = ingredients;
    }

    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.SHAPELESS_RECIPE; }
    @Override public String m_6076_() { return group; }
    @Override public ItemStack m_8043_() { return result; }
    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
    @Override public ItemStack m_5874_(CraftingContainer inv) { return result.m_41777_(); }
    @Override public boolean m_8004_(int width, int height) { return width * height >= ingredients.size(); }

    @Override public boolean m_5818_(CraftingContainer inv, Level level) {
        List<ItemStack> filled = new ArrayList<>();
        for (int i = 0; i < inv.m_6643_(); i++) if (!inv.m_8020_(i).m_41619_()) filled.add(inv.m_8020_(i));
        return filled.size() == ingredients.size() && assign(filled, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> filled, int i, boolean[] used) {
        if (i == filled.size()) return true;
        for (int j = 0; j < ingredients.size(); j++) {
            if (used[j] || !ingredients.get(j).test(filled.get(i))) continue;
            used[j] = true;
            if (assign(filled, i + 1, used)) return true;
            used[j] = false;
        }
        return false;
    }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapelessRecipe> {
        @Override public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (var e : GsonHelper.m_13933_(json, "ingredients")) {
                Ingredient ingredient = Ingredient.m_43917_(e);
                if (!ingredient.m_43947_()) ingredients.add(ingredient);
            }
            if (ingredients.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
            if (ingredients.size() > 9) throw new JsonParseException("Too many ingredients for shapeless recipe");
            return new ShapelessRecipe(id, GsonHelper.m_13851_(json, "group", ""), ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")), ingredients);
        }

        @Override public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130136_(32767);
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(buf.m_130242_(), Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); i++) ingredients.set(i, Ingredient.m_43940_(buf));
            return new ShapelessRecipe(id, group, buf.m_130267_(), ingredients);
        }

        @Override public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
            buf.m_130070_(recipe.group);
            buf.m_130130_(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
