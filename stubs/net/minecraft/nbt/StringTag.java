// Stand-in for the host: Minecraft's NBT string value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override
    public Tag m_6426_() {
        return this;
    }
}
