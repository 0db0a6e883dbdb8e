// Forge stand-in.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.server.level.*;

public final class PacketDistributor {
  public static final PacketDistributor PLAYER = new PacketDistributor();

  /**
   * The target player is dropped.
   */
  public PacketTarget with(Supplier<ServerPlayer> player) { return new PacketTarget(); }
  public record PacketTarget() {}
}
