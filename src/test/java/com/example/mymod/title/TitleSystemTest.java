package com.example.mymod.title;

import static org.junit.jupiter.api.Assertions.*;

import com.example.mymod.*;
import com.example.mymod.YingJie.*;
import com.example.mymod.client.*;
import com.example.mymod.networking.*;
import com.example.mymod.playerdata.*;
import io.netty.buffer.*;

import java.util.*;

import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import org.junit.jupiter.api.*;

class TitleSystemTest {
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        new MyMod();
        player = new ServerPlayer(new MinecraftServer(), "Alex");
        crown(MyMod.KINGS_CROWN.get());
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(MyMod.KINGS_CHESTPLATE.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(MyMod.KINGS_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(MyMod.KINGS_BOOTS.get()));
    }

    private void crown(Item item) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item));
    }

    private void grant(String name) {
        player.m_8960_().m_135996_(player.f_8924_.m_129889_().m_136041_(
                new ResourceLocation(MyMod.MOD_ID, name))).m_8196_("granted");
    }

    private void godify() {
        new PlayerData(player);
        player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128469_(MyMod.MOD_ID).m_128379_("Godified", true);
    }

    private void tick() {
        for (int tick = 0; tick < 20; tick++) {
            player.m_8119_();
        }
    }

    private String act(TitleScreenAction action, String id) {
        ModMessages.sendToServer(new TitleActionPacket(action, id));
        return player.m_5446_().getString();
    }

    private boolean holds(String id) {
        return PlayerTitleRegistry.get(id).orElseThrow().matches(player);
    }

    @Test
    void advancementAndItemConditionsNeedTheirInput() {
        assertFalse(holds("black_emperor") || AdvancementHelper.hasAdvancement(player, "unknown"));
        grant("unworthy_throne");
        grant("ascension_to_immortality");
        assertTrue(holds("black_emperor"));
        assertFalse(holds("fortunate_immortal"));
        player.m_150109_().m_36054_(new ItemStack(MyMod.YING_JIE.get()));
        assertTrue(holds("fortunate_immortal"));
    }

    @Test
    void packetCapsEntriesAndRefusesLongIds() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Component text = Component.m_237113_("x");
        new TitleCatalogPacket(false, true, "", "", Collections.nCopies(200,
                new TitleCatalogPacket.Entry("x", text, text, text, 0, false, false, false))).toBytes(buf);
        assertEquals(128, new TitleCatalogPacket(buf).entries().size());
        assertThrows(IllegalArgumentException.class,
                () -> new TitleCatalogPacket(false, true, "x".repeat(65), "", List.of()).toBytes(buf));
    }

    @Test
    void kingSetEarnsEmberMonarchOnceAndTellsTheClient() {
        tick();
        TitleCatalogPacket sent = ClientPacketHandler.getCatalog();
        tick();
        assertEquals(List.of("Title unlocked: 【Ember Monarch】"), player.messages.stream().map(Component::getString).toList());
        assertSame(sent, ClientPacketHandler.getCatalog());
        assertEquals(PlayerTitleRegistry.all().stream().map(PlayerTitleDefinition::id).toList(),
                sent.entries().stream().map(TitleCatalogPacket.Entry::id).toList());
        assertEquals("Ember Monarch", sent.entries().get(8).name().getString());
        assertTrue(!sent.openScreen() && sent.autoMode() && sent.entries().get(8).unlocked());
        assertEquals("ember_monarch", sent.selectedTitleId() + sent.effectiveTitleId());
    }

    @Test
    void nameShowsTheEffectiveTitle() {
        godify();
        tick();
        assertEquals("【High God】Alex", player.m_5446_().getString());
        PlayerData data = new PlayerData(player);
        data.unlockTitle("removed");
        data.setSelectedTitle("removed");
        data.setTitleAutoMode(false);
        tick();
        assertTrue(data.isTitleAutoMode());
    }

    @Test
    void clientActionsChangeTheTitle() {
        godify();
        assertEquals("【High God】Alex", act(TitleScreenAction.OPEN, ""));
        assertTrue(player.messages.size() == 2 && ClientPacketHandler.getCatalog().openScreen());
        ClientPacketHandler.openTitleCatalog(null);
        assertEquals("【High God】Alex", act(TitleScreenAction.EQUIP, "galaxy_shepherd"));
        assertNotNull(ClientPacketHandler.getCatalog());
        act(TitleScreenAction.EQUIP, "ember_monarch");
        crown(null);
        assertEquals("【Ember Monarch】Alex", act(TitleScreenAction.OPEN, ""));
        TitleCatalogPacket.Entry ember = ClientPacketHandler.getCatalog().entries().get(8);
        assertTrue(ember.unlocked() && !ember.active() && !ClientPacketHandler.getCatalog().autoMode());
        assertEquals("Alex", act(TitleScreenAction.HIDE, ""));
        assertEquals("【High God】Alex", act(TitleScreenAction.ENABLE_AUTO, ""));
    }

    @Test
    void logoutDropsTheCachedTitle() {
        tick();
        crown(null);
        assertTrue(PlayerTitleService.effectiveTitle(player).isPresent());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertTrue(PlayerTitleService.effectiveTitle(player).isEmpty());
    }
}
