// Stand-in for the host: Minecraft's NBT long value.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    @Override
    public Tag m_6426_() {
        return this;
    }
}
