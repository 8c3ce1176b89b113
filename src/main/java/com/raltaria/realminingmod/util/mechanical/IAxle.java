/*
 * A power-carrying part that lies along an axis; two parts face each other when their axes are
 * equal.
 */
package com.raltaria.realminingmod.util.mechanical;

import net.minecraft.core.Direction;

public interface IAxle extends IMechanicalPower {
    Direction.Axis getAxis();
    Direction[] getDirections();

    default boolean isFacing(IAxle axle) {
        return axle.getAxis() == getAxis();
    }
}
