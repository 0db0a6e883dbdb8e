// Stand-in for Minecraft.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import io.netty.buffer.*;
import net.minecraft.network.chat.*;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if (next >= 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            writeByte(value & 0x7F | 0x80);
        }
        writeByte(value);
    }

    public String m_130136_(int maxLength) {
        int bytes = m_130242_();
        String value = bytes > maxLength * 3 ? null : readCharSequence(bytes, UTF_8).toString();
        if (value == null || value.length() > maxLength) {
            throw new IllegalStateException("String longer than " + maxLength);
        }
        return value;
    }

    public void m_130072_(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String longer than " + maxLength);
        }
        byte[] bytes = value.getBytes(UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
    }

    public Component m_130238_() {
        return new Gson().fromJson(m_130136_(262144), MutableComponent.class);
    }

    public void m_130083_(Component component) {
        m_130072_(new Gson().toJson(component), 262144);
    }
}
