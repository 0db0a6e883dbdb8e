/*
 * Tells whether a server player has completed one of this mod's advancements, named by its path in
 * the mod's namespace; an unknown name gives false, because the lookup returns null.
 */
package com.example.mymod.YingJie;

import com.example.mymod.*;

import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public final class AdvancementHelper {
    private AdvancementHelper() {}

    public static boolean hasAdvancement(ServerPlayer player, String name) {
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(MyMod.MOD_ID, name));
        return advancement != null && player.m_8960_().m_135996_(advancement).m_8193_();
    }
}
