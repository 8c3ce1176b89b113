/*
 * Checks the drying rack: right-clicks hang up to four items on it, each dries into its recipe's
 * result after 200 ticks, and clicks take them back, highest filled slot first. placeRack places
 * an oak rack in front of the player, and slots lists its four slots as stack strings. Other tests
 * cover an item without a recipe, progress lost when an item is taken back, and progress kept
 * across saving and loading the block entity.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.DryingRackBlockEntity;
import com.raltaria.realminingmod.blocks.DryingRackBlock;
import com.raltaria.realminingmod.items.ModItems;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.junit.jupiter.api.Test;

class DryingRackTest extends GameTestBase {
    private final BlockPos rack = new BlockPos(0, 64, 2);

    /** Places an oak rack on the floor in front of the player. */
    private DryingRackBlockEntity placeRack() {
        give(ModItems.DRYING_RACKS.get(WoodType.f_61830_).get(), 1);
        use(rack.m_7495_());
        return (DryingRackBlockEntity) level.m_7702_(rack);
    }

    private List<String> slots(DryingRackBlockEntity be) {
        return IntStream.range(0, 4).mapToObj(i -> be.items.getStackInSlot(i).toString()).toList();
    }

    @Test
    void fillsDriesTakesOneBackAndDropsAboveWhenBroken() {
        DryingRackBlockEntity be = placeRack();
        // It faces back toward the player, who stands north of it.
        assertEquals(Direction.NORTH, at(rack).m_61143_(DryingRackBlock.FACING));

        give(Items.KELP, 5);
        // Four clicks from five kelp put one in each slot and leave one in hand.
        for (int i = 0; i < 4; i++) use(rack);
        assertEquals(1, hand().m_41613_());
        // At 200 ticks all four are still kelp; tick 201 dries them.
        tick(200);
        assertEquals(List.of("1 kelp", "1 kelp", "1 kelp", "1 kelp"), slots(be));
        tick(1);
        assertEquals(List.of("1 dried_kelp", "1 dried_kelp", "1 dried_kelp", "1 dried_kelp"), slots(be));

        // A full rack gives its highest slot back even to a filled hand.
        use(rack);
        // The hand still holds the leftover kelp, so the dried kelp lands in inventory slot 1.
        assertEquals("1 dried_kelp", player.getInventory().items.get(1).toString());
        assertEquals("0 air", be.items.getStackInSlot(3).toString());

        assertTrue(server.destroyBlock(rack));
        List<ItemEntity> drops = drops();
        // Three are left after one was taken back, and each drops at y 65, one above the rack at y
        // 64.
        assertEquals(3, drops.size());
        for (ItemEntity drop : drops) {
            assertEquals("1 dried_kelp", drop.getItem().toString());
            assertEquals(65.0, drop.m_20186_());
        }
    }

    @Test
    void anItemWithoutRecipeStaysInTheHand() {
        DryingRackBlockEntity be = placeRack();
        give(Items.STONE, 3);
        use(rack);
        assertEquals(3, hand().m_41613_());
        assertTrue(be.items.getStackInSlot(0).m_41619_());
    }

    @Test
    void takingAnItemBackResetsItsProgress() {
        DryingRackBlockEntity be = placeRack();
        give(Items.KELP, 1);
        use(rack);
        // Take the kelp back after 150 ticks and put it back; 100 more ticks make 250, past 200,
        // yet it is still kelp because its progress started again.
        tick(150);
        give(Items.AIR, 0);
        use(rack);
        assertEquals("1 kelp", hand().toString());
        use(rack);
        tick(100);
        assertEquals("1 kelp", be.items.getStackInSlot(0).toString());
    }

    @Test
    void progressSurvivesAReload() {
        placeRack();
        give(Items.KELP, 1);
        use(rack);
        tick(150);
        BlockEntity old = level.m_7702_(rack);
        level.removeBlockEntity(rack);
        // The block entity is saved to NBT with full metadata, removed, and built again at the
        // same position from that NBT.
        level.setBlockEntity(BlockEntity.loadStatic(rack, old.m_58900_(), old.saveWithFullMetadata()));
        // 150 ticks before plus 51 after make 201, just past 200, so the kelp dries only if the
        // first 150 were kept.
        tick(51);
        assertEquals("1 dried_kelp", ((DryingRackBlockEntity) level.m_7702_(rack)).items.getStackInSlot(0).toString());
    }
}
