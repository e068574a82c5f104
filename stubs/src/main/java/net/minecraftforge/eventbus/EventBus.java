// Stand-in for Forge 1.20.1.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	public record Listener(Class<?> type, EventPriority priority, String owner, Consumer<Event> handler) {}
	final List<Listener> listeners = new ArrayList<>();
	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> listener) {
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
		if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + listener);
		addListener(EventPriority.NORMAL, (Class<T>) type, listener);
	}
	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
		listeners.add(new Listener(type, priority, listener.getClass().getName(), e -> listener.accept((T) e)));
	}
	@Override
	public void register(Object target) {
		// Only a Class is accepted; an instance throws ClassCastException here, while Forge
		// registers its non-static handlers.
		Class<?> owner = (Class<?>) target;
		for (Method m : owner.getDeclaredMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null) continue;
			if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
			m.setAccessible(true);
			listeners.add(new Listener(m.getParameterTypes()[0], sub.priority(), owner.getName() + "." + m.getName(), e -> {
				try {
					m.invoke(null, e);
				} catch (ReflectiveOperationException x) {
					throw new IllegalStateException("Listener " + m + " failed", x.getCause() != null ? x.getCause() : x);
				}
			}));
		}
	}
	@Override
	public boolean post(Event event) {
		List<Listener> matching = listeners.stream().filter(l -> l.type().isInstance(event))
				.sorted(Comparator.comparing(Listener::priority)).toList();
		// Cancelling skips every later listener; Forge still calls those marked receiveCanceled.
		for (Listener l : matching) if (!event.isCanceled()) l.handler().accept(event);
		return event.isCanceled();
	}
	public List<Listener> listeners() { return List.copyOf(listeners); }
}
