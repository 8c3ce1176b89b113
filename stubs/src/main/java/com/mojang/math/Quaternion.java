// Stand-in for Minecraft's Quaternion (not the real game): only what the mod and the host use; maths by JOML.
package com.mojang.math;

import org.joml.Quaternionf;

public final class Quaternion {
    private float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        this(new Quaternionf().rotateAxis(degrees ? (float) Math.toRadians(angle) : angle, axis.x(), axis.y(), axis.z()));
    }
    private Quaternion(Quaternionf q) { this(q.x, q.y, q.z, q.w); }

    /** Radians; result = Ry(y) * Rx(x) * Rz(z). */
    public static Quaternion m_175218_(float y, float x, float z) { return new Quaternion(new Quaternionf().rotateY(y).rotateX(x).rotateZ(z)); }
    /** Radians; result = Rx(x) * Ry(y) * Rz(z). */
    public static Quaternion m_175228_(float x, float y, float z) { return new Quaternion(new Quaternionf().rotateX(x).rotateY(y).rotateZ(z)); }
    public static Quaternion m_175225_(Vector3f degrees) {
        return m_175228_((float) Math.toRadians(degrees.x()), (float) Math.toRadians(degrees.y()), (float) Math.toRadians(degrees.z()));
    }

    public float i() { return i; }
    public float j() { return j; }
    public float k() { return k; }
    public float r() { return r; }
    public Quaternion copy() { return new Quaternion(i, j, k, r); }
    /** this = this * other. */
    public void mul(Quaternion other) {
        Quaternionf q = toJoml().mul(other.toJoml());
        i = q.x; j = q.y; k = q.z; r = q.w;
    }
    /** Stand-in: the JOML form of this rotation. */
    public Quaternionf toJoml() { return new Quaternionf(i, j, k, r); }
    @Override public boolean equals(Object o) { return o instanceof Quaternion q && q.i == i && q.j == j && q.k == k && q.r == r; }
    @Override public int hashCode() { return java.util.Objects.hash(i, j, k, r); }
    @Override public String toString() { return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]"; }
}
