// Stand-in for the host: Minecraft's mutable chat text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override
    public String getString() {
        return translatable ? Language.m_128107_().m_6834_(text) : text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && translatable == c.translatable && text.equals(c.text) && style.equals(c.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, style);
    }
}
