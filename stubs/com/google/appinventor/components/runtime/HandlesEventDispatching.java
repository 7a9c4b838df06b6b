// Stand-in for App Inventor's HandlesEventDispatching: what EventDispatcher offers a component's events to.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
	/**
	 * Only dispatchEvent is declared here; App Inventor's interface also declares
	 * canDispatchEvent.
	 */
	boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
