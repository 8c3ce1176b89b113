/*
 * Checks the bloomery through a simulated player in the test world from GameTestBase: right-clicks
 * place, load and light the bloomery, and server ticks advance the smelting. Each test first
 * places a bloomery with placeBloomery, then loads inputs with load, which gives the player a
 * stack and uses the block with it. Results are read back from the block state at POS on the
 * server and client, and from the block entity's inputs and outputs handlers. Drops after the
 * block is destroyed come from the world's item entities.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.BloomeryBlockEntity;
import com.raltaria.realminingmod.blocks.BloomeryBlock;
import com.raltaria.realminingmod.blocks.BloomeryBlock.BloomeryState;
import com.raltaria.realminingmod.items.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class BloomeryTest extends GameTestBase {
    /**
     * Every helper works on this one position, so each test places exactly one bloomery here.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 2);

    /**
     * Places the bloomery by using the block at the position derived from POS, so the new bloomery
     * lands at POS, and returns the block entity found there.
     */
    private BloomeryBlockEntity placeBloomery() {
        give(ModItems.BLOOMERY.get(), 1);
        use(POS.m_7495_());
        return (BloomeryBlockEntity) level.m_7702_(POS);
    }

    /**
     * Gives count of item and right-clicks the bloomery with it; what the block does not take is
     * what hand() shows in the asserts.
     */
    private void load(Item item, int count) {
        give(item, count);
        use(POS);
    }

    private BloomeryState state() {
        return at(POS).m_61143_(BloomeryBlock.BLOOMERY_STATE);
    }

    /**
     * Adds up every main-inventory stack of item, so an item split over several stacks is counted
     * in full.
     */
    private int inInventory(Item item) {
        return player.getInventory().items.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void twoBatchesSmeltToDoubledResultsThatDropOneBlockUp() {
        BloomeryBlockEntity bloomery = placeBloomery();
        load(Items.RAW_IRON, 2);
        load(Items.CHARCOAL, 5); // two batches of 2, one left over
        load(Items.f_42409_, 1);
        assertEquals(1, hand().m_41773_());
        assertEquals(BloomeryState.LIT, state());
        // multiplier counts batches: 2 raw iron and 5 charcoal make two batches, so each result is
        // doubled.
        assertEquals(2, bloomery.multiplier);

        load(Items.STICK, 3); // a lit bloomery ignores right-clicks
        assertEquals(3, hand().m_41613_());
        // Lit, the client plays a crackle now and then (1 in 5 at each 40th tick).
        level.client().sounds.clear();
        // The loop is capped at 4000 client ticks, so a run that never plays a sound ends and
        // fails at get(0) below instead of looping forever.
        for (int i = 0; i < 4000 && level.client().sounds.isEmpty(); i++) level.client().tick();
        assertEquals("minecraft:block.fire.ambient", level.client().sounds.get(0).id());
        tick(800); // the recipe's 400 ticks, twice
        assertEquals(BloomeryState.LIT, state());
        // At tick 800 the state is still LIT; it turns FINISHED only on the tick after.
        tick(1);
        assertEquals(BloomeryState.FINISHED, state());
        // The client's block state must show FINISHED as well, so the state change has to reach
        // the client.
        assertEquals(BloomeryState.FINISHED, level.client().m_8055_(POS).m_61143_(BloomeryBlock.BLOOMERY_STATE));
        assertTrue(bloomery.inputs.getStackInSlot(1).m_41619_(), "the leftover charcoal is used up");
        assertEquals(2, bloomery.outputs.getStackInSlot(0).m_41613_());

        // Breaking the block drops the outputs: the two smelted raw iron come out as one stack of
        // 2 iron ingots at y 65, one above POS at y 64.
        assertTrue(server.destroyBlock(POS));
        List<ItemEntity> drops = drops();
        assertEquals(1, drops.size());
        assertEquals(Items.IRON_INGOT, drops.get(0).getItem().m_41720_());
        assertEquals(2, drops.get(0).getItem().m_41613_());
        assertEquals(65.0, drops.get(0).m_20186_());
    }

    @Test
    void inputsStackAndComeBackAndLightingNeedsAMatchingRecipe() {
        BloomeryBlockEntity bloomery = placeBloomery();
        load(Items.RAW_IRON, 1);
        load(Items.CHARCOAL, 1); // the recipe wants 2 in one slot
        load(Items.f_42409_, 1);
        // One charcoal is short of the 2 the recipe wants, so the lighter takes no damage and the
        // state stays DEFAULT.
        assertEquals(0, hand().m_41773_());
        assertEquals(BloomeryState.DEFAULT, state());

        load(Items.STICK, 64);
        load(Items.STICK, 64);
        load(Items.CHARCOAL, 64); // tops up the charcoal slot; no room for the last one
        assertEquals(64, bloomery.inputs.getStackInSlot(1).m_41613_());
        assertEquals(1, hand().m_41613_());
        load(Items.f_42409_, 1); // iron and charcoal enough, but other slots are filled
        assertEquals(BloomeryState.DEFAULT, state());

        // With an empty hand, a right-click takes items out of the bloomery instead of loading
        // them.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        use(POS); // the last filled input comes back
        assertEquals(64, hand().m_41613_());
        assertTrue(bloomery.inputs.getStackInSlot(3).m_41619_());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.setShiftKeyDown(true);
        use(POS); // sneaking: all of them
        // The first take put 64 sticks in the hand, and setItemInHand then cleared them, so only
        // the other stick stack is counted here.
        assertEquals(64, inInventory(Items.STICK));
        assertEquals(64, inInventory(Items.CHARCOAL));
        assertEquals(1, inInventory(Items.RAW_IRON));
        // All the stacks that convertInputs returns are empty, so no input stayed behind.
        assertTrue(bloomery.convertInputs().stream().allMatch(ItemStack::m_41619_));
    }
}
