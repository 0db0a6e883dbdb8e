package com.example.mymod.title;

import static org.junit.jupiter.api.Assertions.*;

import com.example.mymod.MyMod;
import com.example.mymod.YingJie.AdvancementHelper;
import com.example.mymod.YingJie.YingJieHelper;
import com.example.mymod.client.ClientPacketHandler;
import com.example.mymod.networking.ModMessages;
import com.example.mymod.networking.TitleActionPacket;
import com.example.mymod.networking.TitleCatalogPacket;
import com.example.mymod.playerdata.PlayerData;
import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TitleSystemTest {
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        new MyMod();
        this.player = new ServerPlayer(new MinecraftServer(), "Alex");
        ClientPacketHandler.openTitleCatalog(null);
    }

    private void wearKingSet(Item head) {
        this.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(head));
        this.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(MyMod.KINGS_CHESTPLATE.get()));
        this.player.m_8061_(EquipmentSlot.LEGS, new ItemStack(MyMod.KINGS_LEGGINGS.get()));
        this.player.m_8061_(EquipmentSlot.FEET, new ItemStack(MyMod.KINGS_BOOTS.get()));
    }

    private void godify() {
        new PlayerData(this.player);
        this.player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128469_(MyMod.MOD_ID)
                .m_128379_("Godified", true);
    }

    private void tick() {
        for (int tick = 0; tick < 20; tick++) {
            this.player.m_8119_();
        }
    }

    private void act(TitleScreenAction action, String id) {
        ModMessages.sendToServer(new TitleActionPacket(action, id));
    }

    private String name() {
        return this.player.m_5446_().getString();
    }

    private TitleCatalogPacket catalog() {
        return ClientPacketHandler.getCatalog();
    }

    private boolean holds(String id) {
        return PlayerTitleRegistry.get(id).orElseThrow().matches(this.player);
    }

    @Test
    void eachConditionHoldsOnlyWithItsInput() {
        wearKingSet(MyMod.STARLIGHT_CROWN.get());
        assertFalse(holds("ember_monarch"));
        wearKingSet(MyMod.KINGS_CROWN.get());
        assertTrue(holds("ember_monarch"));
        assertFalse(holds("black_emperor"));
        this.player.m_8960_().m_135988_(this.player.f_8924_.m_129889_().m_136041_(
                new ResourceLocation(MyMod.MOD_ID, "unworthy_throne")), "granted");
        assertTrue(holds("black_emperor"));
        assertFalse(AdvancementHelper.hasAdvancement(this.player, "not_loaded"));
        assertFalse(YingJieHelper.hasYingJieInInventory(this.player));
        this.player.m_150109_().m_36054_(new ItemStack(MyMod.YING_JIE.get()));
        assertTrue(YingJieHelper.hasYingJieInInventory(this.player));
        assertFalse(holds("high_god"));
        godify();
        assertTrue(holds("high_god"));
    }

    @Test
    void snapshotReachesTheClientThroughTheChannel() {
        wearKingSet(MyMod.KINGS_CROWN.get());
        tick();
        this.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        PlayerTitleService.sendSnapshot(this.player, true);
        assertEquals(List.of("higher_dimensional_overseer", "heavenly_father", "perfect_one", "mother", "high_god",
                "fortunate_immortal", "king_slayer", "black_emperor", "ember_monarch", "galaxy_shepherd"),
                catalog().entries().stream().map(TitleCatalogPacket.Entry::id).toList());
        TitleCatalogPacket.Entry ember = catalog().entries().get(8);
        assertEquals("Ember Monarch", ember.name().getString());
        assertTrue(ember.unlocked() && !ember.active() && !catalog().entries().get(7).unlocked());
        assertTrue(catalog().openScreen() && catalog().autoMode());
        assertEquals("", catalog().selectedTitleId() + catalog().effectiveTitleId());
    }

    @Test
    void packetCapsEntriesAndRefusesLongIds() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Component text = Component.m_237113_("x");
        new TitleCatalogPacket(false, true, "", "", Collections.nCopies(200,
                new TitleCatalogPacket.Entry("x", text, text, text, 0, false, false, false))).toBytes(buf);
        assertEquals(128, new TitleCatalogPacket(buf).entries().size());
        assertFalse(buf.isReadable());
        assertThrows(IllegalArgumentException.class,
                () -> new TitleCatalogPacket(false, true, "x".repeat(65), "", List.of()).toBytes(buf));
    }

    @Test
    void kingSetEarnsEmberMonarchOnce() {
        wearKingSet(MyMod.KINGS_CROWN.get());
        tick();
        TitleCatalogPacket sent = catalog();
        assertFalse(sent.openScreen());
        tick();
        assertEquals(List.of("Title unlocked: 【Ember Monarch】"),
                this.player.messages.stream().map(Component::getString).toList());
        assertSame(sent, catalog());
    }

    @Test
    void nameShowsTheEffectiveTitle() {
        godify();
        wearKingSet(MyMod.KINGS_CROWN.get());
        tick();
        assertEquals("【High God】Alex", name());
        PlayerData data = new PlayerData(this.player);
        data.unlockTitle("removed");
        data.setSelectedTitle("removed");
        data.setTitleAutoMode(false);
        tick();
        assertTrue(data.isTitleAutoMode());
        assertEquals("【High God】Alex", name());
    }

    @Test
    void clientActionsChangeTheTitle() {
        godify();
        wearKingSet(MyMod.KINGS_CROWN.get());
        tick();
        act(TitleScreenAction.EQUIP, "galaxy_shepherd");
        assertTrue(catalog().openScreen());
        assertEquals("【High God】Alex", name());
        act(TitleScreenAction.EQUIP, "ember_monarch");
        this.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick();
        assertEquals("【Ember Monarch】Alex", name());
        act(TitleScreenAction.HIDE, "");
        assertEquals("Alex", name());
        act(TitleScreenAction.ENABLE_AUTO, "");
        assertEquals("【High God】Alex", name());
    }

    @Test
    void openSendsUnlockMessagesAndOpensTheScreen() {
        wearKingSet(MyMod.KINGS_CROWN.get());
        act(TitleScreenAction.OPEN, "");
        assertEquals(1, this.player.messages.size());
        assertTrue(catalog().openScreen());
    }

    @Test
    void logoutDropsTheCachedTitle() {
        wearKingSet(MyMod.KINGS_CROWN.get());
        tick();
        this.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertTrue(PlayerTitleService.effectiveTitle(this.player).isPresent());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this.player));
        assertTrue(PlayerTitleService.effectiveTitle(this.player).isEmpty());
    }
}
