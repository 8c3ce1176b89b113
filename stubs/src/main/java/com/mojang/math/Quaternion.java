// Stand-in for Minecraft's Quaternion (not the real game): only what the mod and the host use; maths by JOML.
package com.mojang.math;

import org.joml.Quaternionf;

public final class Quaternion {
    private final float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }
    private Quaternion(Quaternionf q) { this(q.x, q.y, q.z, q.w); }

    /** Radians; result = Ry(y) * Rx(x) * Rz(z). */
    public static Quaternion m_175218_(float y, float x, float z) { return new Quaternion(new Quaternionf().rotateY(y).rotateX(x).rotateZ(z)); }
    /** Radians; result = Rx(x) * Ry(y) * Rz(z). */
    public static Quaternion m_175228_(float x, float y, float z) { return new Quaternion(new Quaternionf().rotateX(x).rotateY(y).rotateZ(z)); }
    public static Quaternion m_175225_(Vector3f degrees) {
        return m_175228_((float) Math.toRadians(degrees.x()), (float) Math.toRadians(degrees.y()), (float) Math.toRadians(degrees.z()));
    }

    /** Stand-in: the JOML form of this rotation. */
    public Quaternionf toJoml() { return new Quaternionf(i, j, k, r); }
    @Override public String toString() { return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]"; }
}
