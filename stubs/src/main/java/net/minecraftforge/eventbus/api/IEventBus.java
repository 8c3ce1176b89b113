// Stand-in for Forge's IEventBus (not the real Forge): listeners by event type, posting.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers a Class's static or an object's instance @SubscribeEvent methods. */
    void register(Object target);

    /** The event type is read from the consumer (a lambda or method reference). */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Only events of type T whose generic type is genericClassFilter reach the consumer. */
    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer);

    /** Runs every matching listener in order; true if the event was canceled. */
    boolean post(Event event);
}
