/*
 * Immutable description of one player title: its id, translation keys, styling, sort priority and
 * the live condition that decides whether a player currently qualifies. decoratedName builds the
 * bracketed, styled chat form from displayName, and rgbColor turns the ChatFormatting into a
 * packed int for the network packet.
 */
package com.example.mymod.title;

import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

public record PlayerTitleDefinition(
        String id,
        String translationKey,
        String descriptionKey,
        String unlockHintKey,
        ChatFormatting color,
        boolean bold,
        int priority,
        Predicate<ServerPlayer> condition
) {
    public boolean matches(ServerPlayer player) {
        return this.condition.test(player);
    }

    public MutableComponent displayName() {
        return Component.m_237115_(this.translationKey);
    }

    public MutableComponent decoratedName() {
        return Component.m_237113_("【")
                .m_7220_(displayName())
                .m_130946_("】")
                .m_130938_(style -> style.m_131140_(this.color).m_131136_(this.bold));
    }

    public int rgbColor() {
        Integer value = this.color.m_126665_();
        // Falls back to 0xFFFFFF when the formatting has no color value, so callers always get a
        // usable int.
        return value == null ? 0xFFFFFF : value;
    }
}
