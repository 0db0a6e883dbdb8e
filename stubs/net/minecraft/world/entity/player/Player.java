// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;

public abstract class Player {
  public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
  public int f_19797_;
  private final UUID uuid = UUID.randomUUID();
  private final String name;
  private final CompoundTag persistentData = new CompoundTag();
  private final Inventory inventory = new Inventory();
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private Component displayname;

  protected Player(String name) { this.name = name; }
  public UUID m_20148_() { return uuid; }
  public CompoundTag getPersistentData() { return persistentData; }
  public Inventory m_150109_() { return inventory; }
  public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
  public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

  public void m_8119_() {
    f_19797_++;
    // Only the END phase is posted; Forge also fires START.
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
  }

  public void refreshDisplayName() {
    PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(this, Component.m_237113_(name));
    MinecraftForge.EVENT_BUS.post(event);
    displayname = event.getDisplayname();
  }

  /**
   * Null until refreshDisplayName runs; Minecraft builds the name on each call.
   */
  public Component m_5446_() { return displayname; }
}
