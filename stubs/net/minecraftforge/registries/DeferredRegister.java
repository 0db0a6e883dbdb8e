// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraftforge.eventbus.api.*;

public final class DeferredRegister<T> {
  private final List<RegistryObject<T>> entries = new ArrayList<>();

  public static <T> DeferredRegister<T> create(Class<T> registry, String modId) { return new DeferredRegister<>(); }

  public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
    RegistryObject<T> entry = new RegistryObject<>(supplier);
    entries.add(entry);
    return entry;
  }

  /**
   * Fills every value at once, not on Forge's registry event; the bus is ignored.
   */
  public void register(IEventBus bus) { entries.forEach(RegistryObject::create); }
}
