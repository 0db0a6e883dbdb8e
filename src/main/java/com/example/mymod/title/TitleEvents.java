/*
 * Forge listeners for titles: server players' END-phase ticks refresh titles every 20 ticks, name
 * formatting prefixes the decorated title, and logout clears per-player runtime state.
 */
package com.example.mymod.title;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public final class TitleEvents {
    private TitleEvents() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only tick counts 20, 40, 60 and so on pass, once a second at the normal rate;
        // client-side players are skipped.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player
                && player.f_19797_ % 20 == 0) {
            PlayerTitleService.refresh(player, true);
        }
    }

    @SubscribeEvent
    public static void onNameFormat(PlayerEvent.NameFormat event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Title and previous name become siblings under an empty root, so the title's style
            // does not spread to the name.
            PlayerTitleService.decoratedTitle(player).ifPresent(title -> event.setDisplayname(
                    Component.m_237113_("").m_7220_(title).m_7220_(event.getDisplayname())));
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        PlayerTitleService.clearRuntimeState(event.getEntity().m_20148_());
    }
}
