// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public boolean m_36054_(ItemStack stack) {
        return this.items.add(stack);
    }

    public boolean m_36063_(ItemStack stack) {
        return this.items.stream().anyMatch(item -> item.m_150930_(stack.item()));
    }
}
