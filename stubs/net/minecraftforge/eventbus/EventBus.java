// Stand-in for the host: Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    // The consumer's event type is unknown (a lambda or method reference): post() tries every event on it.
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add((Consumer<Object>) (Consumer<?>) consumer);
    }

    @Override
    public void register(Class<?> target) {
        for (Method m : target.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) {
                Class<?> type = m.getParameterTypes()[0];
                listeners.add(event -> {
                    if (type.isInstance(event)) {
                        try {
                            m.invoke(null, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }

    // A listener of another event type fails the cast in the lambda's bridge; that event is not for it.
    @Override
    public void post(Event event) {
        for (Consumer<Object> l : listeners) {
            try {
                l.accept(event);
            } catch (ClassCastException e) {
                // Thrown inside the listener itself (not by the bridge's cast, whose frame is hidden): a real fault.
                if (e.getStackTrace().length > 0 && !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) {
                    throw e;
                }
            }
        }
    }
}
