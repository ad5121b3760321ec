// Stand-in for the host: something vertices are written to.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_7421_(float u, float v);

    void m_5752_();
}
