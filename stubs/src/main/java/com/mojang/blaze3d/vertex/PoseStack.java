// Stand-in for Minecraft's PoseStack (not the real game): only what the mod and the host use; maths by JOML.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85837_(double x, double y, double z) { poses.getLast().matrix.translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) {
        Pose p = poses.getLast();
        p.matrix.scale(x, y, z);
        // Unlike Minecraft, which skips positive uniform scales and rescales normals by a
        // cube-root-normalised inverse, this stub applies the plain inverse.
        if (x != 0 && y != 0 && z != 0) p.normal.scale(1 / x, 1 / y, 1 / z);
    }
    public void m_85845_(Quaternion q) {
        Pose p = poses.getLast();
        p.matrix.rotate(q.toJoml());
        p.normal.rotate(q.toJoml());
    }
    public void m_85836_() { Pose p = poses.getLast(); poses.addLast(new Pose(new Matrix4f(p.matrix), new Matrix3f(p.normal))); }
    public void m_85849_() { poses.removeLast(); }
    public Pose m_85850_() { return poses.getLast(); }

    public static final class Pose {
        /** Stand-in: the pose and normal matrices (JOML). */
        public final Matrix4f matrix;
        public final Matrix3f normal;
        Pose(Matrix4f matrix, Matrix3f normal) { this.matrix = matrix; this.normal = normal; }
    }
}
