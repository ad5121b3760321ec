// Stand-in for the host: Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    // type == null: a Consumer whose event type is unknown (a lambda or method reference).
    private record Listener(Class<?> type, Consumer<Object> action) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventBus() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(null, (Consumer<Object>) (Consumer<?>) consumer));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            }
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(params[0], event -> invoke(m, receiver, event)));
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (l.type() != null) {
                if (l.type().isInstance(event)) {
                    l.action().accept(event);
                }
                continue;
            }
            try {
                l.action().accept(event);
            } catch (ClassCastException e) {
                if (!thrownByBridge(e)) {
                    throw e;
                }
            }
        }
        return false;
    }

    // The lambda's bridge casts the event to the listener's type. JDK 17 hides the lambda's frame
    // from stack traces, so then the cast's top frame is post() itself.
    private static boolean thrownByBridge(ClassCastException e) {
        StackTraceElement[] st = e.getStackTrace();
        if (st.length == 0) {
            return true;
        }
        String top = st[0].getClassName();
        return top.contains("$$Lambda") || (top.equals(EventBus.class.getName()) && st[0].getMethodName().equals("post"));
    }

    private static void invoke(Method m, Object receiver, Object event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
