/*
 * Holds the last title catalog packet handled on the client; openTitleCatalog replaces it and
 * getCatalog reads it, null until one is stored.
 */
package com.example.mymod.client;

import com.example.mymod.networking.*;

public final class ClientPacketHandler {
    private static TitleCatalogPacket catalog;

    private ClientPacketHandler() {}

    public static void openTitleCatalog(TitleCatalogPacket packet) {
        catalog = packet;
    }

    public static TitleCatalogPacket getCatalog() {
        return catalog;
    }
}
