// Stand-in for Forge's event bus: calls every listener that takes the posted event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** Handlers replaced by a mixin's @Overwrite method, as the game read them from the mixin configs. */
    public static final Map<Method, Method> OVERWRITES = new HashMap<>();
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Forge also takes an instance for its non-static handlers; this stub needs a Class and
        // registers static ones only.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                Class<?> eventType = method.getParameterTypes()[0];
                Method handler = OVERWRITES.getOrDefault(method, method);
                listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        invoke(handler, event);
                    }
                });
            }
        }
    }

    private static void invoke(Method handler, Event event) {
        try {
            handler.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Unlike Forge, which reads the consumer's event type, every event reaches it here.
        listeners.add(event -> {
            try {
                consumer.accept((T) event);
            } catch (ClassCastException otherEvent) {
                // the consumer takes another type of event
            }
        });
    }

    @Override
    public void post(Event event) {
        for (Consumer<Event> listener : List.copyOf(listeners)) {
            listener.accept(event);
        }
    }
}
