/*
 * Loads the mod through ModLoader and checks that every deferred register entry is present and is
 * the same object the matching Forge registry holds under its id. It also checks that each wood
 * map has eight entries, that the recipe serializers sit under their raltaria names, and that the
 * recipe type fields are set after loading. It does not extend GameTestBase, so it loads the mod
 * itself and builds no world.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.entity.ModEntityTypes;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.particles.ModParticleTypes;
import com.raltaria.realminingmod.sounds.ModSounds;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class RegistrationTest {

    /**
     * atLeast is a lower bound, so new entries do not break the test. Each failure names the
     * entry's id.
     */
    private static <T extends IForgeRegistryEntry<T>> void assertRegistered(DeferredRegister<T> register, IForgeRegistry<?> registry, int atLeast) {
        assertTrue(register.getEntries().size() >= atLeast);
        for (RegistryObject<T> entry : register.getEntries()) {
            assertTrue(entry.isPresent(), entry.getId().toString());
            // Checked by identity: the registry must hold the register's own object, not just an
            // equal one.
            assertSame(entry.get(), registry.getValue(entry.getId()));
        }
    }

    @Test
    void theLoaderRegistersEverythingTheModDeclares() {
        ModLoader.load(RaltaRiaMod.class);
        // 5 wood maps of 8, 14 single blocks
        assertRegistered(ModBlocks.BLOCKS, ForgeRegistries.BLOCKS, 5 * 8 + 14);
        // Items are held to the same lower bound as blocks: five wood maps of 8 plus 14.
        assertRegistered(ModItems.ITEMS, ForgeRegistries.ITEMS, 5 * 8 + 14);
        assertRegistered(ModBlockEntities.BLOCKENTITY_TYPES, ForgeRegistries.BLOCK_ENTITIES, 14);
        assertRegistered(ModEntityTypes.ENTITY_TYPES, ForgeRegistries.ENTITIES, 1);
        assertRegistered(ModParticleTypes.PARTICLE_TYPES, ForgeRegistries.PARTICLE_TYPES, 1);
        assertRegistered(ModSounds.SOUND_EVENTS, ForgeRegistries.SOUND_EVENTS, 4);
        // These five maps of 8 are the 5 * 8 in the bounds above.
        for (Map<?, RegistryObject<net.minecraft.world.level.block.Block>> map : List.of(ModBlocks.CHOPPING_BLOCKS,
                ModBlocks.DRYING_RACKS, ModBlocks.FISH_TRAPS, ModBlocks.WOODPILES, ModBlocks.STACKS_OF_PLANKS))
            assertEquals(8, map.size());
        assertEquals(8, ModItems.PLANKS.size());

        Map<String, Object> serializers = Map.of("damage_tools", RaltaRiaMod.DAMAGE_ITEM_RECIPE,
                "chopping", RaltaRiaMod.CHOPPING_ITEM_RECIPE, "drying", RaltaRiaMod.DRYING_ITEM_RECIPE,
                "bloomery_smelting", RaltaRiaMod.BLOOMERY_SMELTING_RECIPE, "brickform", RaltaRiaMod.BRICKFORM_RECIPE,
                "millstone", RaltaRiaMod.MILLSTONE_RECIPE);
        // Each serializer must be the very object registered at raltaria:<name>.
        serializers.forEach((name, serializer) ->
                assertSame(serializer, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("raltaria", name))));
        // The recipe types are only checked for being set, not for how they are registered.
        for (Object type : List.of(RaltaRiaMod.CHOPPING, RaltaRiaMod.DRYING, RaltaRiaMod.BLOOMERY_SMELTING,
                RaltaRiaMod.BRICKFORM, RaltaRiaMod.MILLSTONE))
            assertNotNull(type);
    }
}
