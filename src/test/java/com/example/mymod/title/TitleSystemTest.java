/*
 * Exercises the title system in the harness: each test starts with the mod rebuilt, a new player
 * in the king set and no stored client catalog, then drives ticks and synchronous packets and
 * checks display names, chat messages and the last catalog received.
 */
package com.example.mymod.title;

import static com.example.mymod.title.TitleScreenAction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.mymod.*;
import com.example.mymod.YingJie.*;
import com.example.mymod.client.*;
import com.example.mymod.networking.*;
import com.example.mymod.playerdata.*;
import example.*;
import io.netty.buffer.*;

import java.util.*;

import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import org.junit.jupiter.api.*;

class TitleSystemTest {
  private ServerPlayer player;

  @BeforeEach
  void setUp() {
    // The shared event bus skips listener methods it already holds, so rebuilding the mod per test
    // adds no duplicate TitleEvents listeners.
    new MyMod();
    player = new ServerPlayer(new MinecraftServer(), "Alex");
    Main.wearKingSet(player);
    ClientPacketHandler.openTitleCatalog(null);
  }

  /**
   * Sends the action as this player and returns the display name as text once it has been handled.
   */
  private String act(TitleScreenAction action, String id) {
    ModMessages.sendToServer(new TitleActionPacket(action, id));
    return player.m_5446_().getString();
  }

  /**
   * Evaluates a registered title's condition; orElseThrow fails the test if the id is not
   * registered.
   */
  private boolean holds(String id) {
    return PlayerTitleRegistry.get(id).orElseThrow().matches(player);
  }

  @Test
  void fortunateImmortalNeedsItsAdvancementAndYingJie() {
    Main.grant(player, "ascension_to_immortality");
    // With the advancement but no YING_JIE neither title matches, and an advancement without data
    // reads as not held.
    assertFalse(holds("fortunate_immortal") || holds("black_emperor") || AdvancementHelper.hasAdvancement(player, "x"));
    player.m_150109_().m_36054_(new ItemStack(MyMod.YING_JIE.get()));
    assertTrue(holds("fortunate_immortal"));
  }

  @Test
  void packetCapsEntriesAndTitleIds() {
    FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
    Component text = Component.m_237113_("x");
    // Of 200 entries written only 128 come back, and a 65-character id string throws on write.
    new TitleCatalogPacket(false, true, "", "", Collections.nCopies(200,
        new TitleCatalogPacket.Entry("x", text, text, text, 0, false, false, false))).toBytes(buf);
    assertEquals(128, new TitleCatalogPacket(buf).entries().size());
    assertThrows(IllegalArgumentException.class, () -> new TitleCatalogPacket(false, true, "x".repeat(65), "", List.of()).toBytes(buf));
  }

  @Test
  void kingSetEarnsEmberMonarchOnceAndTellsTheClientUntilLogout() {
    Main.tick(player);
    TitleCatalogPacket sent = ClientPacketHandler.getCatalog();
    // A second round of 20 ticks must send no new catalog and no second unlock message.
    Main.tick(player);
    assertEquals("Title unlocked: 【Ember Monarch】", player.messages.get(0).getString());
    assertEquals(1, player.messages.size());
    assertSame(sent, ClientPacketHandler.getCatalog());
    assertEquals("Ember Monarch", sent.entries().get(8).name().getString());
    assertTrue(!sent.openScreen() && sent.autoMode() && sent.entries().get(8).unlocked() && sent.entries().size() == 10);
    assertEquals("ember_monarch", sent.selectedTitleId() + sent.effectiveTitleId());
    // Without the crown the effective title remains until logout clears runtime state.
    player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
    assertTrue(PlayerTitleService.effectiveTitle(player).isPresent());
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    assertTrue(PlayerTitleService.effectiveTitle(player).isEmpty());
  }

  @Test
  void unregisteredSelectionFallsBackToTheAutomaticTitle() {
    PlayerData data = new PlayerData(player);
    data.unlockTitle("removed");
    data.setSelectedTitle("removed");
    data.setTitleAutoMode(false);
    // An unlocked id that is no longer registered, chosen with auto mode off, still yields the
    // automatic Ember Monarch title.
    Main.tick(player);
    assertEquals("【Ember Monarch】Alex", player.m_5446_().getString());
  }

  @Test
  void clientActionsChangeTheTitle() {
    Main.load(player, "Godified");
    assertEquals("【High God】Alex", act(OPEN, ""));
    // OPEN gives two chat messages and a catalog flagged to open the screen.
    assertTrue(player.messages.size() == 2 && ClientPacketHandler.getCatalog().openScreen());
    ClientPacketHandler.openTitleCatalog(null);
    assertEquals("【High God】Alex", act(EQUIP, "galaxy_shepherd"));
    assertNotNull(ClientPacketHandler.getCatalog());
    act(EQUIP, "ember_monarch");
    player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
    assertEquals("【Ember Monarch】Alex", act(OPEN, ""));
    TitleCatalogPacket.Entry ember = ClientPacketHandler.getCatalog().entries().get(8);
    // Ember Monarch stays shown without the crown: unlocked, not active, auto mode off.
    assertTrue(ember.unlocked() && !ember.active() && !ClientPacketHandler.getCatalog().autoMode());
    assertEquals("Alex", act(HIDE, ""));
    assertEquals("【High God】Alex", act(ENABLE_AUTO, ""));
  }
}
