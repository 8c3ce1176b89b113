/*
 * Describes drying recipes to JEI on an 82x34 vanilla-texture background with one input and one
 * output slot. draw adds an arrow animated over the recipe's timer and a seconds label under it.
 * Arrows come from a cache keyed by timer that every drawn recipe shares, so equal timers reuse
 * one animation. The icon is built from the drying rack entry for WoodType.f_61830_.
 */
package com.raltaria.realminingmod.jei;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.recipes.DryingItemRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.config.Constants;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DryingRecipeCategory implements IRecipeCategory<DryingItemRecipe> {
	public static final ResourceLocation UID = new ResourceLocation("raltaria", "drying");

	public final IDrawable background;
	public final IDrawable icon;
	/**
	 * Keyed by timer because buildAnimated fixes the animation length when the arrow is created.
	 */
	private LoadingCache<Integer, IDrawableAnimated> cachedArrows;

	public DryingRecipeCategory(IGuiHelper helper) {
		background = helper.drawableBuilder(Constants.RECIPE_GUI_VANILLA, 0, 220, 82, 34).build();
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, ModItems.DRYING_RACKS.get(WoodType.f_61830_).get().m_7968_());
		// Keeps up to 25 distinct timers; Guava evicts entries past that, and getUnchecked reloads
		// them on demand.
		this.cachedArrows = CacheBuilder.newBuilder().maximumSize(25).build(new CacheLoader<Integer, IDrawableAnimated>() {
			@Override
			public IDrawableAnimated load(Integer dryTime) {
				// The 24x17 arrow region of the vanilla texture fills from the left over dryTime.
				return helper.drawableBuilder(Constants.RECIPE_GUI_VANILLA, 82, 128, 24, 17)
						.buildAnimated(dryTime, IDrawableAnimated.StartDirection.LEFT, false);
			}
		});
	}

	@Override
	public void draw(DryingItemRecipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
		IDrawableAnimated arrow = this.cachedArrows.getUnchecked(recipe.timer);
		// At (24, 8) the arrow sits between the input slot at x 1 and the output slot at x 61.
		arrow.draw(stack, 24, 8);

		// Integer division: a timer of 600 shows "30s", 50 shows "2s", and 19 shows "0s".
		String str = recipe.timer / 20 + "s";
		// Text x is (82 minus m_92895_ of str) / 2 - 5, shifted 5 left of centre, and y is 34 - 6
		// = 28.
		Minecraft.m_91087_().f_91062_.m_92883_(stack, str, (background.getWidth() - Minecraft.m_91087_().f_91062_.m_92895_(str)) / 2 - 5, background.getHeight() - 6, -8355712);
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
	public Class<? extends DryingItemRecipe> getRecipeClass() {
		return DryingItemRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.category.drying");
	}

	@Override
	public ResourceLocation getUid() {
		return UID;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, DryingItemRecipe recipe, IFocusGroup focuses) {
		builder.addSlot(RecipeIngredientRole.INPUT, 1, 9).addIngredients(recipe.ingredient).setSlotName(RaltaRiaJeiPlugin.INPUT);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9).addItemStack(recipe.result).setSlotName(RaltaRiaJeiPlugin.OUTPUT);
	}
}
