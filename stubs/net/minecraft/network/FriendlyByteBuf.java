// Minecraft stand-in.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import io.netty.buffer.*;
import net.minecraft.network.chat.*;

public class FriendlyByteBuf extends DuplicatedByteBuf {
  public FriendlyByteBuf(ByteBuf source) { super(source); }

  /**
   * No five-byte limit, unlike Minecraft's readVarInt, which throws on an overlong VarInt.
   */
  public int m_130242_() {
    int value = 0;
    for (int shift = 0; ; shift += 7) {
      byte next = readByte();
      value |= (next & 0x7F) << shift;
      if (next >= 0) {
        return value;
      }
    }
  }

  public void m_130130_(int value) {
    for (; (value & ~0x7F) != 0; value >>>= 7) {
      writeByte(value & 0x7F | 0x80);
    }
    writeByte(value);
  }

  private static String checked(String value, int maxLength) {
    if (value.length() > maxLength) {
      throw new IllegalArgumentException("String longer than " + maxLength);
    }
    return value;
  }

  public String m_130136_(int maxLength) { return checked(readCharSequence(m_130242_(), UTF_8).toString(), maxLength); }

  public void m_130072_(String value, int maxLength) {
    byte[] bytes = checked(value, maxLength).getBytes(UTF_8);
    m_130130_(bytes.length);
    writeBytes(bytes);
  }

  /**
   * Gson of this class's fields, not Minecraft's chat JSON format.
   */
  public Component m_130238_() { return new Gson().fromJson(m_130136_(262144), MutableComponent.class); }
  public void m_130083_(Component component) { m_130072_(new Gson().toJson(component), 262144); }
}
