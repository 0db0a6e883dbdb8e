// Minecraft stand-in.
package net.minecraft.server;

public class MinecraftServer {
  /**
   * A new manager each call, unlike Minecraft.
   */
  public ServerAdvancementManager m_129889_() { return new ServerAdvancementManager(); }
}
