// Stand-in for Minecraft's BuiltInLootTables (not the real game): the tables the mod names.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78720_ = new ResourceLocation("gameplay/fishing");
}
