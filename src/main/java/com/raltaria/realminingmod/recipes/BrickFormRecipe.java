/*
 * A single-ingredient, single-output recipe for the brick form. Its serializer reads it from JSON
 * with an "ingredient" object and a "result" object, and sends it over the network as the
 * ingredient followed by the result stack. Matching looks only at container slot 0, which must
 * pass the ingredient test and hold at least the count of the ingredient's first listed stack.
 */
package com.raltaria.realminingmod.recipes;

import com.google.gson.JsonObject;
import com.raltaria.realminingmod.RaltaRiaMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class BrickFormRecipe implements Recipe<Container> {

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<BrickFormRecipe> {

		@Override
		public BrickFormRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {

			Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
			ItemStack itemstack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
			return new BrickFormRecipe(recipeId, ingredient, itemstack);
		}

		@Override
		public BrickFormRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {

			// Reads in the same order m_6178_ writes: ingredient first, then result.
			Ingredient ingredient = Ingredient.m_43940_(buffer);
			ItemStack itemstack = buffer.m_130267_();
			return new BrickFormRecipe(recipeId, ingredient, itemstack);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, BrickFormRecipe recipe) {

			recipe.ingredient.m_43923_(buffer);
			buffer.m_130055_(recipe.result);
		}

	}

	/**
	 * These fields are not final, unlike those of the other recipe classes here, so any holder of
	 * the recipe can replace them.
	 */
	public ResourceLocation id;
	public Ingredient ingredient;
	public ItemStack result;

	public BrickFormRecipe(ResourceLocation loc, Ingredient ingr, ItemStack stack) {
		this.id = loc;
		this.ingredient = ingr;
		this.result = stack;
	}

	@Override
	public ItemStack m_5874_(Container inv) {
		// Returns a copy so that the caller can alter or consume the stack without changing
		// result, whereas m_8043_ returns result itself.
		return result.m_41777_();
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
	public ItemStack m_8043_() {
		return result;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return RaltaRiaMod.BRICKFORM_RECIPE;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RaltaRiaMod.BRICKFORM;
	}

	@Override
	public boolean m_5818_(Container inv, Level levelIn) {
		// Example: an ingredient whose first stack holds 4 items matches when slot 0 has 5
		// accepted items but not when it has 3. Slots other than 0 are ignored.
		return this.ingredient.test(inv.m_8020_(0)) && inv.m_8020_(0).m_41613_() >= this.ingredient.m_43908_()[0].m_41613_();
	}

}
