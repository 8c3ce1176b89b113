// Stand-in for Minecraft's Item (not the real game): only what the mod and the host use.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize, maxDamage;
    @Nullable protected final CreativeModeTab category;
    @Nullable private String descriptionId;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
    }

    public static Item m_41439_(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    @Override public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** Right-click on a block; the default does nothing. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation id = getRegistryName();
            descriptionId = "item." + (id == null ? "unregistered_sadface" : id.getNamespace() + "." + id.getPath().replace('/', '.'));
        }
        return descriptionId;
    }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean isDamageable(ItemStack stack) { return maxDamage > 0; }
    /** Forge: ticks this item burns as fuel; -1 leaves it to the game (not a fuel here). */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return -1; }

    @Override public String toString() { return getRegistryName() == null ? super.toString() : getRegistryName().getPath(); }

    /**
     * Only the creative tab and durability can be set here, so stack size stays 64 unless
     * durability makes it 1.
     */
    public static class Properties {
        int maxStackSize = 64, maxDamage;
        @Nullable CreativeModeTab category;

        public Item.Properties m_41491_(CreativeModeTab tab) { this.category = tab; return this; }
        public Item.Properties defaultDurability(int durability) { return maxDamage == 0 ? m_41503_(durability) : this; }
        public Item.Properties m_41503_(int durability) { this.maxDamage = durability; this.maxStackSize = 1; return this; }
    }
}
