/*
 * Describes millstone recipes to JEI using the mod's own texture. The background is an 82x34
 * region starting at y 36, and draw overlays an 18x18 gear animated over the recipe's timer plus a
 * seconds label. Gear drawables are cached by timer and shared across all drawn recipes, and
 * setRecipe places one input and one output slot on a single row.
 */
package com.raltaria.realminingmod.jei;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.recipes.MillstoneRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MillstoneRecipeCategory implements IRecipeCategory<MillstoneRecipe> {
	/**
	 * getUid returns this, so "raltaria:millstone" must not repeat in another category.
	 */
	public static final ResourceLocation UID = new ResourceLocation("raltaria", "millstone");

	public final IDrawable background;
	public final IDrawable icon;
	/**
	 * Keyed by recipe timer, since each gear's animation span is fixed at build time.
	 */
	private LoadingCache<Integer, IDrawableAnimated> cachedGears;

	public MillstoneRecipeCategory(IGuiHelper helper) {
		// A region at (0, 36) of the plugin's texture with no padding, so getWidth is 82 and
		// getHeight is 34.
		background = helper.drawableBuilder(RaltaRiaJeiPlugin.TEXTURE, 0, 36, 82, 34).build();
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, ModItems.MILLSTONE.get().m_7968_());

		// Holds at most 19 timers; once more are seen, Guava evicts some and load rebuilds them
		// later.
		this.cachedGears = CacheBuilder.newBuilder().maximumSize(19).build(new CacheLoader<Integer, IDrawableAnimated>() {
			@Override
			public IDrawableAnimated load(Integer time) {
				// The 18x18 gear region at (0, 69) is revealed from the left over time.
				return helper.drawableBuilder(RaltaRiaJeiPlugin.TEXTURE, 0, 69, 18, 18)
						.buildAnimated(time, IDrawableAnimated.StartDirection.LEFT, false);
			}
		});
	}

	@Override
	public void draw(MillstoneRecipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
		IDrawableAnimated gears = this.cachedGears.getUnchecked(recipe.timer);
		// Drawn at (28, 7), between the input at x 1 and the output at x 61.
		gears.draw(stack, 28, 7);
		
		// Integer division: 100 gives "5s" and 39 gives "1s".
		String str = recipe.timer / 20 + "s";
		// Same placement as the drying label: x is (82 minus m_92895_ of str) / 2 - 5, and y is
		// 28.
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
	public Class<? extends MillstoneRecipe> getRecipeClass() {
		return MillstoneRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.category.millstone");
	}

	@Override
	public ResourceLocation getUid() {
		return UID;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, MillstoneRecipe recipe, IFocusGroup focuses) {
		// One input at (1, 9) and one output at (61, 9), named with the unsuffixed INPUT and
		// OUTPUT constants.
		builder.addSlot(RecipeIngredientRole.INPUT, 1, 9).addIngredients(recipe.ingredient).setSlotName(RaltaRiaJeiPlugin.INPUT);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9).addItemStack(recipe.result).setSlotName(RaltaRiaJeiPlugin.OUTPUT);
	}
}
