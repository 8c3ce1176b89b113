/*
 * Drives woodpile blocks through the GameTestBase harness. Blocks are set directly or placed with
 * use, time moves on with tick, and at reads states back from the server level while
 * level.client() gives the client copy. Every test works around the fixed PILE position.
 * woodpile() picks the block for one wood type, light() hands over one Items.f_42409_ and uses it,
 * and seal() walls PILE in on every face but DOWN.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.blocks.PileBlock;
import com.raltaria.realminingmod.blocks.WoodpileBlock;
import com.raltaria.realminingmod.blocks.WoodpileBlock.BurntResult;
import com.raltaria.realminingmod.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.junit.jupiter.api.Test;

class WoodpileTest extends GameTestBase {
    private static final BlockPos PILE = new BlockPos(0, 64, 2);

    private Block woodpile() {
        return ModBlocks.WOODPILES.get(WoodType.f_61830_).get();
    }

    private void light(BlockPos pos) {
        give(Items.f_42409_, 1);
        use(pos);
    }

    /** Stone all round PILE, a sliding block on its east side. */
    private void seal() {
        // Only five faces get a block, since DOWN is skipped: EAST gets the sliding block, and UP,
        // NORTH, SOUTH and WEST get stone.
        for (Direction d : Direction.values())
            if (d != Direction.DOWN)
                level.m_46597_(PILE.relative(d), (d == Direction.EAST ? ModBlocks.SLIDING_BLOCK.get() : Blocks.STONE).m_49966_());
    }

    @Test
    void aLitPileSpreadsBurnsPlayersAndBurnsDownToAshOnBothSides() {
        // Two piles are handed over and placed by using PILE.m_7495_() and the same offset from
        // PILE's east neighbour, so the two piles touch.
        give(ModItems.WOODPILES.get(WoodType.f_61830_).get(), 2);
        use(PILE.m_7495_());
        use(PILE.relative(Direction.EAST).m_7495_());
        assertSame(woodpile(), at(PILE.relative(Direction.EAST)).m_60734_());
        light(PILE);
        assertTrue(at(PILE).m_61143_(WoodpileBlock.SIGNAL_FIRE));
        assertEquals(1, hand().m_41773_());

        BlockPos neighbour = PILE.relative(Direction.EAST);
        // Waits at most 3000 single ticks and stops as soon as the east pile shows SIGNAL_FIRE. A
        // pile that never spreads then fails the next assertion instead of looping forever.
        for (int i = 0; i < 3000 && !at(neighbour).m_61143_(WoodpileBlock.SIGNAL_FIRE); i++)
            tick(1);
        assertTrue(at(neighbour).m_61143_(WoodpileBlock.SIGNAL_FIRE), "the neighbour caught");

        // The player goes to x 0.5, y 64.75, z 2.5, which lies inside PILE's own block space (x
        // 0..1, y 64..65, z 2..3), so this checks a player standing in the lit pile.
        player.m_6034_(0.5, 64.75, 2.5);
        tick(2);
        assertTrue(player.isOnFire());

        // Waits 6001 ticks for the burn to finish. The ash layers are only bounded to 3..7, and
        // both the server and the client copy are checked, so an unsynced result fails.
        tick(6001);
        assertTrue(level.client().particles.stream().anyMatch(p -> p.type().equals("minecraft:campfire_signal_smoke")));
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:block.fire.ambient")));
        for (BlockState state : new BlockState[] {at(PILE), level.client().m_8055_(PILE)}) {
            assertSame(ModBlocks.ASH_PILE.get(), state.m_60734_());
            assertTrue(state.m_61143_(PileBlock.LAYERS) >= 3 && state.m_61143_(PileBlock.LAYERS) <= 7);
        }
    }

    @Test
    void aSealedPileTurnsToCoalOnBothSides() {
        level.m_46597_(PILE, woodpile().m_49966_());
        seal();
        light(PILE);
        tick(6001);
        for (BlockState state : new BlockState[] {at(PILE), level.client().m_8055_(PILE)}) {
            assertEquals(BurntResult.BURNT_TO_COAL, state.m_61143_(WoodpileBlock.BURNT));
            assertFalse(state.m_61143_(WoodpileBlock.SIGNAL_FIRE));
        }
        use(PILE); // a burnt pile does not light again
        assertFalse(at(PILE).m_61143_(WoodpileBlock.SIGNAL_FIRE));
    }

    @Test
    void sealingCountsSealedNeighbourPilesAndFailsOnAnyOpening() {
        BlockPos second = PILE.relative(Direction.WEST);
        level.m_46597_(PILE, woodpile().m_49966_());
        seal();
        // This replaces the WEST stone that seal() laid, so PILE now counts as sealed only if the
        // second pile is closed as well.
        level.m_46597_(second, woodpile().m_49966_());
        for (Direction d : new Direction[] {Direction.UP, Direction.NORTH, Direction.SOUTH})
            level.m_46597_(second.relative(d), Blocks.STONE.m_49966_());
        // At this point the second pile has stone on UP, NORTH and SOUTH and PILE to its east, but
        // nothing to its west.
        assertFalse(WoodpileBlock.isBlockSealed(level, PILE, at(PILE)), "the second pile's west side is open");
        level.m_46597_(second.relative(Direction.WEST), Blocks.STONE.m_49966_());
        assertTrue(WoodpileBlock.isBlockSealed(level, PILE, at(PILE)));
        level.m_46597_(PILE.m_7494_(), Blocks.f_50016_.m_49966_());
        assertFalse(WoodpileBlock.isBlockSealed(level, PILE, at(PILE)), "an open top");
    }

    @Test
    void lightingIsRefusedBesideWater() {
        level.m_46597_(PILE, woodpile().m_49966_());
        level.m_46597_(PILE.relative(Direction.NORTH), Blocks.WATER.m_49966_());
        light(PILE);
        assertFalse(at(PILE).m_61143_(WoodpileBlock.SIGNAL_FIRE));
        // The held stack's m_41773_ stays 0 here, while a successful light() in the first test
        // left it at 1.
        assertEquals(0, hand().m_41773_());
    }
}
