/*
 * Defines a multi-input, multi-output bloomery recipe with a timer, along with its serializer.
 * Recipes are read from JSON through readIngredients and readStacks, and they pass between server
 * and client through the buffer methods in Serializer. m_5818_ matches a recipe against a
 * container: each ingredient must be present in sufficient count in some slot, and the number of
 * filled slots must equal the ingredient count. assembleList hands out the outputs as copies,
 * since the single-stack result methods return only a constant.
 */
package com.raltaria.realminingmod.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltaria.realminingmod.RaltaRiaMod;

import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class BloomerySmeltingRecipe implements Recipe<Container> {

	/**
	 * Builds the list in JSON array order and drops any entry for which m_43947_ is true, so the
	 * list can be shorter than the array. For example, a three-entry array with one such entry
	 * yields two ingredients, and m_5818_ then needs exactly two filled slots.
	 */
	private static NonNullList<Ingredient> readIngredients(JsonArray jsonArray) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();

        for(int i = 0; i < jsonArray.size(); ++i) {
            Ingredient ingredient = Ingredient.m_43917_(jsonArray.get(i));
            if (!ingredient.m_43947_()) {
                ingredients.add(ingredient);
            }
        }

        return ingredients;
    }

	/**
	 * Filters result stacks the same way readIngredients filters ingredients: each array element
	 * must be a JSON object, and stacks for which m_41619_ is true are left out.
	 */
	private static NonNullList<ItemStack> readStacks(JsonArray jsonArray) {
        NonNullList<ItemStack> stacks = NonNullList.m_122779_();

        for(int i = 0; i < jsonArray.size(); ++i) {
            ItemStack stack = ShapedRecipe.m_151274_(jsonArray.get(i).getAsJsonObject());
            if (!stack.m_41619_()) {
                stacks.add(stack);
            }
        }

        return stacks;
    }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<BloomerySmeltingRecipe> {

        @Override
        public BloomerySmeltingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // The JSON is read as an "ingredients" array, a "results" array and an integer
            // "timer", in that order, before the recipe is built.
            NonNullList<Ingredient> ingredients = readIngredients(GsonHelper.m_13933_(json, "ingredients"));
            NonNullList<ItemStack> results = readStacks(GsonHelper.m_13933_(json, "results"));
            int timer = GsonHelper.m_13927_(json,"timer");
            return new BloomerySmeltingRecipe(recipeId, ingredients, results, timer);
        }

        @Override
        public BloomerySmeltingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {

            // Reads fields in exactly the order m_6178_ writes them: ingredient count, result
            // count, all ingredients, all results, then the timer. Changing one side without the
            // other misaligns the buffer.
            int ingredientCount = buffer.m_130242_();
            int resultCount = buffer.m_130242_();
            // Pre-filled to size ingredientCount so that set(k) has a slot for every index.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);

            for(int k = 0; k < ingredientCount; ++k) {
                inputs.set(k, Ingredient.m_43940_(buffer));
            }

            // Pre-filled for the same reason as inputs, and then each slot is overwritten.
            NonNullList<ItemStack> outputs = NonNullList.m_122780_(resultCount, ItemStack.f_41583_);

            for(int k = 0; k < resultCount; ++k) {
                outputs.set(k, buffer.m_130267_());
            }
            // The timer is written with writeInt rather than the method used for the counts, so it
            // must be read back with readInt.
            int timer = buffer.readInt();
            return new BloomerySmeltingRecipe(recipeId, inputs, outputs, timer);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, BloomerySmeltingRecipe recipe) {
            // Both counts go first so that the reader can size its lists before reading any
            // element.
            buffer.m_130130_(recipe.ingredients.size());
            buffer.m_130130_(recipe.results.size());

            for(Ingredient element : recipe.ingredients) {
                element.m_43923_(buffer);
            }

            for(ItemStack element : recipe.results) {
                buffer.m_130055_(element);
            }
            buffer.writeInt(recipe.timer);
        }
    }

    public final ResourceLocation id;
    public final NonNullList<Ingredient> ingredients;
    public final NonNullList<ItemStack> results;
    /**
     * Comes from the JSON "timer" key and crosses the network as a plain int.
     */
    public final int timer;

    public BloomerySmeltingRecipe(ResourceLocation id, NonNullList<Ingredient> inputs, NonNullList<ItemStack> outputs, int timer) {
        this.id = id;
        this.ingredients = inputs;
        this.results = outputs;
        this.timer = timer;
    }

    @Override
    public ItemStack m_5874_(Container inv) {
        // Always returns the shared constant stack; the real outputs come from assembleList,
        // because this recipe can yield several stacks.
        return ItemStack.f_41583_;
    }

    // copies of all result stacks
    public NonNullList<ItemStack> assembleList(Container inv) {
        // The container argument is not consulted, and the combiner that merges two partial lists
        // only runs when the stream is parallel.
        return this.getOutputs().stream().map(ItemStack::m_41777_).collect(Collector.of(NonNullList::m_122779_, NonNullList::add, (left, right) -> {
            left.addAll(right);
            return left;
        }));
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    public NonNullList<ItemStack> getOutputs() {
        // Returns the stored list itself, so a caller that changes it changes the recipe;
        // assembleList copies the stacks instead.
        return results;
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RaltaRiaMod.BLOOMERY_SMELTING_RECIPE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RaltaRiaMod.BLOOMERY_SMELTING;
    }

    /**
     * Returns true as soon as any single slot holds one of the given items with a count of at
     * least quantity. Counts across slots are not summed, so two slots holding 1 each do not
     * satisfy a quantity of 2.
     */
    public boolean hasAnyOfIncludingCount(Container inv, Set<Item> items, int quantity) {
        for(int i = 0; i < inv.m_6643_(); ++i) {
            ItemStack itemstack = inv.m_8020_(i);
            if(items.contains(itemstack.m_41720_()) && itemstack.m_41613_() >= quantity)
                return true;
        }
        return false;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    @Override
    public boolean m_5818_(Container inv, Level levelIn) {
        int filledSlots = 0;
        boolean matches = true;

        // find the number of non-empty slots
        for(int j = 0; j < inv.m_6643_(); ++j) {
            if(!inv.m_8020_(j).m_41619_()) {
                ++filledSlots;
            }
        }

        // if it can match all ingredients, and the number of non-empty slots is the same, then it can match the recipe
        for(Ingredient ingredient : this.ingredients) {
            // The required quantity is the count of the ingredient's first listed stack. Example:
            // ingredients A×2 and B×1 against slots holding 3 A and 1 B give two filled slots and
            // both ingredients satisfied, so the recipe matches. A third non-empty slot of
            // anything fails the count check, and one slot may satisfy several ingredients.
            Set<Item> items = Stream.of(ingredient.m_43908_()).map(ItemStack::m_41720_).collect(Collectors.toSet());
            if(!hasAnyOfIncludingCount(inv, items, Stream.of(ingredient.m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41613_())) {
                matches = false;
                break;
            }
        }

        // Both conditions are needed: the ingredient checks alone would accept extra items in
        // other slots, and the slot count alone would ignore which items are present.
        return filledSlots == this.ingredients.size() && matches;
    }
}
