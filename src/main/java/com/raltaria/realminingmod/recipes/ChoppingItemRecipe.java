/*
 * Describes a chopping recipe that turns one ingredient into one result stack. Its serializer
 * handles JSON, with an "ingredient" object and a "result" object, and the network, with the
 * ingredient followed by the result. Matching reads only slot 0 of the container, and m_7527_
 * exposes the single ingredient as a one-element list for code that expects a list.
 */
package com.raltaria.realminingmod.recipes;

import com.google.gson.JsonObject;
import com.raltaria.realminingmod.RaltaRiaMod;

import net.minecraft.core.NonNullList;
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

public class ChoppingItemRecipe implements Recipe<Container> {

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ChoppingItemRecipe> {

		@Override
		public ChoppingItemRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
			Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
			ItemStack itemstack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
			return new ChoppingItemRecipe(recipeId, ingredient, itemstack);
		}

		@Override
		public ChoppingItemRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
			// Mirrors m_6178_, so the ingredient must be read before the result.
			Ingredient ingredient = Ingredient.m_43940_(buffer);
			ItemStack itemstack = buffer.m_130267_();
			return new ChoppingItemRecipe(recipeId, ingredient, itemstack);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, ChoppingItemRecipe recipe) {
			recipe.ingredient.m_43923_(buffer);
			buffer.m_130055_(recipe.result);
		}

	}

	/**
	 * The final references never change after construction, but the result stack itself can still
	 * be altered through what m_8043_ returns.
	 */
	public final ResourceLocation id;
	public final Ingredient ingredient;
	public final ItemStack result;

	public ChoppingItemRecipe(ResourceLocation loc, Ingredient ingr, ItemStack stack) {
		this.id = loc;
		this.ingredient = ingr;
		this.result = stack;
	}

	@Override
	public ItemStack m_5874_(Container inv) {
		// Returns a copy so that using the output never changes the stored result.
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
	public NonNullList<Ingredient> m_7527_() {
		// first argument is the list's default value, the rest are the elements
		return NonNullList.m_122783_(Ingredient.f_43901_, this.ingredient);
	}

	@Override
	public ItemStack m_8043_() {
		return result;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return RaltaRiaMod.CHOPPING_ITEM_RECIPE;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RaltaRiaMod.CHOPPING;
	}

	@Override
	public boolean m_5598_() {
		return true;
	}

	@Override
	public boolean m_5818_(Container container, Level levelIn) {
		// Needs the ingredient to accept slot 0 and slot 0's count to reach the count of the
		// ingredient's first listed stack. For example, with a first stack of 2, a slot holding 1
		// fails and a slot holding 2 or more passes. Other slots are not checked.
		return ingredient.test(container.m_8020_(0)) && container.m_8020_(0).m_41613_() >= ingredient.m_43908_()[0].m_41613_();
	}
}
