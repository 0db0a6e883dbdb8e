/*
 * Holds the fixed set of player titles, built once in the static initializer and looked up by id
 * or listed by priority. Each entry is created through title, which derives its three translation
 * keys from the id, and through register, which rejects duplicate ids. Unlock conditions are
 * predicates over the server player that combine godform state, advancements, a PlayerData flag
 * and full armor sets, and they are evaluated fresh each time they are tested.
 */
package com.example.mymod.title;

import com.example.mymod.Divine.GodformHandler;
import com.example.mymod.MyMod;
import com.example.mymod.YingJie.AdvancementHelper;
import com.example.mymod.YingJie.YingJieHelper;
import com.example.mymod.playerdata.PlayerData;
import com.example.mymod.playerdata.PlayerDataAccess;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public final class PlayerTitleRegistry {
    /**
     * Keyed by title id; insertion order is kept, so titles with equal priority stay in
     * registration order after the stable sort in all.
     */
    private static final Map<String, PlayerTitleDefinition> TITLES = new LinkedHashMap<>();

    static {
        // A duplicate id anywhere in this block makes register throw during class initialization,
        // so the class fails to load rather than silently keeping one definition.
        register(title("higher_dimensional_overseer", ChatFormatting.GOLD, true, 1000,
                player -> isGodifiedWithPath(player, "apotheosis_path_watcher")));
        register(title("heavenly_father", ChatFormatting.GOLD, true, 990,
                player -> isGodifiedWithPath(player, "apotheosis_path_azure")));
        register(title("perfect_one", ChatFormatting.GOLD, true, 980,
                player -> isGodifiedWithPath(player, "apotheosis_path_rejects")));
        register(title("mother", ChatFormatting.GOLD, true, 970,
                player -> isGodifiedWithPath(player, "apotheosis_path_divine")));
        register(title("high_god", ChatFormatting.GOLD, true, 900, GodformHandler::isGodified));
        register(title("fortunate_immortal", ChatFormatting.AQUA, true, 800,
                player -> AdvancementHelper.hasAdvancement(player, "ascension_to_immortality")
                        && YingJieHelper.hasYingJieInInventory(player)));
        // Reads a stored flag rather than live state; a player without PlayerData never matches.
        register(title("king_slayer", ChatFormatting.RED, true, 720,
                player -> PlayerDataAccess.get(player).resolve()
                        .map(PlayerData::isKingSlayerTitleUnlocked)
                        .orElse(false)));
        // A player who meets this condition also meets ember_monarch's plain king-set condition,
        // so both titles can unlock; the higher priority, 700 against 650, makes this one win in
        // automatic mode.
        register(title("black_emperor", ChatFormatting.DARK_RED, true, 700,
                player -> isWearingKingSet(player) && AdvancementHelper.hasAdvancement(player, "unworthy_throne")));
        register(title("ember_monarch", ChatFormatting.RED, true, 650,
                PlayerTitleRegistry::isWearingKingSet));
        register(title("galaxy_shepherd", ChatFormatting.BLUE, false, 500,
                PlayerTitleRegistry::isWearingStarlightSet));
    }

    private PlayerTitleRegistry() {}

    /**
     * Builds a new sorted list on each call, highest priority first, running from 1000 for
     * higher_dimensional_overseer down to 500 for galaxy_shepherd; resolveEffectiveTitle in the
     * service relies on this order to take the first match.
     */
    public static List<PlayerTitleDefinition> all() {
        return TITLES.values().stream()
                .sorted(Comparator.comparingInt(PlayerTitleDefinition::priority).reversed())
                .toList();
    }

    /**
     * Unknown ids, including the empty string used for no title, give an empty Optional.
     */
    public static Optional<PlayerTitleDefinition> get(String id) {
        return Optional.ofNullable(TITLES.get(id));
    }

    private static void register(PlayerTitleDefinition definition) {
        PlayerTitleDefinition previous = TITLES.putIfAbsent(definition.id(), definition);
        if (previous != null) {
            throw new IllegalStateException("Duplicate player title id: " + definition.id());
        }
    }

    private static PlayerTitleDefinition title(String id, ChatFormatting color, boolean bold, int priority,
                                               Predicate<ServerPlayer> condition) {
        // For the id king_slayer the keys become title.fantasyweapons.king_slayer.name,
        // .description and .unlock.
        String prefix = "title.fantasyweapons." + id;
        return new PlayerTitleDefinition(
                id,
                prefix + ".name",
                prefix + ".description",
                prefix + ".unlock",
                color,
                bold,
                priority,
                condition
        );
    }

    private static boolean isGodifiedWithPath(ServerPlayer player, String advancement) {
        return GodformHandler.isGodified(player) && AdvancementHelper.hasAdvancement(player, advancement);
    }

    private static boolean isWearingKingSet(ServerPlayer player) {
        // The armor items are fetched on each call rather than captured in the static initializer,
        // so the item holders are only read when a condition is tested.
        return isWearingFullSet(
                player,
                MyMod.KINGS_CROWN.get(),
                MyMod.KINGS_CHESTPLATE.get(),
                MyMod.KINGS_LEGGINGS.get(),
                MyMod.KINGS_BOOTS.get()
        );
    }

    private static boolean isWearingStarlightSet(ServerPlayer player) {
        return isWearingFullSet(
                player,
                MyMod.STARLIGHT_CROWN.get(),
                MyMod.STARLIGHT_CHESTPLATE.get(),
                MyMod.STARLIGHT_LEGGINGS.get(),
                MyMod.STARLIGHT_BOOTS.get()
        );
    }

    private static boolean isWearingFullSet(ServerPlayer player, Item head,
                                            Item chest,
                                            Item legs,
                                            Item feet) {
        // The slots are checked in the order HEAD, CHEST, LEGS, FEET, and the chain stops at the
        // first slot that does not match, so all four must hold.
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(head)
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(chest)
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(legs)
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(feet);
    }
}
