// Stand-in for Minecraft's ShapedRecipe (not the real game): only the result reader the mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe {
    /** {"item": id, "count": n (default 1)}. */
    public static ItemStack m_151274_(JsonObject json) {
        ItemStack stack = new ItemStack(Ingredient.item(GsonHelper.getAsString(json, "item")));
        if (json.has("data")) throw new JsonParseException("Disallowed data tag found");
        int count = GsonHelper.getAsInt(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        stack.m_41764_(count);
        return stack;
    }
}
