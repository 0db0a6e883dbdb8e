// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
  String getString();

  static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, List.of()); }
  static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, List.of()); }

  static MutableComponent m_237110_(String key, Object... args) {
    // Every argument must be a component here; Minecraft also takes plain objects.
    return new MutableComponent(null, key, Arrays.stream(args).map(MutableComponent.class::cast).toList());
  }
}
