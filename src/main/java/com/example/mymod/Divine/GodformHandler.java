package com.example.mymod.Divine;

import com.example.mymod.playerdata.PlayerData;
import com.example.mymod.playerdata.PlayerDataAccess;

import net.minecraft.server.level.ServerPlayer;

public final class GodformHandler {
    private GodformHandler() {}

    public static boolean isGodified(ServerPlayer player) {
        return PlayerDataAccess.get(player).resolve().map(PlayerData::isGodified).orElse(false);
    }
}
