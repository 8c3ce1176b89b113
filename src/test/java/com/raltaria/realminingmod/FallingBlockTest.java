/*
 * Checks the mod's falling block: with no support it becomes a FallingBlockCustomEntity, falls,
 * and is placed again where it lands, hurting what it hits, or it drops as its item where it can't
 * be placed. falling lists those entities in a level on either side. Other tests check that the
 * client shows dust only under an unsupported block, and that mud slows what is in it and hurts a
 * player sunk below its top.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.entity.custom.FallingBlockCustomEntity;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.particles.custom.FallingDustCustomParticle;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FallingBlockTest extends GameTestBase {

    private List<FallingBlockCustomEntity> falling(Level in) {
        // Works on either level, since the client level keeps its own list of entities.
        return in.entities.stream().filter(e -> e instanceof FallingBlockCustomEntity).map(e -> (FallingBlockCustomEntity) e).toList();
    }

    @Test
    void anUnsupportedBlockFallsAsAnEntityAndIsPlacedOnTheGround() {
        BlockState state = ModBlocks.FALLING_BLOCK.get().m_49966_();
        BlockPos top = new BlockPos(3, 70, 3);
        level.m_46597_(top, state);
        // Two ticks are enough for the block at y 70 to leave its place and become one entity.
        tick(2);
        assertTrue(at(top).m_60795_());
        assertEquals(1, falling(level).size());
        // the client's copy is made from the spawn data, which carries the block state
        assertSame(state, falling(level.client()).get(0).getBlockState());
        tick(30);
        // Thirty more ticks bring it down to y 64, where it stands again as the same state, and no
        // falling entity is left on either side.
        assertSame(state, at(new BlockPos(3, 64, 3)));
        assertTrue(falling(level).isEmpty() && falling(level.client()).isEmpty());
    }

    @Test
    void aBlockBelowYZeroFallsThroughWater() {
        // Water at y -10 gives no support, so the block above it has to fall.
        level.m_46597_(new BlockPos(3, -10, 3), Blocks.WATER.m_49966_());
        level.m_46597_(new BlockPos(3, -9, 3), ModBlocks.FALLING_BLOCK.get().m_49966_());
        tick(2);
        assertEquals(1, falling(level).size());
    }

    @Test
    void itHurtsWhatItLandsOnAndDropsWhereItCannotBePlaced() {
        level.m_46597_(new BlockPos(0, 70, 0), ModBlocks.FALLING_BLOCK.get().m_49966_());
        BlockPos chopping = new BlockPos(3, 64, 3);
        level.m_46597_(chopping, ModBlocks.CHOPPING_BLOCKS.values().iterator().next().get().m_49966_());
        level.m_46597_(new BlockPos(3, 70, 3), ModBlocks.FALLING_BLOCK.get().m_49966_());
        tick(30);
        assertSame(DamageSource.f_19322_, player.lastDamageSource);
        assertTrue(player.getHealth() < player.getMaxHealth());
        // on the chopping block it cannot be placed: it is dropped as its item instead
        assertFalse(at(chopping).m_60713_(ModBlocks.FALLING_BLOCK.get()));
        assertEquals(1, drops().size());
        assertSame(ModItems.FALLING_BLOCK.get(), drops().get(0).getItem().m_41720_());
    }

    @Test
    void onlyAnUnsupportedBlockMakesDustOnTheClient() {
        level.m_46597_(new BlockPos(3, 70, 3), ModBlocks.FALLING_BLOCK.get().m_49966_());
        // The block at y 64 has support and the one at y 70 has none; all dust found is at 69.95,
        // just under the unsupported block.
        level.m_46597_(new BlockPos(4, 64, 4), ModBlocks.FALLING_BLOCK.get().m_49966_());
        List<Particle> engine = Minecraft.m_91087_().f_91061_.particles;
        int before = engine.size();
        // client frames before the server's scheduled check lets it fall: one in 16 shows dust
        for (int i = 0; i < 400 && level.client().particles.isEmpty(); i++)
            level.client().tick();
        assertFalse(level.client().particles.isEmpty());
        for (Level.AddedParticle p : level.client().particles) {
            assertEquals("raltaria:falling_dust_custom", p.type());
            assertEquals(69.95, p.y(), 1e-9);
        }
        // Each particle the client adds also reaches the particle engine, where the newest one,
        // last in the list, is a FallingDustCustomParticle.
        assertInstanceOf(FallingDustCustomParticle.class, engine.get(engine.size() - 1));
        assertEquals(before + level.client().particles.size(), engine.size());
    }

    @Test
    void mudSlowsWhatIsInItAndHurtsAPlayerSunkBelowItsTop() {
        BlockPos mud = new BlockPos(2, 64, 2);
        level.m_46597_(mud, ModBlocks.MUD.get().m_49966_());
        player.m_6034_(2.5, 64, 2.5);
        tick(1);
        // From x 2.5, a velocity of 0.4 along x ends at 2.6, a move of only 0.1.
        player.m_20256_(new Vec3(0.4, 0, 0));
        tick(1);
        assertEquals(2.6, player.m_20185_(), 1e-9); // a quarter of the move
        // the eyes are above this one block of mud: no damage
        assertEquals(player.getMaxHealth(), player.getHealth());
        // A second block of mud on top puts the player's eyes below the mud's top, which costs one
        // point of health in a tick.
        level.m_46597_(mud.m_7494_(), ModBlocks.MUD.get().m_49966_());
        tick(1);
        assertSame(DamageSource.f_19310_, player.lastDamageSource);
        assertEquals(player.getMaxHealth() - 1, player.getHealth());
    }
}
