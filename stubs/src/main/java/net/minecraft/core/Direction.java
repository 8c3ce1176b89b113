// Stand-in for Minecraft's Direction (not the real game): only what the mod and the host use.
package net.minecraft.core;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, "down", Axis.Y, new Vec3i(0, -1, 0)),
    UP(0, "up", Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(3, "north", Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(2, "south", Axis.Z, new Vec3i(0, 0, 1)),
    WEST(5, "west", Axis.X, new Vec3i(-1, 0, 0)),
    EAST(4, "east", Axis.X, new Vec3i(1, 0, 0));

    private final int oppositeIndex;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int opposite, String name, Axis axis, Vec3i normal) {
        this.oppositeIndex = opposite; this.name = name; this.axis = axis; this.normal = normal;
    }

    @Nullable public static Direction m_122402_(@Nullable String name) {
        if (name == null) return null;
        for (Direction d : values()) if (d.name.equals(name)) return d;
        return null;
    }
    /** Rotation taking UP to this direction. */
    public Quaternion m_122406_() {
        return switch (this) {
            case DOWN -> Quaternion.m_175225_(new Vector3f(180, 0, 0));
            case UP -> Quaternion.m_175225_(new Vector3f(0, 0, 0));
            case NORTH -> Quaternion.m_175225_(new Vector3f(90, 0, 180));
            case SOUTH -> Quaternion.m_175225_(new Vector3f(90, 0, 0));
            case WEST -> Quaternion.m_175225_(new Vector3f(90, 0, 90));
            case EAST -> Quaternion.m_175225_(new Vector3f(90, 0, -90));
        };
    }
    public Direction m_122424_() { return values()[oppositeIndex]; }
    public String m_122433_() { return name; }
    public Axis m_122434_() { return axis; }
    public Vec3i m_122436_() { return normal; }
    public int getStepX() { return normal.m_123341_(); }
    public int getStepY() { return normal.m_123342_(); }
    public int getStepZ() { return normal.m_123343_(); }
    /** The horizontal direction a y rotation (degrees) faces. */
    public static Direction fromYRot(double yRot) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
    @Override public String m_7912_() { return name; }
    @Override public String toString() { return name; }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        public boolean m_122479_() { return this != Y; }
        public String getName() { return name; }
        @Override public boolean test(@Nullable Direction d) { return d != null && d.m_122434_() == this; }
        @Override public String m_7912_() { return name; }
        @Override public String toString() { return name; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        /**
         * Only HORIZONTAL exists in this stub; Minecraft's Plane also has VERTICAL, holding UP and
         * DOWN.
         */
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        @Override public boolean test(@Nullable Direction d) { return d != null && Arrays.asList(faces).contains(d); }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
