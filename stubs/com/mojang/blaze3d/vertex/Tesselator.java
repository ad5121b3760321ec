// Stand-in for the host: the client's tesselator, which keeps the vertices of its last draw.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    // The vertices {x, y, z, u, v} of the last draw.
    public List<float[]> drawn = new ArrayList<>();

    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    public BufferBuilder m_85915_() {
        return builder;
    }

    public void m_85914_() {
        drawn = new ArrayList<>(builder.vertices);
        builder.vertices.clear();
    }
}
