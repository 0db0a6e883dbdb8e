/*
 * Client-to-server request naming a title screen action and a title id, which the server runs for
 * the sending player through PlayerTitleService.
 */
package com.example.mymod.networking;

import com.example.mymod.title.*;

import java.util.function.*;

import net.minecraft.network.*;
import net.minecraftforge.network.*;

public record TitleActionPacket(TitleScreenAction action, String titleId) {
    private static final int MAX_TITLE_ID_LENGTH = 64;

    public TitleActionPacket(FriendlyByteBuf buf) {
        // The action travels as a VarInt ordinal, so reordering TitleScreenAction changes its
        // meaning, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        this(TitleScreenAction.values()[buf.m_130242_()], buf.m_130136_(MAX_TITLE_ID_LENGTH));
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130130_(this.action.ordinal());
        buf.m_130072_(this.titleId, MAX_TITLE_ID_LENGTH);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork moves the action onto the server's main thread.
        context.enqueueWork(() -> PlayerTitleService.handleAction(context.getSender(), this.action, this.titleId));
        context.setPacketHandled(true);
    }
}
