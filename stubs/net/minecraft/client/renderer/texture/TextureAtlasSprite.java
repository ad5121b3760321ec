// Stand-in for the host: a texture's place on an atlas, here the whole atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public float m_118409_() {
        return 0.0F;
    }

    public float m_118410_() {
        return 1.0F;
    }

    public float m_118411_() {
        return 0.0F;
    }

    public float m_118412_() {
        return 1.0F;
    }
}
