// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class, each for events of its parameter's type. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    void post(Event event);
}
