/*
 * Holds a fixed, immutable set of eight WoodType constants and exposes it as a stream. Set.of
 * defines no iteration order, so the stream order is unspecified.
 */
package com.raltaria.realminingmod.util;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.world.level.block.state.properties.WoodType;

public class VanillaWoodTypes {

    public static final Set<WoodType> WOODTYPES = Set.of(WoodType.f_61830_, WoodType.f_61831_, WoodType.f_61832_, WoodType.f_61833_, WoodType.f_61835_, WoodType.f_61834_, WoodType.f_61836_, WoodType.f_61837_);

    public static Stream<WoodType> values() {
        return WOODTYPES.stream();
    }
}
