// Stand-in for Minecraft's Vector3f (not the real game): only what the mod and the host use.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f XN = new Vector3f(-1, 0, 0), XP = new Vector3f(1, 0, 0);
    public static final Vector3f YN = new Vector3f(0, -1, 0), YP = new Vector3f(0, 1, 0);
    public static final Vector3f ZN = new Vector3f(0, 0, -1), ZP = new Vector3f(0, 0, 1);
    private final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Vector3f(float[] v) { this(v[0], v[1], v[2]); }
    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }
    public Quaternion rotation(float radians) { return new Quaternion(this, radians, false); }
    public Quaternion rotationDegrees(float degrees) { return new Quaternion(this, degrees, true); }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
