/*
 * Describes chopping recipes to JEI as one ingredient turned into one result, on the same 82x34
 * vanilla-texture region the brick form category uses. The icon is built from the chopping block
 * entry for WoodType.f_61830_. No draw override is present, so no timer or arrow appears.
 */
package com.raltaria.realminingmod.jei;

import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.recipes.ChoppingItemRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.config.Constants;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChoppingRecipeCategory implements IRecipeCategory<ChoppingItemRecipe> {
	/**
	 * getUid returns this, so "raltaria:chopping" must stay unique among the registered
	 * categories.
	 */
	public static final ResourceLocation UID = new ResourceLocation("raltaria", "chopping");

	public final IDrawable background;
	public final IDrawable icon;

	public ChoppingRecipeCategory(IGuiHelper helper) {
		background = helper.drawableBuilder(Constants.RECIPE_GUI_VANILLA, 0, 220, 82, 34).build();
		// CHOPPING_BLOCKS is looked up by wood type, and only the f_61830_ entry is used as the
		// category icon.
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, ModItems.CHOPPING_BLOCKS.get(WoodType.f_61830_).get().m_7968_());
	}

	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public Class<? extends ChoppingItemRecipe> getRecipeClass() {
		return ChoppingItemRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.category.chopping");
	}

	@Override
	public ResourceLocation getUid() {
		return UID;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, ChoppingItemRecipe recipe, IFocusGroup focuses) {
		// The input slot at (1, 9) and the output slot at (61, 9) sit on one row 60 units apart,
		// named with the shared INPUT and OUTPUT constants.
		builder.addSlot(RecipeIngredientRole.INPUT, 1, 9).addIngredients(recipe.ingredient).setSlotName(RaltaRiaJeiPlugin.INPUT);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9).addItemStack(recipe.result).setSlotName(RaltaRiaJeiPlugin.OUTPUT);
	}
}
