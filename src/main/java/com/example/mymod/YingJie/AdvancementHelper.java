package com.example.mymod.YingJie;

import com.example.mymod.MyMod;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class AdvancementHelper {
    private AdvancementHelper() {}

    public static boolean hasAdvancement(ServerPlayer player, String name) {
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(MyMod.MOD_ID, name));
        return advancement != null && player.m_8960_().m_135996_(advancement).m_8193_();
    }
}
