/*
 * Tests the stack of planks. Using the floor with planks starts a stack, each further use adds one
 * plank, and empty-hand uses take planks back, a whole layer when sneaking. planksCount on the
 * block entity is read after each step, and the height of the block's shape follows the layers.
 * Breaking the block drops what is left as one stack.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.StackOfPlanksBlockEntity;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.items.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.junit.jupiter.api.Test;

class StackOfPlanksTest extends GameTestBase {
    /**
     * One block above the stone floor at y 63.
     */
    private final BlockPos stack = new BlockPos(0, 64, 2);
    private final Item plank = ModItems.PLANKS.get(WoodType.f_61830_).get();

    /** Right-clicks the floor, then the stack, once for each plank in the hand. */
    private void stackPlanks(int n) {
        give(plank, n);
        // The first plank is placed by using the floor and the rest are added one use each, so n
        // planks take n uses in all.
        use(stack.m_7495_());
        for (int i = 1; i < n; i++) use(stack);
    }

    private int count() {
        return ((StackOfPlanksBlockEntity) level.m_7702_(stack)).planksCount;
    }

    /**
     * Empties the hand before each take, so the hand then shows only what this take gave.
     */
    private void takeWithEmptyHand(boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        give(Items.AIR, 0);
        use(stack);
    }

    @Test
    void stacksTenTakesALayerAndOneAndDropsTheRestWhenBroken() {
        stackPlanks(10);
        assertTrue(at(stack).m_60713_(ModBlocks.STACKS_OF_PLANKS.get(WoodType.f_61830_).get()));
        assertEquals(10, count());
        assertTrue(hand().m_41619_());
        // Ten planks: a second layer of two, 4/16 high.
        assertEquals(0.25, at(stack).getShape(level, stack).toAabbs().get(0).f_82292_);

        // Sneaking takes the top layer: of 10 planks the partial layer holds 2, which leaves 8.
        takeWithEmptyHand(true);
        assertEquals("2 oak_plank", hand().toString());
        assertEquals(8, count());
        // Without sneaking, a take removes a single plank, from 8 to 7.
        takeWithEmptyHand(false);
        assertEquals("1 oak_plank", hand().toString());
        assertEquals(7, count());

        assertTrue(server.destroyBlock(stack));
        List<ItemEntity> drops = drops();
        assertEquals(1, drops.size());
        assertEquals("7 oak_plank", drops.get(0).getItem().toString());
    }

    @Test
    void aFullStackTakesNoMoreAndTakingTheLastLayerRemovesIt() {
        stackPlanks(64);
        assertEquals(64, count());
        // Full block height: ten planks gave 4/16, so each layer of 8 is 2/16 high, and 64 planks
        // make 8 layers, 16/16.
        assertEquals(1.0, at(stack).getShape(level, stack).toAabbs().get(0).f_82292_);
        give(plank, 1);
        // A full stack refuses the plank, which stays in the hand, and nothing is placed above the
        // stack.
        use(stack);
        assertEquals(64, count());
        assertEquals(1, hand().m_41613_());
        assertTrue(at(stack.m_7494_()).m_60795_(), "nothing is placed above a full stack");

        // Eight sneaking takes of one 8-plank layer each. The hand is emptied before each, so it
        // ends holding only the last layer.
        for (int i = 0; i < 8; i++) takeWithEmptyHand(true);
        assertEquals("8 oak_plank", hand().toString());
        assertTrue(at(stack).m_60795_());
        // Taking the last layer removes the block and drops nothing.
        assertTrue(drops().isEmpty());
    }

    @Test
    void everyWoodStacksAndBreaksIntoItsOwnPlanks() {
        // Every wood in PLANKS is placed at the same spot and broken again before the next.
        for (WoodType wood : ModItems.PLANKS.keySet()) {
            Item item = ModItems.PLANKS.get(wood).get();
            give(item, 1);
            use(stack.m_7495_());
            assertTrue(server.destroyBlock(stack), wood.m_61846_());
            // Drops from earlier woods stay in the world, so the newest one, the last in the list,
            // is the one checked.
            assertSame(item, drops().get(drops().size() - 1).getItem().m_41720_());
        }
    }
}
