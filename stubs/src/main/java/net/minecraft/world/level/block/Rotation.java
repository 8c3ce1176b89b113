// Stand-in for Minecraft's Rotation (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    private static final Direction[] CLOCKWISE = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    /** Turns a horizontal direction clockwise by this rotation; up and down stay. */
    public Direction m_55954_(Direction direction) {
        for (int i = 0; i < 4; i++)
            if (CLOCKWISE[i] == direction) return CLOCKWISE[(i + ordinal()) % 4];
        return direction;
    }
}
