/*
 * Carries the title screen state from server to client: the mode flags, the selected and effective
 * title ids, and up to MAX_ENTRIES catalog entries. The buffer constructor reads fields in exactly
 * the order toBytes writes them, and Entry.read mirrors Entry.write the same way, so a field added
 * on one side must be added at the same position on the other. On receipt, handle queues the
 * decoded packet for ClientPacketHandler.openTitleCatalog.
 */
package com.example.mymod.networking;

import com.example.mymod.client.ClientPacketHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public record TitleCatalogPacket(boolean openScreen, boolean autoMode, String selectedTitleId, String effectiveTitleId,
                                List<TitleCatalogPacket.Entry> entries) {
    /**
     * Passed as the cap on both the write and the read side of every title id, so the two sides
     * use the same limit.
     */
    private static final int MAX_TITLE_ID_LENGTH = 64;
    private static final int MAX_ENTRIES = 128;

    public TitleCatalogPacket(FriendlyByteBuf buf) {
        this(
                buf.readBoolean(),
                buf.readBoolean(),
                buf.m_130136_(MAX_TITLE_ID_LENGTH),
                buf.m_130136_(MAX_TITLE_ID_LENGTH),
                readEntries(buf)
        );
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.openScreen);
        buf.writeBoolean(this.autoMode);
        buf.m_130072_(this.selectedTitleId, MAX_TITLE_ID_LENGTH);
        buf.m_130072_(this.effectiveTitleId, MAX_TITLE_ID_LENGTH);
        // The count and the stream limit use the same cap, so the count written always equals the
        // number of entries written; with 200 entries, 128 is written and the last 72 are dropped.
        buf.m_130130_(Math.min(this.entries.size(), MAX_ENTRIES));
        this.entries.stream().limit(MAX_ENTRIES).forEach(entry -> entry.write(buf));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork defers the client call to the main game thread instead of running it on the
        // network thread.
        context.enqueueWork(() -> ClientPacketHandler.openTitleCatalog(this));
        context.setPacketHandled(true);
    }

    private static List<Entry> readEntries(FriendlyByteBuf buf) {
        // A count above MAX_ENTRIES is clamped, which bounds both the list allocation and the read
        // loop.
        int entryCount = Math.min(buf.m_130242_(), MAX_ENTRIES);
        List<Entry> entries = new ArrayList<>(entryCount);
        for (int index = 0; index < entryCount; index++) {
            entries.add(Entry.read(buf));
        }
        // Returns an unmodifiable copy, so the record's entries cannot be changed after decoding.
        return List.copyOf(entries);
    }

    public record Entry(String id, Component name, Component description, Component unlockHint,
                        int color, boolean bold, boolean unlocked, boolean active) {
        private static Entry read(FriendlyByteBuf buf) {
            return new Entry(
                    buf.m_130136_(MAX_TITLE_ID_LENGTH),
                    buf.m_130238_(),
                    buf.m_130238_(),
                    buf.m_130238_(),
                    buf.readInt(),
                    buf.readBoolean(),
                    buf.readBoolean(),
                    buf.readBoolean()
            );
        }

        private void write(FriendlyByteBuf buf) {
            buf.m_130072_(this.id, MAX_TITLE_ID_LENGTH);
            buf.m_130083_(this.name);
            buf.m_130083_(this.description);
            buf.m_130083_(this.unlockHint);
            buf.writeInt(this.color);
            buf.writeBoolean(this.bold);
            buf.writeBoolean(this.unlocked);
            buf.writeBoolean(this.active);
        }
    }
}
