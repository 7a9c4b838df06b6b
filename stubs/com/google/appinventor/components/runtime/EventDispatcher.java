// Stand-in for App Inventor's EventDispatcher: which component names each screen takes which events for.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
	private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new HashMap<>();

	public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName,
			String eventName) {
		registry.computeIfAbsent(delegate, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>())
				.add(componentName);
	}

	public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName,
			String eventName) {
		names(delegate, eventName).remove(componentName);
	}

	public static String makeFullEventName(String componentName, String eventName) {
		return componentName + "$" + eventName;
	}

	/** Offers a component's event to its screen under each name registered for that event. */
	public static boolean dispatchEvent(HandlesEventDispatching delegate, Component component, String eventName,
			Object... args) {
		// The screen to dispatch to is an argument in this stub, unlike App Inventor's
		// dispatchEvent, which gets it from the component's dispatch delegate.
		boolean handled = false;
		for (String componentName : new ArrayList<>(names(delegate, eventName)))
			handled |= delegate.dispatchEvent(component, componentName, eventName, args);
		return handled;
	}

	private static Set<String> names(HandlesEventDispatching delegate, String eventName) {
		return registry.getOrDefault(delegate, Map.of()).getOrDefault(eventName, new LinkedHashSet<>());
	}
}
