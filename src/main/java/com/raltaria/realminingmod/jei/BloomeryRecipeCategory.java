/*
 * Presents bloomery recipes in JEI, with up to several ingredients and results shown in two-column
 * grids. The constructor builds a padded background, an item icon, a static flame and a cache of
 * animated arrows. setRecipe places the slots, and draw then paints the flame, the arrow for the
 * recipe's timer, and the timer in seconds. The arrow cache is shared by every recipe this
 * category draws, so recipes with equal timers reuse one arrow.
 */
package com.raltaria.realminingmod.jei;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mojang.blaze3d.vertex.PoseStack;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.recipes.BloomerySmeltingRecipe;

import java.util.stream.IntStream;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.config.Constants;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BloomeryRecipeCategory implements IRecipeCategory<BloomerySmeltingRecipe> {
	/**
	 * getUid returns this, so "raltaria:bloomery" is how JEI tells this category apart from the
	 * others.
	 */
	public static final ResourceLocation UID = new ResourceLocation("raltaria", "bloomery");

	public final IDrawable background;
	public final IDrawable icon;
	/**
	 * Keyed by recipe timer, because an arrow's animation length is fixed when it is built.
	 */
	private LoadingCache<Integer, IDrawableAnimated> cachedArrows;
	private IDrawableStatic staticFlame;

	public BloomeryRecipeCategory(IGuiHelper helper) {
		// The 102x36 texture region gets 14 units of bottom padding, so getWidth is 102 and
		// getHeight is 50, leaving room under the slots for the time text.
		background = helper.drawableBuilder(RaltaRiaJeiPlugin.TEXTURE, 0, 0, 102, 36)
				.addPadding(0, 14, 0, 0)
				.build();
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, ModItems.BLOOMERY.get().m_7968_());
		staticFlame = helper.createDrawable(Constants.RECIPE_GUI_VANILLA, 82, 114, 14, 14);
		// Holds up to 25 timers; beyond that Guava evicts entries, and a later getUnchecked
		// rebuilds them through load.
		this.cachedArrows = CacheBuilder.newBuilder().maximumSize(25).build(new CacheLoader<Integer, IDrawableAnimated>() {
			@Override
			public IDrawableAnimated load(Integer bloomTime) {
				return helper.drawableBuilder(Constants.RECIPE_GUI_VANILLA, 82, 128, 24, 17)
						.buildAnimated(bloomTime, IDrawableAnimated.StartDirection.LEFT, false);
			}
		});
	}

	@Override
	public void draw(BloomerySmeltingRecipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
		// With width 102 the 14-wide flame starts at x 44, centred on 51.
		staticFlame.draw(stack, background.getWidth() / 2 - 7, 28);
		IDrawableAnimated arrow = this.cachedArrows.getUnchecked(recipe.timer);
		arrow.draw(stack, background.getWidth() - 63, 9);
		// Integer division: a timer of 200 prints "10s", 30 prints "1s", and anything under 20
		// prints "0s".
		String str = recipe.timer / 20 + "s";
		// Text x is (background width minus m_92895_ of str) / 2, and y is 50 - 6 = 44, inside the
		// bottom padding.
		Minecraft.m_91087_().f_91062_.m_92883_(stack, str, (background.getWidth() - Minecraft.m_91087_().f_91062_.m_92895_(str)) / 2, background.getHeight() - 6, -8355712);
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
	public Class<? extends BloomerySmeltingRecipe> getRecipeClass() {
		return BloomerySmeltingRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.category.bloomery");
	}

	@Override
	public ResourceLocation getUid() {
		return UID;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, BloomerySmeltingRecipe recipe, IFocusGroup focuses) {
		NonNullList<Ingredient> inputs = recipe.ingredients;
		NonNullList<ItemStack> outputs = recipe.results;
		
		// Inputs and outputs are laid out in two-column grids
		IntStream.range(0, inputs.size()).forEach(i -> {
			// Even indices use x 1 and odd ones x 19; indices 0 and 1 use row y 1 and later ones y
			// 19, so index 2 lands at (1, 19) and index 3 at (19, 19).
			int x = 1 + ((i % 2) == 0 ? 0 : 18);
			int y = 1 + (i < 2 ? 0 : 18);
			builder.addSlot(RecipeIngredientRole.INPUT, x, y).addIngredients(inputs.get(i)).setSlotName(RaltaRiaJeiPlugin.INPUT + "_" + i);
		});

		IntStream.range(0, outputs.size()).forEach(i -> {
			// The same grid moved to x 67, so the second result sits at (85, 1).
			int x = 67 + ((i % 2) == 0 ? 0 : 18);
			int y = 1 + (i < 2 ? 0 : 18);
			builder.addSlot(RecipeIngredientRole.OUTPUT, x, y).addItemStack(outputs.get(i)).setSlotName(RaltaRiaJeiPlugin.OUTPUT + "_" + i);
		});
	}
}
