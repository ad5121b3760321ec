// Stand-in for the host: Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    // A Class registers its static @SubscribeEvent methods, an instance its instance ones.
    void register(Object target);

    boolean post(Event event);
}
