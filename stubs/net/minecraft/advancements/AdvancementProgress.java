// Minecraft stand-in.
package net.minecraft.advancements;

import java.util.*;

public record AdvancementProgress(Set<String> granted) {
  /**
   * Done once any criterion is granted; Minecraft requires every requirement.
   */
  public boolean m_8193_() { return !granted.isEmpty(); }
  public boolean m_8196_(String criterion) { return granted.add(criterion); }
}
