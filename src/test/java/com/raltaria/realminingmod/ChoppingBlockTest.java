/*
 * Checks the chopping block: the player loads one log with a right-click, then attacks it until it
 * becomes planks, and each hit on a loaded block wears the held item. loadLog sets an oak chopping
 * block directly and loads it, onBlock reads its single slot on the server or client level, and
 * count sums an item over the inventory. Planks that don't fit in the inventory, and the block's
 * contents when it is broken, come back as item drops.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.ChoppingBlockEntity;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.junit.jupiter.api.Test;

class ChoppingBlockTest extends GameTestBase {
    private final BlockPos block = new BlockPos(0, 64, 2);

    /** An oak chopping block with one log put on it by the player. */
    private void loadLog() {
        level.m_46597_(block, ModBlocks.CHOPPING_BLOCKS.get(WoodType.f_61830_).get().m_49966_());
        give(Items.OAK_LOG, 3);
        use(block);
    }

    private ItemStack onBlock(Level side) {
        return ((ChoppingBlockEntity) side.m_7702_(block)).items.getStackInSlot(0);
    }

    /**
     * Adds up all inventory stacks of item, so planks merged into an existing stack are still
     * counted.
     */
    private int count(Item item) {
        return player.getInventory().items.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    /** Hits with what the hand holds until the log is chopped (at most 100 hits); the number of hits. */
    private int hitUntilChopped() {
        int hits = 0;
        // The 100-hit cap ends the loop if the log never clears, so a chop that fails returns 100
        // instead of hanging.
        while (!onBlock(level).m_41619_() && hits < 100) {
            server.attack(block);
            hits++;
        }
        return hits;
    }

    @Test
    void chopsALogIntoPlanksWithAnAxe() {
        loadLog();
        // Only one of the three logs is taken, since the block holds a single log.
        assertEquals("2 oak_log", hand().toString());
        assertEquals("1 oak_log", onBlock(level).toString());
        // The client level's copy of the block entity must hold the same log.
        assertEquals("1 oak_log", onBlock(level.client()).toString());
        assertFalse(server.destroyBlock(block), "a loaded block cannot be broken");

        give(Items.IRON_AXE, 1);
        int hits = hitUntilChopped();
        assertTrue(onBlock(level).m_41619_());
        assertEquals(4, count(ModItems.PLANKS.get(WoodType.f_61830_).get()));
        // Damage equals the number of hits, so each hit wears the axe by one, including the last
        // hit that chops.
        assertEquals(hits, hand().m_41773_(), "every hit wears the axe");
        assertTrue(onBlock(level.client()).m_41619_());

        // A loaded block gives its log back to a right-click, whatever the hand holds.
        loadLog();
        give(Items.IRON_AXE, 1);
        use(block);
        // A right-click with an axe does not chop: the log comes back, leaving one log in the
        // inventory.
        assertEquals(1, count(Items.OAK_LOG));
        assertTrue(onBlock(level).m_41619_());
        // Once it is empty, the block can be broken and leaves air.
        assertTrue(server.destroyBlock(block));
        assertTrue(at(block).m_60795_());
    }

    @Test
    void onlyAnAxeOnALogChopsButEveryLoadedHitWears() {
        level.m_46597_(block, ModBlocks.CHOPPING_BLOCKS.get(WoodType.f_61830_).get().m_49966_());
        give(Items.IRON_AXE, 1);
        server.attack(block);
        // Damage stays 0: a hit on an empty block does nothing.
        assertEquals(0, hand().m_41773_(), "without a log a hit does nothing");

        loadLog();
        give(Items.f_42409_, 1);
        // Twenty hits with a non-axe item leave the log whole but still wear the item 20 times.
        for (int i = 0; i < 20; i++) server.attack(block);
        assertEquals("1 oak_log", onBlock(level).toString());
        assertEquals(20, hand().m_41773_());

        ItemStack worn = new ItemStack(Items.IRON_AXE);
        // Damage one below the maximum, so the next hit breaks the axe.
        worn.m_41721_(worn.m_41776_() - 1);
        player.getInventory().items.set(0, worn);
        // The inventory list was changed directly, so syncPlayer runs before the hit.
        server.syncPlayer();
        server.attack(block);
        assertTrue(hand().m_41619_(), "the broken axe is gone");
    }

    @Test
    void planksThatDoNotFitDropAtThePlayerAndContentsDropWhenTheBlockGoes() {
        loadLog();
        give(Items.IRON_AXE, 1);
        // Slot 0 holds the axe, slots 2 to 35 hold full stone stacks and slot 1 holds 62 planks;
        // of the 4 new planks, 2 fill slot 1 to 64 and the other 2 drop.
        for (int i = 2; i < 36; i++) player.getInventory().items.set(i, new ItemStack(Items.STONE, 64));
        player.getInventory().items.set(1, new ItemStack(ModItems.PLANKS.get(WoodType.f_61830_).get(), 62));
        hitUntilChopped();
        assertEquals(64, count(ModItems.PLANKS.get(WoodType.f_61830_).get()));
        assertEquals("2 oak_plank", drops().get(0).getItem().toString());
        assertTrue(drops().get(0).m_20275_(player.m_20185_(), player.m_20186_(), player.m_20189_()) < 4, "dropped at the player");

        loadLog();
        // Breaking the loaded block drops its log at y 64.375, on the top face of the block at y
        // 64.
        level.m_46961_(block, true);
        assertEquals("1 oak_log", drops().get(1).getItem().toString());
        assertEquals(64.375, drops().get(1).m_20186_(), "at the top face");
    }
}
