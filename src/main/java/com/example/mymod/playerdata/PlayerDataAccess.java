package com.example.mymod.playerdata;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.LazyOptional;

public final class PlayerDataAccess {
    private PlayerDataAccess() {}

    public static LazyOptional<PlayerData> get(ServerPlayer player) {
        return LazyOptional.of(() -> new PlayerData(player));
    }
}
