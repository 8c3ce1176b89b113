// Stand-in for Minecraft's Vector3f (not the real game): only what the mod and the host use.
package com.mojang.math;

public class Vector3f {
    private final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Vector3f(float[] v) { this(v[0], v[1], v[2]); }
    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
