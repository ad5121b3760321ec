// Stand-in for the host: Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    // Registers the class's static @SubscribeEvent methods.
    void register(Class<?> target);

    void post(Event event);
}
