// Stand-in for Minecraft's FlintAndSteelItem (not the real game): the mod's blocks handle lighting themselves.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Item.Properties properties) { super(properties); }
}
