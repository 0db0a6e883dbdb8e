// Forge stand-in.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
  public static ServerPlayer connected;
  private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();

  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    // Delivery is an immediate encode, decode and handle on the caller's thread.
    messages.put(type, (message, sender) -> {
      FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
      encoder.accept(type.cast(message), buf);
      NetworkEvent.Context context = new NetworkEvent.Context(sender);
      handler.accept(decoder.apply(buf), () -> context);
    });
  }

  public void send(PacketDistributor.PacketTarget target, Object message) {
    // Target ignored; sender null.
    messages.get(message.getClass()).accept(message, null);
  }

  public void sendToServer(Object message) { messages.get(message.getClass()).accept(message, connected); }
}
