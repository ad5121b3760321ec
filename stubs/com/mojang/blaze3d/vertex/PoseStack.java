// Stand-in for the host: a stack of transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(m_85850_().m_252922_())));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public void m_252880_(float x, float y, float z) {
        m_85850_().m_252922_().translate(x, y, z);
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    /**
     * Keeps only the position matrix; Minecraft's pose also carries a normal matrix.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
