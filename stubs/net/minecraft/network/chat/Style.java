// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.*;

/**
 * Keeps only colour and bold, unlike Minecraft's full style.
 */
public record Style(ChatFormatting color, Boolean bold) {
  public Style m_131140_(ChatFormatting color) { return new Style(color, bold); }
  public Style m_131136_(Boolean bold) { return new Style(color, bold); }
}
