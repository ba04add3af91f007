// Stand-in for Forge's EventBus (see README): listeners called in registration order.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void register(Object target) {
        for (var method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                addListener(EventPriority.NORMAL, false, (Class<Event>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e);
                    }
                });
            }
        }
    }

    /**
     * Priority and receiveCancelled are ignored here; Forge orders listeners by priority.
     */
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> consumer) {
        listeners.add(event -> {
            if (type.isInstance(event)) {
                consumer.accept(type.cast(event));
            }
        });
    }

    /**
     * Always false here; Forge returns whether the event was cancelled.
     */
    public boolean post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
        return false;
    }
}
