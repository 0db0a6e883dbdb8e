// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return this.tags.containsKey(key);
    }

    public CompoundTag m_128469_(String key) {
        return this.tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128365_(String key, CompoundTag tag) {
        this.tags.put(key, tag);
    }

    public boolean m_128471_(String key) {
        return this.tags.get(key) instanceof Boolean value && value;
    }

    public void m_128379_(String key, boolean value) {
        this.tags.put(key, value);
    }

    public String m_128461_(String key) {
        return this.tags.get(key) instanceof String value ? value : "";
    }

    public void m_128359_(String key, String value) {
        this.tags.put(key, value);
    }

    @Override
    public String toString() {
        return this.tags.toString();
    }
}
