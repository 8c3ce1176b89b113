/*
 * Starts the mod's JEI plugin through JeiStarter and checks what it registers: five categories
 * with their titles, the catalyst items for each, and each category's recipes. Layout and drawing
 * are checked by asking the starter to show one recipe in its category and reading back the
 * recorded slots and draw calls. The second test builds a bloomery recipe with three inputs and
 * two outputs from JSON, through the serializer, to check how extra slots are laid out.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.jei.BloomeryRecipeCategory;
import com.raltaria.realminingmod.jei.RaltaRiaJeiPlugin;
import com.raltaria.realminingmod.recipes.BloomerySmeltingRecipe;
import com.raltaria.realminingmod.recipes.DryingItemRecipe;
import com.raltaria.realminingmod.recipes.MillstoneRecipe;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.startup.JeiStarter;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class JeiPluginTest extends GameTestBase {
    /**
     * Ids in the raltaria namespace, the same form the category uids take.
     */
    private static ResourceLocation uid(String name) { return new ResourceLocation("raltaria", name); }

    private static List<String> names(Stream<ItemStack> stacks) {
        // Registry names sorted so that comparisons ignore order. Duplicates are kept, so a
        // catalyst listed twice would still fail an equality check.
        return stacks.map(s -> s.m_41720_().getRegistryName().toString()).sorted().toList();
    }

    private static List<String> items(Collection<RegistryObject<net.minecraft.world.item.Item>> items) {
        // One default stack per registered item, turned into sorted names through names().
        return names(items.stream().map(r -> r.get().m_7968_()));
    }

    /** The recipe's draw() shows the arrow (or gear) animated over its timer and the time in whole seconds. */
    private static void assertDrawsTimer(JeiStarter jei, String category, Object recipe, int timer) {
        // show returns the drawn operations as strings. The check wants one starting with the
        // animation over timer ticks and one with the seconds text.
        List<String> drawn = jei.show(jei.categories.get(uid(category)), recipe).drawn();
        assertTrue(drawn.stream().anyMatch(d -> d.startsWith("animated (" + timer + " ticks")), drawn::toString);
        // Integer division gives whole seconds, rounded down: timer 400 shows "20s" and timer 210
        // shows "10s".
        assertTrue(drawn.stream().anyMatch(d -> d.startsWith("text \"" + timer / 20 + "s\"")), drawn::toString);
    }

    @Test
    void thePluginShowsTheCategoriesCatalystsAndTheClientsRecipes() {
        JeiStarter jei = JeiStarter.start(new RaltaRiaJeiPlugin());
        Map<String, String> titles = Map.of("chopping", "Chopping", "drying", "Drying", "brickform", "Brick Form", "bloomery", "Bloomery", "millstone", "Millstone");
        // The uid sets must match exactly, so an extra or missing category fails.
        assertEquals(titles.keySet().stream().map(JeiPluginTest::uid).sorted().toList(), jei.categories.keySet().stream().sorted().toList());
        titles.forEach((name, title) -> assertEquals(title, jei.categories.get(uid(name)).getTitle().getString()));

        // One chopping block per wood, and the chopping catalysts must be exactly these items.
        assertEquals(8, ModItems.CHOPPING_BLOCKS.size());
        assertEquals(items(ModItems.CHOPPING_BLOCKS.values()), names(jei.catalysts.get(uid("chopping")).stream()));
        assertEquals(items(ModItems.DRYING_RACKS.values()), names(jei.catalysts.get(uid("drying")).stream()));
        // Categories with a single machine have one catalyst, the raltaria item of the same name.
        for (String single : List.of("brickform", "bloomery", "millstone"))
            assertEquals(List.of("raltaria:" + single), names(jei.catalysts.get(uid(single)).stream()));

        // Each category holds its type's recipes as the client got them over the network, not the server's objects.
        Map<String, RecipeType<?>> types = Map.of("chopping", RaltaRiaMod.CHOPPING, "drying", RaltaRiaMod.DRYING,
                "brickform", RaltaRiaMod.BRICKFORM, "bloomery", RaltaRiaMod.BLOOMERY_SMELTING, "millstone", RaltaRiaMod.MILLSTONE);
        types.forEach((name, type) -> {
            // Raw cast, because the map's values are RecipeType<?>. The list comes from the client
            // level's recipe manager.
            @SuppressWarnings({"rawtypes", "unchecked"}) List<?> client = level.client().m_7465_().m_44013_((RecipeType) type);
            assertFalse(client.isEmpty(), name);
            // Equal to JEI's list, but each recipe is a separate object from the server recipe
            // with the same id.
            assertEquals(client, jei.recipes.get(uid(name)));
            for (Object r : client)
                assertNotSame(server.getRecipeManager().m_44043_(((Recipe<?>) r).m_6423_()).orElseThrow(), r);
        });

        // Picks the first bloomery recipe with two ingredients and one result.
        BloomerySmeltingRecipe bloom = jei.recipes.get(BloomeryRecipeCategory.UID).stream().map(r -> (BloomerySmeltingRecipe) r)
                .filter(r -> r.ingredients.size() == 2 && r.results.size() == 1).findFirst().orElseThrow();
        // Each slot prints its role, its (x, y) position, its name and its item with count. Inputs
        // are 18 pixels apart at x 1 and 19, and the output starts at x 67.
        assertEquals(List.of("INPUT (1,1) input_slot_0: minecraft:raw_iron x1", "INPUT (19,1) input_slot_1: minecraft:charcoal x2",
                "OUTPUT (67,1) output_slot_0: minecraft:iron_ingot x1"), jei.show(jei.categories.get(BloomeryRecipeCategory.UID), bloom).slots().stream().map(String::valueOf).toList());
        assertDrawsTimer(jei, "bloomery", bloom, 400);
        // Every drying and millstone recipe must draw its own timer, not a fixed one.
        jei.recipes.get(uid("drying")).forEach(r -> assertDrawsTimer(jei, "drying", r, ((DryingItemRecipe) r).timer));
        jei.recipes.get(uid("millstone")).forEach(r -> assertDrawsTimer(jei, "millstone", r, ((MillstoneRecipe) r).timer));

        // Drawing every category finds each texture the mod names (the gui placeholder) on the class path.
        assertFalse(jei.describe().isEmpty());
        // Any recorded missing texture whose name contains the mod id fails the test, with the
        // whole list as the message.
        assertTrue(RenderRecorder.MISSING.stream().noneMatch(m -> m.contains("raltaria")), RenderRecorder.MISSING::toString);
    }

    @Test
    void bloomeryRecipesWithMoreSlotsFillATwoColumnGridAndShowWholeSeconds() {
        // Built with the serializer under the id raltaria:big and never added to a recipe manager,
        // so it reaches JEI only by being passed to show.
        BloomerySmeltingRecipe recipe = new BloomerySmeltingRecipe.Serializer().m_6729_(uid("big"), JsonParser.parseString(
                "{\"ingredients\": [{\"item\": \"minecraft:raw_iron\"}, {\"item\": \"minecraft:charcoal\"}, {\"item\": \"minecraft:coal\"}],"
                + " \"results\": [{\"item\": \"minecraft:iron_ingot\"}, {\"item\": \"minecraft:gravel\"}], \"timer\": 210}").getAsJsonObject());
        JeiStarter jei = JeiStarter.start(new RaltaRiaJeiPlugin());
        IRecipeCategory<?> category = jei.categories.get(BloomeryRecipeCategory.UID);
        // Inputs fill two columns: the third wraps to a second row at y 19, back at x 1. Outputs
        // run in a row at x 67 and 85.
        assertEquals(List.of("INPUT (1,1)", "INPUT (19,1)", "INPUT (1,19)", "OUTPUT (67,1)", "OUTPUT (85,1)"),
                jei.show(category, recipe).slots().stream().map(s -> s.role + " (" + s.x + "," + s.y + ")").toList());
        assertDrawsTimer(jei, "bloomery", recipe, 210);
    }
}
