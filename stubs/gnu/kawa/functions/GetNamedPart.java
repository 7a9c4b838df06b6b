// Stand-in for Kawa 1.x gnu.kawa.functions.GetNamedPart: obj:name, here a public method of obj bound to it.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
	/** (obj, name): a procedure that calls obj's public method of that name with its arguments. */
	public static final Procedure getNamedPart = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			Object target = args[0];
			String name = args[1].toString();
			return new Procedure() {
				@Override
				public Object applyN(Object[] callArgs) throws Throwable {
					for (Method method : target.getClass().getMethods())
						if (method.getName().equals(name) && method.getParameterCount() == callArgs.length)
							try {
								return method.invoke(target, callArgs);
							} catch (InvocationTargetException e) {
								throw e.getCause();
							}
					throw new NoSuchMethodException(target.getClass().getName() + "." + name);
				}
			};
		}
	};
}
