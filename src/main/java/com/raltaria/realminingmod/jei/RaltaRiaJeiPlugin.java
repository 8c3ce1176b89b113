/*
 * Connects the mod's five custom recipe types to JEI so that their recipes appear in its viewer.
 * JEI calls registerCategories first, which builds one category per type from the shared gui
 * helper and keeps each category in a static field. registerRecipeCatalysts then ties the mod's
 * blocks to those categories. registerRecipes fetches the recipes of each type through
 * getRecipesFor and files them under the matching category uid. The static fields are the state
 * shared between these calls, so the later two calls depend on the first having run.
 */
package com.raltaria.realminingmod.jei;

import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.recipes.BloomerySmeltingRecipe;
import com.raltaria.realminingmod.recipes.BrickFormRecipe;
import com.raltaria.realminingmod.recipes.ChoppingItemRecipe;
import com.raltaria.realminingmod.recipes.DryingItemRecipe;
import com.raltaria.realminingmod.recipes.MillstoneRecipe;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only, because getRecipesFor reaches the recipes through the Minecraft client class, which
 * does not exist on a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
@JeiPlugin
public class RaltaRiaJeiPlugin implements IModPlugin {

    /**
     * Null until registerCategories runs, and both later registration methods read these fields,
     * so they must not be used before then.
     */
    @Nullable
    public static IRecipeCategory<ChoppingItemRecipe> chopping_category;

    @Nullable
    public static IRecipeCategory<DryingItemRecipe> drying_category;

    @Nullable
    public static IRecipeCategory<MillstoneRecipe> millstone_category;

    @Nullable
    public static IRecipeCategory<BloomerySmeltingRecipe> bloomery_category;

    @Nullable
    public static IRecipeCategory<BrickFormRecipe> brickform_category;

    /**
     * Returned by getPluginUid as this plugin's id, and it shares the "raltaria" namespace with
     * TEXTURE.
     */
    public static final ResourceLocation UID = new ResourceLocation("raltaria", "raltaria");

    public static final ResourceLocation TEXTURE = new ResourceLocation("raltaria", "textures/gui/raltaria_gui.png");

    public static final String INPUT = "input_slot";
    public static final String OUTPUT = "output_slot";

    /**
     * Looks up all recipes of the given type starting from the Minecraft client class;
     * registerRecipes calls it once per recipe type, passing the types registered on RaltaRiaMod.
     */
    public static <T extends Recipe<Container>> List<T> getRecipesFor(RecipeType<T> type) {
        return Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(type);
    }

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each category gets the same gui helper from JEI, and all five must be built before
        // addRecipeCategories, which takes them in one call.
        chopping_category = new ChoppingRecipeCategory(registration.getJeiHelpers().getGuiHelper());
        drying_category = new DryingRecipeCategory(registration.getJeiHelpers().getGuiHelper());
        brickform_category = new BrickFormRecipeCategory(registration.getJeiHelpers().getGuiHelper());
        bloomery_category = new BloomeryRecipeCategory(registration.getJeiHelpers().getGuiHelper());
        millstone_category = new MillstoneRecipeCategory(registration.getJeiHelpers().getGuiHelper());
        registration.addRecipeCategories(chopping_category, drying_category, brickform_category, bloomery_category, millstone_category);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Each chopping block variant in CHOPPING_BLOCKS, and likewise each drying rack, becomes a
        // catalyst for one shared category, so every variant lists the same recipes. The category
        // is dereferenced without a check, so this relies on registerCategories having filled it.
        ModItems.CHOPPING_BLOCKS.values().forEach(reg -> registration.addRecipeCatalyst(reg.get().m_7968_(), chopping_category.getUid()));
        ModItems.DRYING_RACKS.values().forEach(reg -> registration.addRecipeCatalyst(reg.get().m_7968_(), drying_category.getUid()));
        // Brick form, bloomery and millstone each have a single item, so each of their categories
        // gets one catalyst.
        registration.addRecipeCatalyst(ModItems.BRICKFORM.get().m_7968_(), brickform_category.getUid());
        registration.addRecipeCatalyst(ModItems.BLOOMERY.get().m_7968_(), bloomery_category.getUid());
        registration.addRecipeCatalyst(ModItems.MILLSTONE.get().m_7968_(), millstone_category.getUid());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {

        // Fails at once with a NullPointerException if registerCategories has not filled a field,
        // instead of failing later inside a getUid call.
        Objects.requireNonNull(chopping_category);
        Objects.requireNonNull(drying_category);
        Objects.requireNonNull(brickform_category);
        Objects.requireNonNull(bloomery_category);
        Objects.requireNonNull(millstone_category);

        // Each call pairs a recipe type with a category uid, and the two must match or the recipes
        // show under the wrong category.
        registration.addRecipes(getRecipesFor(RaltaRiaMod.CHOPPING), chopping_category.getUid());
        registration.addRecipes(getRecipesFor(RaltaRiaMod.DRYING), drying_category.getUid());
        registration.addRecipes(getRecipesFor(RaltaRiaMod.BRICKFORM), brickform_category.getUid());
        registration.addRecipes(getRecipesFor(RaltaRiaMod.BLOOMERY_SMELTING), bloomery_category.getUid());
        registration.addRecipes(getRecipesFor(RaltaRiaMod.MILLSTONE), millstone_category.getUid());

    }
}
