/*
 * Reads and writes one player's mod data, kept in a compound under PlayerPersisted and then the
 * mod id in the player's persistent data. Each instance works directly on that compound, so views
 * made separately for one player see each other's writes.
 */
package com.example.mymod.playerdata;

import com.example.mymod.*;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;

public final class PlayerData {
    private final CompoundTag tag;

    public PlayerData(Player player) {
        // Creates both compounds when absent, so even a read through a new PlayerData adds empty
        // entries.
        this.tag = child(child(player.getPersistentData(), Player.PERSISTED_NBT_TAG), MyMod.MOD_ID);
    }

    /**
     * Returns true only on the first unlock of an id; repeat calls return false.
     */
    public boolean unlockTitle(String id) {
        boolean first = !hasUnlockedTitle(id);
        child(this.tag, "UnlockedTitles").m_128379_(id, true);
        return first;
    }

    public boolean hasUnlockedTitle(String id) {
        return child(this.tag, "UnlockedTitles").m_128471_(id);
    }

    public String getSelectedTitle() {
        return this.tag.m_128461_("SelectedTitle");
    }

    public void setSelectedTitle(String id) {
        this.tag.m_128359_("SelectedTitle", id);
    }

    public boolean isTitleAutoMode() {
        // A missing key counts as auto mode on; only a stored false turns it off.
        return !this.tag.m_128441_("TitleAutoMode") || this.tag.m_128471_("TitleAutoMode");
    }

    public void setTitleAutoMode(boolean autoMode) {
        this.tag.m_128379_("TitleAutoMode", autoMode);
    }

    public boolean isKingSlayerTitleUnlocked() {
        return this.tag.m_128471_("KingSlayerTitleUnlocked");
    }

    public boolean isGodified() {
        return this.tag.m_128471_("Godified");
    }

    private static CompoundTag child(CompoundTag parent, String key) {
        if (!parent.m_128441_(key)) {
            parent.m_128365_(key, new CompoundTag());
        }
        return parent.m_128469_(key);
    }
}
