// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
  public Advancement m_136041_(ResourceLocation id) {
    String json = "/data/" + id.namespace() + "/advancements/" + id.path() + ".json";
    // Known only if its JSON resource is on the classpath, not from loaded data packs.
    return getClass().getResource(json) == null ? null : new Advancement(id);
  }
}
