// Stand-in for Kawa 1.x kawa.standard.require: finds a module's one instance, creating it on first use.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
	public static synchronized Object find(String className) {
		Object module = ModuleInfo.getInstance(className);
		if (module == null) {
			try {
				module = Class.forName(className).getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("cannot load module " + className, e);
			}
			ModuleInfo.register(module);
		}
		return module;
	}
}
