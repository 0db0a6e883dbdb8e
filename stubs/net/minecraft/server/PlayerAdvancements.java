// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.*;

public class PlayerAdvancements {
  /**
   * Progress lives only in this in-memory map.
   */
  private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

  public AdvancementProgress m_135996_(Advancement advancement) {
    return progress.computeIfAbsent(advancement, key -> new AdvancementProgress(new HashSet<>()));
  }
}
