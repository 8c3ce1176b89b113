// Stand-in for Minecraft's ItemEntity (not the real game): a dropped item stack that falls and lies on the ground.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }

    /**
     * Items here never age, merge or despawn, while the game's dropped items merge with nearby
     * stacks and vanish after 6000 ticks.
     */
    @Override public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) { discard(); return; }
        if (pickupDelay > 0) pickupDelay--;
        fallAndMove(0.04, 0.5, 0.98);
    }

    @Override protected void m_8097_() { }
    @Override protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("Item", item.save(new CompoundTag()));
        tag.m_128405_("PickupDelay", pickupDelay);
    }
    @Override protected void m_7378_(CompoundTag tag) {
        item = ItemStack.of(tag.m_128469_("Item"));
        pickupDelay = tag.m_128451_("PickupDelay");
    }
    @Override public Packet<?> m_5654_() { return null; }
    @Override public String toString() { return super.toString() + " " + item; }
}
