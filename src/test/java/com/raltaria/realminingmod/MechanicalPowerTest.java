/*
 * Covers the mod's mechanical power: windmills, water wheels and hand cranks feed axles, a gearbox
 * and a millstone that grinds cobblestone into gravel. chain() lays out a row of blocks by server
 * uses on chosen faces, as a player places them. The tests then run server ticks and read the
 * power, distance and timer fields of the block entities. Gearbox facing decides whether power
 * passes, and uses of the gearbox turn it. One test swaps in a data-pack recipe and reloads the
 * data afterwards, so later tests see the normal recipes.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.raltaria.realminingmod.blockentity.AxleBlockEntity;
import com.raltaria.realminingmod.blockentity.MillstoneBlockEntity;
import com.raltaria.realminingmod.blockentity.WindMillBlockEntity;
import com.raltaria.realminingmod.blocks.GearBoxBlock;
import com.raltaria.realminingmod.blocks.IBlockActive;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.items.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class MechanicalPowerTest extends GameTestBase {
    /**
     * The axle's default state with the given axis set on it.
     */
    private static BlockState axle(Direction.Axis axis) {
        return ModBlocks.AXLE.get().m_49966_().m_61124_(BlockStateProperties.f_61365_, axis);
    }

    /** Axles along x from 0 y 0, the generator on the first, a gearbox at 3 y 0 (facing north), a vertical
     * axle under it and a millstone with 4 cobblestone under that, placed as a player does. */
    private BlockPos chain(int y, Item generator) {
        // Only the first axle is set directly. Each later block is placed by using the named face
        // of the one before, so for y 70 the result is axles at x 0 to 2, the gearbox at (3, 70,
        // 0), an axle at (3, 69, 0) and the millstone at (3, 68, 0).
        level.m_46597_(new BlockPos(0, y, 0), axle(Direction.Axis.X));
        give(ModItems.AXLE.get(), 3);
        server.use(new BlockPos(0, y, 0), Direction.EAST);
        server.use(new BlockPos(1, y, 0), Direction.EAST);
        give(ModItems.GEARBOX.get(), 1);
        server.use(new BlockPos(2, y, 0), Direction.EAST);
        give(ModItems.AXLE.get(), 1);
        server.use(new BlockPos(3, y, 0), Direction.DOWN);
        give(ModItems.MILLSTONE.get(), 1);
        server.use(new BlockPos(3, y - 1, 0), Direction.DOWN);
        BlockPos mill = new BlockPos(3, y - 2, 0);
        give(Items.COBBLESTONE, 4);
        use(mill);
        give(generator, 1);
        // The generator goes onto the first axle at x 0 by using it with the generator in hand.
        use(new BlockPos(0, y, 0));
        return mill;
    }

    private MillstoneBlockEntity mill(BlockPos pos) { return (MillstoneBlockEntity) level.m_7702_(pos); }

    private void turnGearboxToWest(BlockPos gearbox) {
        // With an empty hand, each non-sneaking use steps the facing forward. Two steps take it
        // from north past south to west, in the order DOWN, UP, NORTH, SOUTH, WEST, EAST that the
        // assertions here bear out.
        give(Items.AIR, 0);
        use(gearbox);
        use(gearbox);
        assertEquals(Direction.WEST, at(gearbox).m_61143_(GearBoxBlock.FACING));
    }

    @Test
    void windmillDrivesTheMillstoneThroughAxlesAndGearbox() {
        // The millstone ends up at (3, 68, 0), two below the gearbox.
        BlockPos mill = chain(70, ModItems.WINDMILL.get()), gearbox = new BlockPos(3, 70, 0), wind = new BlockPos(0, 70, 0);
        // The windmill takes the X axis of the axle it was put on.
        assertEquals(Direction.Axis.X, at(wind).m_61143_(BlockStateProperties.f_61364_));
        tick(41);
        assertTrue(at(wind).m_61143_(IBlockActive.ACTIVE));
        AxleBlockEntity second = (AxleBlockEntity) level.m_7702_(new BlockPos(2, 70, 0));
        // The axle at x 2 is two steps from the generator at x 0, so its distance is 2. It carries
        // the windmill's power of 2.
        assertEquals(2, second.power);
        assertEquals(2, second.distance);
        // The gearbox faces north, so the axle on its west face is not its input.
        assertEquals(0, mill(mill).power);
        // Facing west, the gearbox takes the axle on its west face as its input, so power can pass
        // down to the millstone.
        turnGearboxToWest(gearbox);
        tick(300);
        assertEquals(2, mill(mill).power);
        // In 300 ticks all 4 cobblestone have been ground into 4 gravel.
        assertEquals("4 gravel", mill(mill).outputs.getStackInSlot(0).toString());
        // The client's copy of the windmill has been animating, so its tick count has gone past
        // 300.
        assertTrue(((WindMillBlockEntity) level.client().m_7702_(wind)).getAnimationTick() > 300);
        assertTrue(server.destroyBlock(mill));
        // Breaking the millstone drops its output stack.
        assertEquals("4 gravel", drops().get(0).getItem().toString());
        // Sneaking with an empty hand turns the gearbox back.
        give(Items.AIR, 0);
        player.setShiftKeyDown(true);
        use(gearbox);
        assertEquals(Direction.SOUTH, at(gearbox).m_61143_(GearBoxBlock.FACING));
        // The facing is set straight to DOWN, the first direction, so the next sneaking use can
        // test the wrap-around.
        level.m_46597_(gearbox, at(gearbox).m_61124_(GearBoxBlock.FACING, Direction.DOWN));
        use(gearbox); // back from the first direction wraps to the last
        assertEquals(Direction.EAST, at(gearbox).m_61143_(GearBoxBlock.FACING));
    }

    @Test
    void waterWheelRunsWithWaterOnExactlyOneSide() {
        // Water at z 1 puts water on one side of the wheel at (0, 66, 0). Later water at z -1
        // covers the other side, which stops the wheel within 40 ticks and cuts the next axle's
        // power to 0.
        level.m_46597_(new BlockPos(0, 66, 1), Blocks.WATER.m_49966_());
        BlockPos mill = chain(66, ModItems.WATERWHEEL.get());
        turnGearboxToWest(new BlockPos(3, 66, 0));
        tick(300);
        assertEquals("4 gravel", mill(mill).outputs.getStackInSlot(0).toString());
        level.m_46597_(new BlockPos(0, 66, -1), Blocks.WATER.m_49966_());
        tick(40);
        assertFalse(at(new BlockPos(0, 66, 0)).m_61143_(IBlockActive.ACTIVE));
        assertEquals(0, ((AxleBlockEntity) level.m_7702_(new BlockPos(1, 66, 0))).power);
    }

    @Test
    void eachHandCrankTurnGivesTheMillstoneBelowTwentyTicksOfPower() {
        // The millstone stands at (0, 64, 2) on the floor, with the crank one block above it.
        BlockPos mill = new BlockPos(0, 64, 2), crank = mill.m_7494_();
        millWithHandCrank(mill, 3);
        give(Items.AIR, 0);
        // Six turns of 22 ticks each: the use that starts the turn, 1 tick, a refused second use,
        // then 21 more ticks.
        for (int turn = 1; turn <= 6; turn++) {
            assertEquals(InteractionResult.SUCCESS, use(crank));
            tick(1);
            // An active crank cannot be turned again.
            assertEquals(InteractionResult.PASS, use(crank));
            tick(21);
            // After the first turn the millstone's timer reads 20, one turn's worth.
            if (turn == 1) assertEquals(20, mill(mill).timer);
        }
        assertEquals("1 gravel", mill(mill).outputs.getStackInSlot(0).toString());
        // An empty hand takes the output first (the sixth turn ground 19 ticks on), then the input,
        // which resets the progress.
        use(mill);
        assertEquals("1 gravel", hand().toString());
        // Taking the output does not touch the progress, so the timer keeps the 19 ticks.
        assertEquals(19, mill(mill).timer);
        give(Items.AIR, 0);
        use(mill);
        // Taking the input hands back the 2 cobblestone left and sets the timer back to 0.
        assertEquals("2 cobblestone", hand().toString());
        assertEquals(0, mill(mill).timer);
    }

    @Test
    void aResultThatDoesNotFitTheOutputWaitsAndKeepsItsInput() {
        // a data pack grinds gravel into sand
        List<Recipe<?>> recipes = new ArrayList<>(level.m_7465_().m_44013_(RaltaRiaMod.MILLSTONE));
        // Adds the sand recipe to a copy of the current millstone recipes, so the usual recipes
        // stay in place beside it.
        recipes.add(RecipeManager.fromJson(new ResourceLocation("pack", "sand"), JsonParser.parseString(
                "{\"type\": \"raltaria:millstone\", \"ingredient\": {\"item\": \"minecraft:gravel\"}, \"result\": {\"item\": \"minecraft:sand\"}, \"timer\": 20}").getAsJsonObject()));
        level.m_7465_().replaceRecipes(recipes);
        // The finally block reloads the data even if an assertion fails, so the extra recipe does
        // not reach other tests.
        try {
            BlockPos mill = new BlockPos(0, 64, 2), crank = mill.m_7494_();
            millWithHandCrank(mill, 1);
            // Six turns grind the single cobblestone into one gravel, which sits in the output.
            turn(crank, 6);
            give(Items.GRAVEL, 1);
            use(mill);
            // the sand does not go in beside the gravel, so the gravel input stays
            turn(crank, 2);
            assertEquals("1 gravel", mill(mill).inputs.getStackInSlot(0).toString());
            assertEquals("1 gravel", mill(mill).outputs.getStackInSlot(0).toString());
            // Taking the gravel out frees the output, and one more turn then makes the sand.
            use(mill);
            assertEquals("1 gravel", hand().toString());
            turn(crank, 1);
            assertEquals("1 sand", mill(mill).outputs.getStackInSlot(0).toString());
        } finally {
            MinecraftServer.loadData();
        }
    }

    /** A millstone at mill holding that much cobblestone, with a hand crank on it, placed as a player does. */
    private void millWithHandCrank(BlockPos mill, int cobblestone) {
        give(ModItems.MILLSTONE.get(), 1);
        use(mill.m_7495_());
        give(Items.COBBLESTONE, cobblestone);
        use(mill);
        // Sneaking, or the millstone would take the crank as its input.
        player.setShiftKeyDown(true);
        give(ModItems.HANDCRANK.get(), 1);
        use(mill);
        player.setShiftKeyDown(false);
    }

    private void turn(BlockPos crank, int turns) {
        // Each turn empties the hand, uses the crank and waits 22 ticks, the same length as a turn
        // in the six-turn test.
        for (int i = 0; i < turns; i++) {
            give(Items.AIR, 0);
            use(crank);
            tick(22);
        }
    }

    @Test
    void anAxleMoreThanThreeFromTheSourceBreaks() {
        // Starts from a set axle at x 0 and uses east faces at x 0 to 3, so placement tries to put
        // axles at x 1 to 4.
        level.m_46597_(new BlockPos(0, 70, 0), axle(Direction.Axis.X));
        give(ModItems.AXLE.get(), 4);
        for (int x = 0; x < 4; x++) server.use(new BlockPos(x, 70, 0), Direction.EAST);
        give(ModItems.WINDMILL.get(), 1);
        use(new BlockPos(0, 70, 0));
        tick(121);
        // The axle at x 3 is three from the source. After 121 ticks the one at x 4 is gone, as the
        // test's name says it breaks.
        assertEquals(3, ((AxleBlockEntity) level.m_7702_(new BlockPos(3, 70, 0))).distance);
        assertTrue(at(new BlockPos(4, 70, 0)).m_60795_());
    }

    @Test
    void aWindmillGoesOnlyOnAHorizontalAxleWithFreeSpace() {
        // low at y 66 is three above the floor at y 63, and the message shows the sails need more
        // free space than that. vertical is a Y-axis axle at y 70.
        BlockPos low = new BlockPos(0, 66, 0), vertical = new BlockPos(0, 70, 0);
        level.m_46597_(low, axle(Direction.Axis.X));
        level.m_46597_(vertical, axle(Direction.Axis.Y));
        give(ModItems.WINDMILL.get(), 1);
        // Its sails would reach the floor.
        assertEquals(InteractionResult.FAIL, use(low));
        assertEquals(List.of("Not enough free space to place the Windmill"), server.localPlayer.messages);
        // Neither a vertical axle nor the floor takes it, and no message is given.
        use(vertical);
        // Using the floor at (0, 63, 2) places nothing at (0, 64, 2).
        use(new BlockPos(0, 63, 2));
        assertTrue(at(low).m_60713_(ModBlocks.AXLE.get()) && at(vertical.m_7494_()).m_60795_() && at(new BlockPos(0, 64, 2)).m_60795_());
        // Every refused placement leaves the single windmill in the hand.
        assertEquals(1, hand().m_41613_());
        assertEquals(1, server.localPlayer.messages.size());
    }

    @Test
    void aWindmillStopsUnderARoofAndNeverTurnsInTheNether() {
        BlockPos pos = new BlockPos(0, 70, 0);
        // A second level, used here as the nether. The same windmill state goes into both levels
        // at the same position.
        ServerLevel nether = server.getLevel(Level.f_46429_);
        level.m_46597_(pos, ModBlocks.WINDMILL.get().m_49966_());
        nether.m_46597_(pos, ModBlocks.WINDMILL.get().m_49966_());
        tick(21);
        assertTrue(at(pos).m_61143_(IBlockActive.ACTIVE));
        assertFalse(nether.m_8055_(pos).m_61143_(IBlockActive.ACTIVE));
        // A block at y 90, above the windmill at y 70, acts as the roof. Within 20 ticks the
        // windmill goes inactive and its power drops to 0.
        level.m_46597_(new BlockPos(0, 90, 0), Blocks.STONE.m_49966_());
        tick(20);
        assertFalse(at(pos).m_61143_(IBlockActive.ACTIVE));
        assertEquals(0, ((WindMillBlockEntity) level.m_7702_(pos)).power);
    }
}
