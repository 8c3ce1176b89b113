// Stand-in for Forge's ForgeRegistries (not the real Forge): the registries the mod and host use. Vanilla content
// registers itself when its holder classes (Blocks, Items, ...) initialise; nothing here touches those classes.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

/**
 * Only these nine registries exist in this stub; Forge's ForgeRegistries also holds potions,
 * enchantments, biomes and many more.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class, "air");
    public static final IForgeRegistry<Fluid> FLUIDS = make("fluid", Fluid.class, "empty");
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class, "air");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class, null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", ParticleType.class, null);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class, null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = make("block_entity_type", BlockEntityType.class, null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer", RecipeSerializer.class, null);
    public static final IForgeRegistry<Feature<?>> FEATURES = make("worldgen/feature", Feature.class, null);

    private static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> make(String name, Class<? super V> type, String defaultKey) {
        return new ForgeRegistry<V>(new ResourceLocation(name), type, defaultKey == null ? null : new ResourceLocation(defaultKey));
    }
}
