// Plays the host's part: what Forge and the game would do for the mod.
package example;

import com.example.mymod.*;
import com.example.mymod.client.*;
import com.example.mymod.networking.*;
import com.example.mymod.title.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public final class Main {
  public static void main(String[] args) {
    // Constructing the mod registers its items, network messages and TitleEvents listeners; until
    // this runs, the item RegistryObjects return null.
    new MyMod();
    // Creating a player also makes it the sender of every sendToServer call that follows.
    ServerPlayer steve = new ServerPlayer(new MinecraftServer(), "Steve");
    load(steve, "Godified");
    grant(steve, "apotheosis_path_watcher");
    wearKingSet(steve);
    tick(steve);
    steve.messages.forEach(message -> System.out.println(message.getString()));
    System.out.println(steve.m_5446_().getString());
    for (String[] step : new String[][] {{"OPEN", ""}, {"EQUIP", "king_slayer"}, {"EQUIP", "high_god"}, {"HIDE", ""},
        {"ENABLE_AUTO", ""}}) {
      // Here the packet is encoded, decoded and handled before sendToServer returns, so the next
      // lines already see its effect.
      ModMessages.sendToServer(new TitleActionPacket(TitleScreenAction.valueOf(step[0]), step[1]));
      TitleCatalogPacket catalog = ClientPacketHandler.getCatalog();
      System.out.println("\n" + step[0] + " " + step[1] + ": " + steve.m_5446_().getString() + ", openScreen " + catalog.openScreen()
          + ", effective " + catalog.effectiveTitleId());
      catalog.entries().forEach(entry -> System.out.println("  " + entry.id()
          + (entry.unlocked() ? " unlocked" : "") + (entry.active() ? " active" : "")));
    }
    // Logout clears the title runtime state kept for this player's UUID; persisted data is printed
    // afterwards.
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(steve));
    System.out.println("\nSaved data: " + steve.getPersistentData());
  }

  /**
   * Replaces the whole PlayerPersisted compound with one holding only the mod-id child with flag
   * set true, so any earlier persisted data is dropped.
   */
  public static void load(ServerPlayer player, String flag) {
    CompoundTag data = new CompoundTag();
    data.m_128379_(flag, true);
    CompoundTag persisted = new CompoundTag();
    persisted.m_128365_(MyMod.MOD_ID, data);
    player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
  }

  /**
   * Adds a single criterion named granted to the progress of the mod advancement with this path;
   * the server's advancement manager must know that advancement.
   */
  public static void grant(ServerPlayer player, String advancement) {
    player.m_8960_().m_135996_(player.f_8924_.m_129889_().m_136041_(
        new ResourceLocation(MyMod.MOD_ID, advancement))).m_8196_("granted");
  }

  /**
   * Fills head, chest, legs and feet with the four king pieces, replacing whatever was there.
   */
  public static void wearKingSet(ServerPlayer player) {
    player.m_8061_(EquipmentSlot.HEAD, new ItemStack(MyMod.KINGS_CROWN.get()));
    player.m_8061_(EquipmentSlot.CHEST, new ItemStack(MyMod.KINGS_CHESTPLATE.get()));
    player.m_8061_(EquipmentSlot.LEGS, new ItemStack(MyMod.KINGS_LEGGINGS.get()));
    player.m_8061_(EquipmentSlot.FEET, new ItemStack(MyMod.KINGS_BOOTS.get()));
  }

  /**
   * Runs 20 ticks; any 20 consecutive tick counts hold exactly one multiple of 20, so TitleEvents
   * refreshes titles once per call.
   */
  public static void tick(ServerPlayer player) {
    for (int tick = 0; tick < 20; tick++) {
      player.m_8119_();
    }
  }
}
