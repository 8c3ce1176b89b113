/*
 * Checks the brick form: right-clicks press clay into its two slots, each formed item fires into
 * its smelting result after 200 ticks, and an empty-hand click or a break gives items back.
 * placeForm places the form in front of the player, and slot turns a slot into its stack string.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.BrickFormBlockEntity;
import com.raltaria.realminingmod.items.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class BrickFormTest extends GameTestBase {
    private final BlockPos form = new BlockPos(0, 64, 2);

    private BrickFormBlockEntity placeForm() {
        give(ModItems.BRICKFORM.get(), 1);
        use(form.m_7495_());
        return (BrickFormBlockEntity) level.m_7702_(form);
    }

    private String slot(BrickFormBlockEntity be, int i) {
        return be.items.getStackInSlot(i).toString();
    }

    @Test
    void formsTwoItemsFiresThemAndGivesOneBack() {
        BrickFormBlockEntity be = placeForm();
        give(Items.CLAY, 3);
        // Two clicks from a stack of 3 clay fill both slots and leave one clay in hand; each slot
        // holds a clay ball, not the clay handed in.
        use(form);
        use(form);
        assertEquals(1, hand().m_41613_());
        assertEquals("1 clay_ball", slot(be, 1));
        // Each slot keeps the id of the game's smelting recipe for its formed item.
        assertEquals("minecraft:brick", be.recipeIds[0].toString());

        // After 200 ticks slot 0 is still unfired; the 201st tick fires both slots.
        tick(200);
        assertEquals("1 clay_ball", slot(be, 0));
        tick(1);
        assertEquals("1 brick", slot(be, 0));
        assertEquals("1 brick", slot(be, 1));

        // Giving zero air empties the hand, so the next click takes back slot 1, the last filled.
        give(Items.AIR, 0);
        use(form);
        assertEquals("1 brick", hand().toString());
        assertEquals("0 air", slot(be, 1));

        assertTrue(server.destroyBlock(form));
        List<ItemEntity> drops = drops();
        assertEquals(1, drops.size());
        assertEquals("1 brick", drops.get(0).getItem().toString());
    }

    @Test
    void aFullFormTakesTheLastItemAndAnItemWithoutRecipeIsNotFormed() {
        BrickFormBlockEntity be = placeForm();
        // Stone has no forming recipe: the click takes nothing and slot 0 stays empty.
        give(Items.STONE, 2);
        use(form);
        assertEquals(2, hand().m_41613_());
        assertEquals("0 air", slot(be, 0));

        give(Items.CLAY, 3);
        use(form);
        use(form);
        use(form);
        // The third click finds both slots full and takes the second back, resetting it.
        assertEquals("1 clay", hand().toString());
        assertEquals("0 air", slot(be, 1));
        assertEquals(null, be.recipeIds[1]);
    }
}
