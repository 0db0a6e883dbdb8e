/*
 * Tells whether a server player's inventory contains the mod's YING_JIE item, using a fresh
 * one-item stack as the pattern.
 */
package com.example.mymod.YingJie;

import com.example.mymod.*;

import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public final class YingJieHelper {
    private YingJieHelper() {}

    public static boolean hasYingJieInInventory(ServerPlayer player) {
        return player.m_150109_().m_36063_(new ItemStack(MyMod.YING_JIE.get()));
    }
}
