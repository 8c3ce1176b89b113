/*
 * Describes brick-form recipes to JEI as one ingredient turned into one result, with no custom
 * drawing. The background is an 82x34 region of JEI's vanilla recipe texture, and the icon is an
 * ItemStack of the brick form item.
 */
package com.raltaria.realminingmod.jei;

import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.recipes.BrickFormRecipe;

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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BrickFormRecipeCategory implements IRecipeCategory<BrickFormRecipe> {
	/**
	 * getUid returns this, and it must differ from the ids of the other categories registered with
	 * JEI.
	 */
	public static final ResourceLocation UID = new ResourceLocation("raltaria", "brickform");

	public final IDrawable background;
	public final IDrawable icon;

	public BrickFormRecipeCategory(IGuiHelper helper) {
		// No padding is added, so getWidth and getHeight stay 82 and 34.
		background = helper.drawableBuilder(Constants.RECIPE_GUI_VANILLA, 0, 220, 82, 34).build();
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, ModItems.BRICKFORM.get().m_7968_());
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
	public Class<? extends BrickFormRecipe> getRecipeClass() {
		return BrickFormRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.category.brickform");
	}

	@Override
	public ResourceLocation getUid() {
		return UID;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, BrickFormRecipe recipe, IFocusGroup focuses) {
		// Input at (1, 9) and output at (61, 9) share one row. The slot names are the plain INPUT
		// and OUTPUT constants, without the index suffix the bloomery grid adds.
		builder.addSlot(RecipeIngredientRole.INPUT, 1, 9).addIngredients(recipe.ingredient).setSlotName(RaltaRiaJeiPlugin.INPUT);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9).addItemStack(recipe.result).setSlotName(RaltaRiaJeiPlugin.OUTPUT);
	}
}
