// Stand-in for Forge's IEventBus (see README).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // The object's public @SubscribeEvent methods become listeners.
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> consumer);

    boolean post(Event event);
}
