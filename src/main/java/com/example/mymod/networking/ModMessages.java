/*
 * Sets up the mod's one network channel, registers both packet types with their encoders, decoders
 * and handlers, and sends to one player or the server; register must run before any send.
 */
package com.example.mymod.networking;

import com.example.mymod.*;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.*;

public final class ModMessages {
    /**
     * Both sides accept a peer only if its protocol version is exactly 1.
     */
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MyMod.MOD_ID, "messages"), () -> "1", "1"::equals, "1"::equals);

    private ModMessages() {}

    /**
     * Ids 0 and 1 identify the packets on the wire and must match on client and server.
     */
    public static void register() {
        INSTANCE.registerMessage(0, TitleCatalogPacket.class, TitleCatalogPacket::toBytes, TitleCatalogPacket::new,
                TitleCatalogPacket::handle);
        INSTANCE.registerMessage(1, TitleActionPacket.class, TitleActionPacket::toBytes, TitleActionPacket::new,
                TitleActionPacket::handle);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
