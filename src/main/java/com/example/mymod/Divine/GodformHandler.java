/*
 * Reports whether a server player's mod data has the Godified flag set, read through
 * PlayerDataAccess.
 */
package com.example.mymod.Divine;

import com.example.mymod.playerdata.*;

import net.minecraft.server.level.*;

public final class GodformHandler {
    private GodformHandler() {}

    public static boolean isGodified(ServerPlayer player) {
        return PlayerDataAccess.get(player).resolve().map(PlayerData::isGodified).orElse(false);
    }
}
