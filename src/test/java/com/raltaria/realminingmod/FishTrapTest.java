/*
 * Drives the fish trap the way a player would, through GameTestBase's use, give and tick helpers:
 * it places the trap, baits it with repeated uses, runs server ticks and takes back the catch or
 * the bait. Each test starts on the fresh world GameTestBase builds before it. The test then reads
 * the trap's block entity directly, through slot 0 of its items handler and baitCount, to see what
 * the ticks did. Catching depends on water all round the trap and on bait, and each catch costs
 * one bait.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.FishTrapBlockEntity;
import com.raltaria.realminingmod.blocks.FishTrapBlock;
import com.raltaria.realminingmod.items.ModItems;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.junit.jupiter.api.Test;

class FishTrapTest extends GameTestBase {
    /**
     * At x 0, z 2 and y 64, one block above the stone floor at y 63, and at the centre of the 3x3
     * pool that pool() fills.
     */
    private final BlockPos trap = new BlockPos(0, 64, 2);

    /** Water sources at the trap's level and the level above, in the 3x3 round it. */
    private void pool() {
        // x from -1 to 1 and z from 1 to 3 centre the square on the trap's x 0 and z 2. The two
        // levels, y 64 and 65, put water at the trap and one block above it.
        for (int x = -1; x <= 1; x++)
            for (int z = 1; z <= 3; z++)
                for (int y = 64; y <= 65; y++)
                    level.m_46597_(new BlockPos(x, y, z), Blocks.WATER.m_49966_());
    }

    /** Places an oak trap at pos (into the water there, if any) and baits it. */
    private FishTrapBlockEntity placeAndBait(BlockPos pos, int bait) {
        give(ModItems.FISH_TRAPS.get(WoodType.f_61830_).get(), 1);
        // With water at pos, using that block puts the trap into it, so it ends up waterlogged.
        // Otherwise the floor block below is used and the trap lands on top of it at pos.
        use(at(pos).m_60713_(Blocks.WATER) ? pos : pos.m_7495_());
        give(Items.f_42583_, bait);
        // Each use with bait in the hand adds one bait, so baitCount ends equal to bait. With 0
        // the loop does nothing and the trap stays unbaited.
        for (int i = 0; i < bait; i++) use(pos);
        return (FishTrapBlockEntity) level.m_7702_(pos);
    }

    @Test
    void aBaitedTrapInAPoolCatchesAndGivesItsBaitBack() {
        pool();
        FishTrapBlockEntity be = placeAndBait(trap, 2);
        assertTrue(at(trap).m_61143_(FishTrapBlock.WATERLOGGED));
        // Each baiting use reports the running bait count, so two baits give two messages in this
        // order.
        assertEquals(List.of("Bait: 1", "Bait: 2"), player.messages);

        // Steps one tick at a time until slot 0 holds a catch, with the ticks++ < 500 check as a
        // cap so the loop ends even if nothing is caught. A catch spends one bait, so baitCount
        // goes from 2 to 1.
        int ticks = 0;
        while (be.items.getStackInSlot(0).m_41619_() && ticks++ < 500) tick(1);
        assertEquals(1, be.baitCount);
        // A catch waits in the slot: the trap stops until it is taken.
        tick(600);
        assertEquals(1, be.baitCount);

        // The baiting used up the stack in the hand, so this use puts the catch in the hand. The
        // set lists by registry path every item the test accepts as a catch.
        use(trap);
        assertTrue(Set.of("cod", "salmon", "tropical_fish", "pufferfish", "bowl", "leather", "rotten_flesh", "stick",
                "string", "bone", "ink_sac").contains(hand().m_41720_().getRegistryName().getPath()), hand().toString());
        assertTrue(be.items.getStackInSlot(0).m_41619_());

        // Empties the hand, then sneaks and syncs so the server sees both. A sneaking use with an
        // empty hand hands the last bait back, leaving 0 bait and a final "Bait: 0" message.
        give(Items.AIR, 0);
        player.setShiftKeyDown(true);
        server.syncPlayer();
        use(trap);
        assertEquals("1 rotten_flesh", hand().toString());
        assertEquals(0, be.baitCount);
        assertEquals("Bait: 0", player.messages.get(player.messages.size() - 1));
        // Without bait it catches nothing more.
        tick(600);
        assertTrue(be.items.getStackInSlot(0).m_41619_());
    }

    @Test
    void aCatchThatDoesNotFitIsDroppedAtThePlayer() {
        // With 0 bait the trap is never baited, and the catch is put straight into slot 0, so no
        // ticks are needed.
        FishTrapBlockEntity be = placeAndBait(trap, 0);
        be.items.setStackInSlot(0, new ItemStack(Items.COD));
        // Fills all 36 main inventory slots with full stacks of stone, so the cod has nowhere to
        // go in the inventory.
        for (int i = 0; i < 36; i++) player.getInventory().items.set(i, new ItemStack(Items.STONE, 64));
        server.syncPlayer();
        use(trap);
        assertEquals(1, drops().size());
        assertEquals("1 cod", drops().get(0).getItem().toString());
        // Only z is compared. The trap is at z 2 and the player at z 0, so z alone tells the two
        // places apart.
        assertEquals(player.m_20189_(), drops().get(0).m_20189_(), "at the player, not the trap");
    }

    @Test
    void aTrapWithoutWaterAllRoundNeverCatches() {
        // Waterlogged, but with dry ground beside it.
        level.m_46597_(trap, Blocks.WATER.m_49966_());
        // Water only at the trap and the block above it, while the blocks beside it stay empty
        // over the stone floor.
        level.m_46597_(trap.m_7494_(), Blocks.WATER.m_49966_());
        FishTrapBlockEntity wet = placeAndBait(trap, 2);
        assertTrue(at(trap).m_61143_(FishTrapBlock.WATERLOGGED));
        // 1000 ticks is twice the 500-tick cap the pool test waits for a catch.
        tick(1000);
        assertTrue(wet.items.getStackInSlot(0).m_41619_());

        // Dry: on the floor.
        BlockPos dryPos = trap.offset(2, 0, 0);
        // Two blocks east of the first trap, away from any water, so placeAndBait uses the floor
        // and the trap is not waterlogged.
        FishTrapBlockEntity dry = placeAndBait(dryPos, 2);
        assertFalse(at(dryPos).m_61143_(FishTrapBlock.WATERLOGGED));
        tick(1000);
        assertTrue(dry.items.getStackInSlot(0).m_41619_());
        // No catch was made, so none of the bait was spent.
        assertEquals(2, dry.baitCount);

        // Breaking a trap drops its bait.
        assertTrue(server.destroyBlock(dryPos));
        // The two baits come back as one stack in the drops.
        assertEquals("2 rotten_flesh", drops().get(0).getItem().toString());
    }
}
