// Stand-in for the host: Minecraft's NBT compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new LongTag(value));
    }

    public void m_128344_(String key, byte value) {
        tags.put(key, new ByteTag(value));
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /**
     * The type argument is ignored and any list is returned, where the game gives an empty list
     * when the element type differs.
     */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    /**
     * Only int, long and byte tags are read; any other numeric tag gives 0, unlike the game.
     */
    private Number number(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof IntTag t) return t.value();
        if (tag instanceof LongTag t) return t.value();
        if (tag instanceof ByteTag t) return t.value();
        return 0;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && tags.equals(c.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
