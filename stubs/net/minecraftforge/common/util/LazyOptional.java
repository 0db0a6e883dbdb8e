// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public record LazyOptional<T>(Supplier<T> supplier) {
  public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
  /**
   * Calls the supplier each time; Forge caches the result.
   */
  public Optional<T> resolve() { return Optional.ofNullable(supplier.get()); }
  public void ifPresent(Consumer<T> consumer) { resolve().ifPresent(consumer); }
}
