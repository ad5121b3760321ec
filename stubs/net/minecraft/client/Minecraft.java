// Stand-in for the host: the client singleton.
package net.minecraft.client;

import java.util.function.Function;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    @Nullable
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // A 854x480 window at GUI scale 2.
    public void m_91152_(Screen screen) {
        screen.m_6575_(this, 427, 240);
        this.f_91080_ = screen;
    }

    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        // Each lookup gives a new whole-atlas sprite whatever the texture, where the game returns
        // that texture's own sprite.
        return texture -> new TextureAtlasSprite();
    }
}
