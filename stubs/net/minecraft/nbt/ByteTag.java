// Stand-in for the host: Minecraft's NBT byte value.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override
    public Tag m_6426_() {
        return this;
    }
}
