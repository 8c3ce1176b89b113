/*
 * Checks that a horse crank on a millstone gives power only while a horse tied to it can walk a
 * ring round it. Each test builds a millstone holding four cobblestone with a crank on top, then
 * puts a horse on the player's lead. Using the crank with the item given in hand moves the lead to
 * a knot at the crank. Server ticks then run HorseWorkGoal, whose OFFSETS give the ring points,
 * and the millstone's power follows the crank's valid flag.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.HorseCrankBlockEntity;
import com.raltaria.realminingmod.blockentity.MillstoneBlockEntity;
import com.raltaria.realminingmod.entity.goals.HorseWorkGoal;
import com.raltaria.realminingmod.items.ModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class HorseCrankTest extends GameTestBase {
    /**
     * The millstone sits on the stone floor at y 64, and the crank goes one block above it at (4,
     * 65, 4).
     */
    private final BlockPos mill = new BlockPos(4, 64, 4), crank = mill.m_7494_();

    /** A millstone with 4 cobblestone and a horse crank put on it by a sneaking player. */
    private void build() {
        give(ModItems.MILLSTONE.get(), 1);
        use(mill.m_7495_());
        give(Items.COBBLESTONE, 4);
        use(mill);
        // As in the hand-crank setup, sneaking keeps the millstone from taking the crank in as an
        // input, so the crank is placed on top. Sneaking is switched off again so later uses act
        // normally.
        player.setShiftKeyDown(true);
        give(ModItems.HORSECRANK.get(), 1);
        use(mill);
        player.setShiftKeyDown(false);
    }

    /** A horse two blocks off the crank, on a lead the player holds. */
    private Horse leadHorse() {
        Horse horse = EntityType.HORSE.create(level);
        // (6, 64, 6) is two blocks off the crank's x 4 and z 4 on each axis.
        horse.m_6034_(6, 64, 6);
        level.m_7967_(horse);
        horse.setLeashedTo(player, true);
        return horse;
    }

    private HorseCrankBlockEntity crankEntity() { return (HorseCrankBlockEntity) level.m_7702_(crank); }

    @Test
    void aLeashedHorseWalksTheRingAndGrinds() {
        build();
        Horse horse = leadHorse();
        give(Items.f_42655_, 1);
        assertEquals(InteractionResult.SUCCESS, use(crank));
        assertTrue(horse.m_21524_() instanceof LeashFenceKnotEntity knot && knot.m_31748_().equals(crank));
        Set<Integer> visited = new HashSet<>();
        // For 400 ticks, each tick checks the horse against all 8 ring points. Point p lies at the
        // crank's x and z plus OFFSETS[p] times 2, and it counts as visited when the squared
        // distance is under 1. For example, a point 2 east of the crank and a horse 2.3 east and
        // 0.4 off on z give 0.09 + 0.16 = 0.25.
        for (int t = 0; t < 400; t++) {
            tick(1);
            for (int p = 0; p < 8; p++) {
                double[] o = HorseWorkGoal.OFFSETS[p];
                double dx = horse.m_20185_() - (crank.m_123341_() + o[0] * 2), dz = horse.m_20189_() - (crank.m_123343_() + o[1] * 2);
                if (dx * dx + dz * dz < 1) visited.add(p);
            }
        }
        assertTrue(crankEntity().valid);
        assertSame(horse, level.m_6815_(crankEntity().horseId));
        // At least 5 of the 8 points means the horse went round the ring rather than standing at
        // one spot.
        assertTrue(visited.size() >= 5, "ring points visited: " + visited);
        MillstoneBlockEntity millstone = (MillstoneBlockEntity) level.m_7702_(mill);
        // One horse gives power 1, and within the 400 ticks 3 of the 4 cobblestone have become
        // gravel.
        assertEquals(1, millstone.power);
        assertEquals("3 gravel", millstone.outputs.getStackInSlot(0).toString());
    }

    @Test
    void aClutteredAreaOrAKnotWithoutHorseGivesNoPower() {
        build();
        // A stone block at x 7, z 2, three and two blocks off the crank on each axis and at its
        // height, clutters the ring.
        BlockPos clutter = new BlockPos(7, 65, 2);
        level.m_46597_(clutter, Blocks.STONE.m_49966_());
        Horse horse = leadHorse();
        give(Items.f_42655_, 1);
        use(crank);
        tick(40);
        MillstoneBlockEntity millstone = (MillstoneBlockEntity) level.m_7702_(mill);
        assertEquals(0, millstone.power);
        assertTrue(horse.f_21345_.m_148105_().isEmpty());
        // Putting a different block in the clutter's place brings the power back within two ticks,
        // without using the crank again.
        level.m_46597_(clutter, Blocks.f_50016_.m_49966_());
        tick(2);
        assertEquals(1, millstone.power);
        // After this call on the horse, the crank reports invalid and the millstone loses its
        // power within two ticks.
        horse.m_21455_(true, false);
        tick(2);
        assertFalse(crankEntity().valid);
        assertEquals(0, millstone.power);
    }
}
