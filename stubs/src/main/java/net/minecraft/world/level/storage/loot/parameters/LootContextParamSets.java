// Stand-in for Minecraft's LootContextParamSets (not the real game): the sets the mod names.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet f_81414_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81463_));
    public static final LootContextParamSet BLOCK = new LootContextParamSet(Set.of(LootContextParams.f_81460_));
}
