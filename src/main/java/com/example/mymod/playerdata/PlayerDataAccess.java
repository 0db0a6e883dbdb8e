/*
 * Wraps a new PlayerData view of the player's persisted mod data in a LazyOptional, which never
 * resolves empty.
 */
package com.example.mymod.playerdata;

import net.minecraft.server.level.*;
import net.minecraftforge.common.util.*;

public final class PlayerDataAccess {
    private PlayerDataAccess() {}

    public static LazyOptional<PlayerData> get(ServerPlayer player) {
        return LazyOptional.of(() -> new PlayerData(player));
    }
}
