// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class PlayerEvent {
  private final Player player;

  public PlayerEvent(Player player) { this.player = player; }
  public Player getEntity() { return player; }

  public static class NameFormat extends PlayerEvent {
    private Component displayname;

    public NameFormat(Player player, Component username) {
      super(player);
      // Username is not kept separately, unlike Forge's getUsername.
      displayname = username;
    }

    public Component getDisplayname() { return displayname; }
    public void setDisplayname(Component displayname) { this.displayname = displayname; }
  }

  public static class PlayerLoggedOutEvent extends PlayerEvent {
    public PlayerLoggedOutEvent(Player player) { super(player); }
  }
}
