/*
 * Checks the damage_tools crafting recipe type, where a tool such as the saw goes back into the
 * grid with added damage instead of being used up. grid fills a 3 by 3 crafting container from its
 * first slot, recipe looks up a match through a level's recipe manager, and saw builds a saw with
 * a set damage. The tests cover the crafted result and remaining items, a saw at or near its
 * maximum damage, Unbreaking, strict ingredient matching, and a JSON recipe that is refused
 * because it has no ingredients.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.raltaria.realminingmod.items.ModItems;

import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class DamageToolsTest extends GameTestBase {

    private static CraftingContainer grid(ItemStack... stacks) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        // The stacks fill slots 0, 1, 2 and onward; any slot not given stays empty.
        for (int i = 0; i < stacks.length; i++) grid.setItem(i, stacks[i]);
        return grid;
    }

    /**
     * The server and the client each have their own recipe manager, so the side passed in decides
     * which one is asked.
     */
    private static Optional<CraftingRecipe> recipe(Level side, CraftingContainer grid) {
        return side.m_7465_().m_44015_(RecipeType.CRAFTING, grid, side);
    }

    private static ItemStack saw(int damage) {
        ItemStack saw = new ItemStack(ModItems.SAW.get());
        saw.m_41721_(damage);
        return saw;
    }

    @Test
    void aFreshSawCutsALogAndComesBackWithOneDamage() {
        CraftingContainer grid = grid(new ItemStack(Items.OAK_LOG), saw(0));
        CraftingRecipe recipe = recipe(level, grid).orElseThrow();
        assertEquals("4 oak_plank", recipe.m_5874_(grid).toString());
        // The remaining items list has one entry per grid slot, which makes 9 here.
        List<ItemStack> stays = recipe.m_7457_(grid);
        assertEquals(9, stays.size());
        assertTrue(stays.get(0).m_41619_(), "the log is used up");
        assertSame(ModItems.SAW.get(), stays.get(1).m_41720_());
        assertEquals(1, stays.get(1).m_41773_());
        // The client, which got the recipe through its network form, finds it as well.
        assertTrue(recipe(level.client(), grid).isPresent());
    }

    @Test
    void aSawAtItsMaximumDamageIsUsedUp() {
        // A saw whose damage equals its maximum, 250.
        ItemStack saw = saw(saw(0).m_41776_());
        assertEquals(250, saw.m_41773_());
        CraftingContainer grid = grid(saw, new ItemStack(Items.OAK_LOG));
        // At 250, and at 249 where this use brings the damage to 250, the saw is not among the
        // remaining items.
        assertTrue(recipe(level, grid).orElseThrow().m_7457_(grid).stream().allMatch(ItemStack::m_41619_));
        CraftingContainer lastUse = grid(saw(249), new ItemStack(Items.OAK_LOG));
        assertTrue(recipe(level, lastUse).orElseThrow().m_7457_(lastUse).stream().allMatch(ItemStack::m_41619_));
    }

    @Test
    void unbreakingVKeepsTheSawUndamaged() {
        CompoundTag unbreaking = new CompoundTag();
        unbreaking.m_128359_("id", "minecraft:unbreaking");
        unbreaking.m_128405_("lvl", 5);
        ListTag enchantments = new ListTag();
        enchantments.add(unbreaking);
        ItemStack saw = saw(0);
        saw.getOrCreateTag().m_128365_("Enchantments", enchantments);
        // Ten crafts in a row, each one putting the returned saw into the next grid.
        for (int i = 0; i < 10; i++) {
            CraftingContainer grid = grid(new ItemStack(Items.OAK_LOG), saw);
            saw = recipe(level, grid).orElseThrow().m_7457_(grid).get(1);
        }
        assertEquals(0, saw.m_41773_());
    }

    @Test
    void theGridMustHoldEachIngredientAndNothingElse() {
        // A saw alone, a saw with two logs and a saw with stone all find no recipe: a second log
        // counts as an extra item.
        assertTrue(recipe(level, grid(saw(0))).isEmpty());
        assertTrue(recipe(level, grid(saw(0), new ItemStack(Items.OAK_LOG), new ItemStack(Items.OAK_LOG))).isEmpty());
        assertTrue(recipe(level, grid(saw(0), new ItemStack(Items.STONE))).isEmpty());
    }

    @Test
    void aRecipeWithoutIngredientsIsRefused() {
        JsonObject json = JsonParser.parseString(
                "{\"type\": \"raltaria:damage_tools\", \"ingredients\": [], \"result\": {\"item\": \"raltaria:oak_plank\"}}").getAsJsonObject();
        JsonParseException e = assertThrows(JsonParseException.class, () -> RecipeManager.fromJson(new ResourceLocation("raltaria", "empty"), json));
        // The error names the type as natural-progression:damage_tools, not as the raltaria id
        // written in the JSON.
        assertEquals("No ingredients for natural-progression:damage_tools", e.getMessage());
    }
}
