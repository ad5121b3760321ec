// Stand-in for the host: a vertex buffer that keeps x, y, z, u, v of each vertex.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    final List<float[]> vertices = new ArrayList<>();
    private final float[] current = new float[5];

    BufferBuilder() {
    }

    /**
     * Ignores mode and format, which Minecraft's builder uses to lay out its buffer.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices.clear();
    }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(new Vector3f(x, y, z));
        current[0] = p.x;
        current[1] = p.y;
        current[2] = p.z;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        current[3] = u;
        current[4] = v;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(current.clone());
    }
}
