// Stand-in for Kawa 1.x gnu.kawa.reflect.Invoke: make, a new instance of a class named at run time.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke {
	/** (className, arg...): calls the public constructor that takes these arguments. */
	public static final Procedure make = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			Class<?> type = Class.forName(args[0].toString());
			Object[] ctorArgs = new Object[args.length - 1];
			System.arraycopy(args, 1, ctorArgs, 0, ctorArgs.length);
			for (Constructor<?> ctor : type.getConstructors())
				if (fits(ctor.getParameterTypes(), ctorArgs))
					try {
						return ctor.newInstance(ctorArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
			throw new NoSuchMethodException("no constructor of " + type.getName() + " for these arguments");
		}
	};

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (!types[i].isInstance(args[i]))
				return false;
		return true;
	}
}
