// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.*;

public record Style(ChatFormatting color, Boolean bold) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131140_(ChatFormatting color) {
        return new Style(color, this.bold);
    }

    public Style m_131136_(Boolean bold) {
        return new Style(this.color, bold);
    }
}
