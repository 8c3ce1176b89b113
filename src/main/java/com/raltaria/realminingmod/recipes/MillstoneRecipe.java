/*
 * Describes a single-input recipe of the RaltaRiaMod.MILLSTONE type, holding one ingredient, a
 * result stack and an integer timer, with a serializer that reads it from JSON or a network buffer
 * and writes it back. A container matches only through slot 0, which must pass the ingredient test
 * and carry at least the m_41613_ of the first stack the ingredient lists. Writing and reading
 * over the network both go ingredient, result, timer, so the two sides must change together.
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

public class MillstoneRecipe implements Recipe<Container> {
    public final ResourceLocation id;
    public final Ingredient ingredient;
    public final ItemStack result;
    /**
     * Parsed from the JSON "timer" field and carried over the network as a plain int.
     */
    public final int timer;

    public static class Serializer
            extends ForgeRegistryEntry<RecipeSerializer<?>>
            implements RecipeSerializer<MillstoneRecipe> {
        @Override
        public MillstoneRecipe m_6729_(ResourceLocation location,
                                       JsonObject json) {
            Ingredient ingredient = Ingredient
                    .m_43917_(GsonHelper.m_13930_(json, "ingredient"));
            ItemStack itemstack = ShapedRecipe
                    .m_151274_(GsonHelper.m_13930_(json, "result"));
            int timer = GsonHelper.m_13927_(json, "timer");
            return new MillstoneRecipe(location, ingredient, itemstack, timer);
        }

        @Override
        public MillstoneRecipe m_8005_(ResourceLocation location,
                                       FriendlyByteBuf buf) {
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack itemstack = buf.m_130267_();
            // Read order follows m_6178_: ingredient, result, then a four-byte int timer.
            int timer = buf.readInt();
            return new MillstoneRecipe(location, ingredient, itemstack, timer);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MillstoneRecipe recipe) {
            recipe.ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
            buf.writeInt(recipe.timer);
        }
    }

    public MillstoneRecipe(ResourceLocation id, Ingredient input,
                           ItemStack output, int timer) {
        this.id = id;
        this.ingredient = input;
        this.result = output;
        this.timer = timer;
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return this.result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any width and height, because no grid shape is involved.
        return true;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Returns the single ingredient as a list of length one.
        return NonNullList.m_122783_(ingredient, new Ingredient[0]);
    }

    @Override
    public ItemStack m_8043_() {
        return this.result;
    }

    @Override
    public RecipeSerializer m_7707_() {
        return RaltaRiaMod.MILLSTONE_RECIPE;
    }

    @Override
    public RecipeType m_6671_() {
        return RaltaRiaMod.MILLSTONE;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Example: if the first m_43908_ stack has m_41613_ 2, a slot 0 stack passing the test
        // with 1 does not match while one with 2 or more does; no other slot is checked.
        return this.ingredient.test(container.m_8020_(0)) &&
                container.m_8020_(0).m_41613_() >=
                    this.ingredient.m_43908_()[0].m_41613_();
    }
}
