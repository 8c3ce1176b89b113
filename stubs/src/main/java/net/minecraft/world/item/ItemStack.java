// Stand-in for Minecraft's ItemStack (not the real game): an item, a count and an optional tag (damage lives in "Damage").
package net.minecraft.world.item;

import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag nbt) {
        ResourceLocation id = ResourceLocation.tryParse(nbt.m_128461_("id"));
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) return f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id), nbt.getByte("Count"));
        if (nbt.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = nbt.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag save(CompoundTag nbt) {
        ResourceLocation id = m_41720_().getRegistryName();
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.putByte("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }

    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(n);
        m_41774_(n);
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public int m_41741_() { return m_41720_().getMaxStackSize(); }
    /**
     * Any damageable item is unstackable here; in the game, one with a stack size above one still
     * stacks while it is undamaged.
     */
    public boolean isStackable() { return m_41741_() > 1 && !isDamageableItem(); }
    public int m_41776_() { return m_41720_().getMaxDamage(); }
    public boolean isDamageableItem() {
        return !m_41619_() && item.getMaxDamage() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { getOrCreateTag().m_128405_("Damage", Math.max(0, damage)); }

    /** Wears the stack by amount (each point may be saved by Unbreaking); true when it is used up. */
    public boolean hurt(int amount, Random random, @Nullable ServerPlayer player) {
        if (!isDamageableItem()) return false;
        int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
        int taken = 0;
        // Armor gets the same Unbreaking odds as tools here, and the player argument is ignored;
        // the game makes armor take each point at least 60% of the time and fires the player's
        // durability-change trigger.
        for (int i = 0; i < amount; i++)
            if (unbreaking <= 0 || random.nextInt(unbreaking + 1) == 0) taken++;
        if (taken <= 0) return false;
        int damage = m_41773_() + taken;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // There is no creative-mode check or item-broken stat here; the game spares the items of
        // creative players from wear and counts the break for a player.
        if (entity.f_19853_.f_46443_ || !isDamageableItem()) return;
        if (hurt(amount, entity.f_19853_.f_46441_, entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    @Nullable public CompoundTag getTag() { return tag; }
    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ListTag getEnchantmentTags() { return tag == null ? new ListTag() : tag.getList("Enchantments", Tag.TAG_COMPOUND); }


    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && Objects.equals(a.tag, b.tag); }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
