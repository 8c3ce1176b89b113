/*
 * Block entities that report mechanical power per side and recompute it on demand.
 */
package com.raltaria.realminingmod.util.mechanical;

import net.minecraft.core.Direction;

public interface IMechanicalPower {
    int getMechanicalOutput(Direction direction);
    int getMechanicalInput(Direction direction);
    void calculatePower();
}
