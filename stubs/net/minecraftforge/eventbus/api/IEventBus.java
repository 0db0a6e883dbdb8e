// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
  private final List<Method> listeners = new ArrayList<>();

  public void register(Class<?> target) {
    for (Method method : target.getMethods()) {
      if (method.isAnnotationPresent(SubscribeEvent.class) && !listeners.contains(method)) {
        listeners.add(method);
      }
    }
  }

  public void post(Object event) {
    for (Method listener : listeners) {
      try {
        if (listener.getParameterTypes()[0].isInstance(event)) {
          // Invoked without an instance, in registration order, with no priorities or
          // cancellation.
          listener.invoke(null, event);
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
