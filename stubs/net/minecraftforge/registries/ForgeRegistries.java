// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.world.item.*;

public final class ForgeRegistries {
  /**
   * A class token, not Forge's item registry.
   */
  public static final Class<Item> ITEMS = Item.class;
}
