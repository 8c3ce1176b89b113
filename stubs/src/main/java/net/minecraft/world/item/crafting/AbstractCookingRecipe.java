// Stand-in for Minecraft's AbstractCookingRecipe (not the real game): one ingredient cooked into a result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> type;
    protected final ResourceLocation id;
    protected final String group;
    protected final Ingredient ingredient;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.type = type; this.id = id; this.group = group; this.ingredient = ingredient;
        this.result = result; this.experience = experience; this.cookingTime = cookingTime;
    }

    @Override public boolean m_5818_(Container inv, Level level) { return ingredient.test(inv.m_8020_(0)); }
    @Override public ItemStack m_5874_(Container inv) { return result.m_41777_(); }
    @Override public boolean m_8004_(int width, int height) { return true; }
    /**
     * This uses NonNullList.m_122783_ where Minecraft builds the list with NonNullList.create and
     * then adds the ingredient, so its list can grow; both hold only this one ingredient.
     */
    @Override public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, ingredient); }
    @Override public ItemStack m_8043_() { return result; }
    @Override public String m_6076_() { return group; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeType<?> m_6671_() { return type; }
}
