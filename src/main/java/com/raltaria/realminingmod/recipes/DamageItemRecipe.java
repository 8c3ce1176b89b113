/*
 * Defines a shapeless crafting recipe whose damageable inputs are handed back with m_41773_ raised
 * by one instead of being used up, plus the serializer that builds it from JSON and moves it over
 * the network. The recipe keeps its own inputs and output beside those given to ShapelessRecipe,
 * and reads them when matching and when writing to the network. Matching counts the filled slots
 * and checks every ingredient against the container. m_7457_ passes the remaining-items work to
 * getRemainingItems, which decides slot by slot whether an item returns or is consumed. The
 * network writer and reader keep the same field order: group, ingredient count, ingredients,
 * result.
 */
package com.raltaria.realminingmod.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.raltaria.realminingmod.RaltaRiaMod;

import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class DamageItemRecipe extends ShapelessRecipe {

    /**
     * Kept here as well as in the superclass so that matching and m_6178_ can read the ingredients
     * directly; the JSON path never stores an ingredient for which m_43947_ is true.
     */
    private final NonNullList<Ingredient> inputs;
    private final ItemStack output;

    private DamageItemRecipe(ResourceLocation id, String group, ItemStack output,
                             NonNullList<Ingredient> inputs) {
        super(id, group, output, inputs);
        this.inputs = inputs;
        this.output = output;
    }

    /**
     * Gets the output without performing
     * {@link DamageItemRecipe#getRemainingItems(CraftingContainer)}
     */
    @Nonnull
    @Override
    public ItemStack m_5874_(CraftingContainer inv) {
        return this.output.m_41777_();
    }

    /**
     * Saves the durability of damageable items and adds the modified copy to the
     * returned item stack list
     */
    @Nonnull
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        // Holds one entry per container slot, each starting as ItemStack.f_41583_; empty slots and
        // slots with non-damageable items keep that value.
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(inv.m_6643_(),
                ItemStack.f_41583_);
        for (int i = 0; i < remainingItems.size(); ++i) {
            ItemStack stack = inv.m_8020_(i);
            // Only non-m_41619_, damageable stacks are handled, and a new Random is made for each
            // such slot on every call.
            if (!stack.m_41619_() && stack.m_41720_().isDamageable(stack)) {
                ItemStack damaged = stack.m_41777_();
                boolean shouldAttemptDmg = true;
                // Account for "unbreaking" enchantment
                Random random = new Random();
                int unbreakingLvl = EnchantmentHelper.m_44843_(Enchantments.f_44986_, damaged);
                if (unbreakingLvl > 0) {
                    // The roll is 1 to 5, and damage is applied only when the roll is above the
                    // level. Level 1 applies it 4 times in 5, level 3 2 times in 5, and level 5
                    // or higher never.
                    shouldAttemptDmg = 1 + random.nextInt(5) > unbreakingLvl;
                }
                if (shouldAttemptDmg) {
                    // Raises m_41773_ by exactly one when the roll allows it, never by more.
                    damaged.m_41721_(damaged.m_41773_() + 1);
                }
                // A stack is returned only while m_41773_ stays below m_41776_ after the damage.
                // With a value of 9 against 10 it becomes 10 and the slot is cleared.
                if (damaged.m_41773_() < damaged.m_41776_()) {
                    remainingItems.set(i, damaged);
                } else {
                    // Consume the item once its damage reaches the maximum damage
                    // allowed
                    remainingItems.set(i, ItemStack.f_41583_);
                }
            }
        }
        return remainingItems;
    }

    @Nonnull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return RaltaRiaMod.DAMAGE_ITEM_RECIPE;
    }

    @Override
    public boolean m_5818_(CraftingContainer inv, Level world) {
        boolean matches = true;
        // Counts the non-m_41619_ slots, so an extra stray item in the grid stops the match.
        int count = 0;
        for (int i = 0; i < inv.m_6643_(); ++i) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_()) {
                count++;
            }
        }
        // Each ingredient becomes the set of items from its m_43908_ stacks and is tested with
        // m_18949_; the first failure ends the loop.
        for (Ingredient ingredient : this.inputs) {
            Set<Item> items = Stream.of(ingredient.m_43908_())
                    .map(ItemStack::m_41720_).collect(Collectors.toSet());
            if (!inv.m_18949_(items)) {
                matches = false;
                break;
            }
        }
        // Both conditions must hold: with two ingredients and three filled slots the result is
        // false even when every ingredient check passed.
        return count == this.inputs.size() && matches;
    }

    @Nonnull
    @Override
    public NonNullList m_7457_(CraftingContainer container) {
        return this.getRemainingItems(container);
    }

    public static class Serializer
            extends ForgeRegistryEntry<RecipeSerializer<?>>
            implements RecipeSerializer<DamageItemRecipe> {
        private static NonNullList<Ingredient> readIngredients(
                JsonArray jsonArray) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (int i = 0; i < jsonArray.size(); ++i) {
                Ingredient ingredient = Ingredient.m_43917_(jsonArray.get(i));
                // Ingredients for which m_43947_ is true are skipped, so the list can be shorter
                // than the JSON array.
                if (!ingredient.m_43947_()) {
                    ingredients.add(ingredient);
                }
            }
            return ingredients;
        }

        @Nonnull
        @Override
        public DamageItemRecipe m_6729_(@Nonnull ResourceLocation location,
                                        @Nonnull JsonObject json) {
            // group falls back to an empty string when the JSON has no such field.
            String group = GsonHelper.m_13851_(json, "group", "");
            NonNullList<Ingredient> ingredients = readIngredients(
                    GsonHelper.m_13933_(json, "ingredients"));
            // Checked after filtering, so an array whose entries were all skipped also fails here.
            if (ingredients.isEmpty()) {
                throw new JsonParseException("No ingredients for natural-progression:damage_tools");
            }
            ItemStack result = ShapedRecipe
                    .m_151274_(GsonHelper.m_13930_(json, "result"));
            return new DamageItemRecipe(location, group, result, ingredients);
        }

        @Override
        public DamageItemRecipe m_8005_(@Nonnull ResourceLocation location,
                                        @Nonnull FriendlyByteBuf buf) {
            // Fields are read in the exact order m_6178_ writes them; changing the order on only
            // one side would misread the buffer.
            String group = buf.m_130136_(Short.MAX_VALUE);
            int count = buf.m_130242_();
            // Prefilled with count entries so each index can be set in turn; unlike
            // readIngredients, this path drops no entries.
            NonNullList<Ingredient> ingredients = NonNullList
                    .m_122780_(count, Ingredient.f_43901_);
            for (int index = 0; index < ingredients.size(); ++index) {
                ingredients.set(index, Ingredient.m_43940_(buf));
            }
            ItemStack result = buf.m_130267_();
            return new DamageItemRecipe(location, group, result, ingredients);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, DamageItemRecipe recipe) {
            // The value of m_6076_ is written first, and the reader takes it back as the group.
            buf.m_130070_(recipe.m_6076_());
            buf.m_130130_(recipe.inputs.size());
            for (Ingredient ingredient : recipe.inputs) {
                ingredient.m_43923_(buf);
            }
            buf.m_130055_(recipe.output);
        }
    }
}
