// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  private final Map<String, Object> tags = new LinkedHashMap<>();

  public boolean m_128441_(String key) { return tags.containsKey(key); }
  public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
  public void m_128365_(String key, CompoundTag tag) { tags.put(key, tag); }
  /**
   * Booleans are stored as Boolean objects here, as bytes in Minecraft.
   */
  public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
  public void m_128379_(String key, boolean value) { tags.put(key, value); }
  public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
  public void m_128359_(String key, String value) { tags.put(key, value); }
  public String toString() { return tags.toString(); }
}
