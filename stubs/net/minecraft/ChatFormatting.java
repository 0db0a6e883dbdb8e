// Minecraft stand-in.
package net.minecraft;

public enum ChatFormatting {
  /**
   * Only five of Minecraft's formatting codes are defined here.
   */
  DARK_RED(0xAA0000), GOLD(0xFFAA00), BLUE(0x5555FF), AQUA(0x55FFFF), RED(0xFF5555);

  private final Integer color;

  ChatFormatting(Integer color) { this.color = color; }
  public Integer m_126665_() { return color; }
}
