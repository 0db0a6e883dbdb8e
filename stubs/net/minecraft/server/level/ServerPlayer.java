// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.network.simple.*;

public class ServerPlayer extends Player {
  public final MinecraftServer f_8924_;
  public final List<Component> messages = new ArrayList<>();
  private final PlayerAdvancements advancements = new PlayerAdvancements();

  public ServerPlayer(MinecraftServer server, String name) {
    super(name);
    f_8924_ = server;
    // Each new player becomes the sender of all server-bound packets.
    SimpleChannel.connected = this;
  }

  public PlayerAdvancements m_8960_() { return advancements; }
  public void m_213846_(Component message) { messages.add(message); }
}
