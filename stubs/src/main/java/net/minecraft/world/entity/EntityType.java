// Stand-in for Minecraft's EntityType (not the real game): a factory with a size, registered into ForgeRegistries.ENTITIES.
package net.minecraft.world.entity;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Unlike the game's EntityType, types here keep only a factory, category, size and fire flag, and
 * each is registered into the Forge registry when this class loads.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Horse> HORSE = register("horse", Builder.m_20704_(Horse::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));
    public static final EntityType<LeashFenceKnotEntity> LEASH_KNOT = register("leash_knot", Builder.<LeashFenceKnotEntity>m_20704_(LeashFenceKnotEntity::new, MobCategory.MISC).m_20699_(0.375F, 0.5F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final boolean fireImmune;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory; this.category = category; this.width = width; this.height = height; this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        type.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    @Nullable public T create(Level level) { return factory.create(this, level); }
    /** A saved entity (with its "id") made again in the level. */
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(tag.m_128461_("id")));
        Entity e = type == null ? null : type.create(level);
        if (e == null) return Optional.empty();
        e.load(tag);
        return Optional.of(e);
    }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public boolean fireImmune() { return fireImmune; }
    public MobCategory getCategory() { return category; }
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((t, l) -> null, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * Ignores its argument and returns the builder unchanged; the game's builder records this
         * setting for the type, and so does the next method.
         */
        public Builder<T> m_20702_(int chunks) { return this; }
        public Builder<T> m_20717_(int ticks) { return this; }
        /**
         * The id goes unused, and every type built here is not fire-immune, since this builder has
         * no fire-immune step as the game's does.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, false); }
    }
}
