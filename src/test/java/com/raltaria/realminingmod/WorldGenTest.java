/*
 * Checks ore generation in two ways. Registration is checked by reading the features that
 * WorldGenStandIn.BIOMES lists for named biomes. Placement is checked by running
 * WorldGenStandIn.generate on one chunk of a prepared level. The map that generate returns is
 * compared with both the level and a stone-only box, so veins outside stone and unreported block
 * changes both fail.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.world.ModFeatures;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.WorldGenStandIn;

import org.junit.jupiter.api.Test;

class WorldGenTest extends GameTestBase {
    @Test
    void overworldBiomesGetTheOresAndNetherAndEndBiomesNothing() {
        // The outer list is indexed by decoration step ordinal, and List.equals makes the check
        // exact: an extra feature, or the two ores in the other order, fails.
        assertEquals(List.of(ModFeatures.MUD_ORE, ModFeatures.FALLING_BLOCK_ORE), WorldGenStandIn.BIOMES.get("plains")
                .getGenerationSettings().features().get(GenerationStep.Decoration.UNDERGROUND_ORES.ordinal()));
        for (String biome : List.of("nether_wastes", "the_end"))
            assertTrue(WorldGenStandIn.BIOMES.get(biome).getGenerationSettings().features().stream().allMatch(List::isEmpty), biome);
    }

    @Test
    void aChunksVeinsReplaceOnlyStone() {
        // Chunk 2 0: stone from the bottom up to y 63 in its western half (x 32..39); air elsewhere.
        for (int x = 32; x < 40; x++)
            for (int z = 0; z < 16; z++)
                for (int y = -64; y < 64; y++)
                    level.m_7731_(new BlockPos(x, y, z), Blocks.STONE.m_49966_(), 2);
        // Chunk 2, 0 spans x 32..47, so the stone fills only its western half: 8 × 16 × 128 =
        // 16384 blocks.
        Map<BlockPos, BlockState> placed = WorldGenStandIn.generate(level, 2, 0);

        Set<Block> kinds = new HashSet<>();
        placed.forEach((pos, state) -> {
            // Every placed position must lie inside that stone box. The message is a supplier, so
            // toString runs only on failure.
            assertTrue(pos.m_123341_() >= 32 && pos.m_123341_() < 40 && pos.m_123343_() >= 0 && pos.m_123343_() < 16 && pos.m_123342_() < 64, pos::toString);
            assertEquals(state, at(pos));
            kinds.add(state.m_60734_());
        });
        // Set equality means each of the two vein blocks must appear at least once and no third
        // kind may.
        assertEquals(Set.of(ModBlocks.MUD.get(), ModBlocks.FALLING_BLOCK.get()), kinds);
        // Nothing else changed: every block in the world is the stone laid down, the test floor, or a vein block.
        level.blocks.forEach((pos, state) -> assertTrue(state.m_60713_(Blocks.STONE) || placed.get(pos) == state, pos::toString));
    }
}
