/*
 * Decides which title each player shows and keeps the stored unlocks and the client view in step.
 * refresh unlocks every title whose condition holds, clears a stale selection, caches the resolved
 * effective title per player and refreshes the display name when it changes; effectiveTitle reads
 * that cache and fills it on demand. handleAction applies a title screen request to the stored
 * selection, refreshes, then sends a snapshot that opens the screen, and clearRuntimeState drops a
 * player's cached entry.
 */
package com.example.mymod.title;

import com.example.mymod.networking.ModMessages;
import com.example.mymod.networking.TitleCatalogPacket;
import com.example.mymod.playerdata.PlayerData;
import com.example.mymod.playerdata.PlayerDataAccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerTitleService {
    /**
     * Last resolved effective title id per player UUID, where an empty string means no title; it
     * lets refresh tell whether the display name needs refreshing.
     */
    private static final Map<UUID, String> EFFECTIVE_TITLES = new HashMap<>();

    private PlayerTitleService() {}

    public static void refresh(ServerPlayer player, boolean notifyUnlocks) {
        PlayerDataAccess.get(player).ifPresent(data -> {
            boolean unlockedAny = false;
            for (PlayerTitleDefinition definition : PlayerTitleRegistry.all()) {
                // The condition is checked first, so unlockTitle is only called for titles the
                // player qualifies for right now, and only a true result from it counts as an
                // unlock.
                if (definition.matches(player) && data.unlockTitle(definition.id())) {
                    unlockedAny = true;
                    if (notifyUnlocks) {
                        player.m_213846_(Component.m_237110_(
                                "message.fantasyweapons.title.unlocked",
                                definition.decoratedName()
                        ));
                    }
                }
            }
            // A selection that is no longer unlocked or registered falls back to automatic mode
            if (!data.getSelectedTitle().isBlank()
                    && (!data.hasUnlockedTitle(data.getSelectedTitle())
                    || PlayerTitleRegistry.get(data.getSelectedTitle()).isEmpty())) {
                data.setSelectedTitle("");
                data.setTitleAutoMode(true);
            }

            String effective = resolveEffectiveTitle(player, data);
            String previous = EFFECTIVE_TITLES.put(player.m_20148_(), effective);
            // On the first refresh for a player previous is null, so the display name is always
            // refreshed once.
            if (!effective.equals(previous)) {
                player.refreshDisplayName();
            }
            if (unlockedAny) {
                // An unlock sends a snapshot without opening the screen, so the client gets the
                // new unlock state without the screen being opened.
                sendSnapshot(player, false);
            }
        });
    }

    public static Optional<PlayerTitleDefinition> effectiveTitle(ServerPlayer player) {
        String id = EFFECTIVE_TITLES.get(player.m_20148_());
        if (id == null) {
            // A cache miss triggers a refresh without unlock messages; if the player has no
            // PlayerData, refresh does nothing and the empty id yields no title.
            refresh(player, false);
            id = EFFECTIVE_TITLES.getOrDefault(player.m_20148_(), "");
        }
        return PlayerTitleRegistry.get(id);
    }

    public static Optional<Component> decoratedTitle(ServerPlayer player) {
        return effectiveTitle(player).map(PlayerTitleDefinition::decoratedName);
    }

    public static void handleAction(ServerPlayer player, TitleScreenAction action, String requestedTitleId) {
        PlayerDataAccess.get(player).ifPresent(data -> {
            switch (action) {
                // OPEN refreshes with unlock messages and skips the later refresh; if that refresh
                // unlocked something, the client receives a snapshot with openScreen false before
                // the one sent below.
                case OPEN -> refresh(player, true);
                case ENABLE_AUTO -> data.setTitleAutoMode(true);
                case HIDE -> {
                    data.setTitleAutoMode(false);
                    data.setSelectedTitle("");
                }
                // An unknown id or a title that is not unlocked leaves the selection and mode
                // unchanged, but the refresh and snapshot below still run.
                case EQUIP -> PlayerTitleRegistry.get(requestedTitleId)
                        .filter(definition -> data.hasUnlockedTitle(definition.id()))
                        .ifPresent(definition -> {
                            data.setSelectedTitle(definition.id());
                            data.setTitleAutoMode(false);
                        });
                default -> {
                }
            }
            if (action != TitleScreenAction.OPEN) {
                refresh(player, false);
            }
            sendSnapshot(player, true);
        });
    }

    public static void sendSnapshot(ServerPlayer player, boolean openScreen) {
        PlayerDataAccess.get(player).ifPresent(data -> {
            // The effective id is resolved again here rather than read from the cache, so it
            // reflects the current data even if refresh has not run.
            String effective = resolveEffectiveTitle(player, data);
            // Entries follow registry priority order, and the active flag reports whether the
            // condition holds now, regardless of whether the title is unlocked.
            List<TitleCatalogPacket.Entry> entries = PlayerTitleRegistry.all().stream()
                    .map(definition -> new TitleCatalogPacket.Entry(
                            definition.id(),
                            definition.displayName(),
                            Component.m_237115_(definition.descriptionKey()),
                            Component.m_237115_(definition.unlockHintKey()),
                            definition.rgbColor(),
                            definition.bold(),
                            data.hasUnlockedTitle(definition.id()),
                            definition.matches(player)
                    ))
                    .toList();
            ModMessages.sendToPlayer(
                    new TitleCatalogPacket(openScreen, data.isTitleAutoMode(), data.getSelectedTitle(), effective, entries),
                    player
            );
        });
    }

    public static void clearRuntimeState(UUID playerId) {
        // The next effectiveTitle call for this id rebuilds the entry through refresh.
        EFFECTIVE_TITLES.remove(playerId);
    }

    private static String resolveEffectiveTitle(ServerPlayer player, PlayerData data) {
        // Example for automatic mode: a player with high_god and ember_monarch unlocked who is no
        // longer godified but wears the king set gets ember_monarch, because high_god's condition
        // now fails.
        if (!data.isTitleAutoMode()) {
            // Manual mode shows the selection only while it is unlocked; after HIDE the selection
            // is empty, so the result is empty either way.
            return data.hasUnlockedTitle(data.getSelectedTitle()) ? data.getSelectedTitle() : "";
        }
        // Automatic mode picks the highest-priority unlocked title whose condition currently holds
        return PlayerTitleRegistry.all().stream()
                .filter(definition -> data.hasUnlockedTitle(definition.id()))
                .filter(definition -> definition.matches(player))
                .findFirst()
                .map(PlayerTitleDefinition::id)
                .orElse("");
    }
}
