// Stand-in for Minecraft's Vec3 (not the real game): only what the mod and the host use.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

/**
 * An immutable 3D vector of doubles: each arithmetic method returns a new Vec3, and equality
 * compares components with Double.compare.
 */
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public static Vec3 atCenterOf(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); }

    public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return m_82520_(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return m_82520_(-v.x, -v.y, -v.z); }
    public Vec3 m_82490_(double f) { return new Vec3(x * f, y * f, z * f); }
    public Vec3 m_82542_(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public Vec3 multiply(Vec3 v) { return m_82542_(v.x, v.y, v.z); }
    public double m_82556_() { return x * x + y * y + z * z; }
    public double length() { return Math.sqrt(m_82556_()); }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Vec3 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
    }
    @Override public int hashCode() { return java.util.Objects.hash(x, y, z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
