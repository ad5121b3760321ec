// Stand-in for the host: the GUI drawing surface, which keeps what it is given.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();
    // The lines of the last tooltip drawn.
    public List<Component> tooltip = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        blits.add(new Blit(texture, x, y, u, v, w, h));
    }

    /**
     * Both string methods record the text and return x unchanged, where the game draws it and
     * returns the x just past its end.
     */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        strings.add(text.getString());
        return x;
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
        return x;
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        tooltip = new ArrayList<>(List.of(text));
    }

    public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) {
        tooltip = new ArrayList<>(lines);
    }
}
