// Stand-in for Kawa 1.x kawa.standard.Scheme: the Scheme language and its apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import java.util.ArrayList;

public class Scheme extends Language {
	private static final Scheme instance = new Scheme();

	/** Calls its first argument with the others. */
	public static final Procedure applyToArgs = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			Object[] rest = new Object[args.length - 1];
			System.arraycopy(args, 1, rest, 0, rest.length);
			return ((Procedure) args[0]).applyN(rest);
		}
	};

	/** (apply proc list): calls proc with the list's elements. */
	public static final Procedure apply = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			ArrayList<Object> elements = new ArrayList<>();
			// Only args[1] is spread; Kawa's apply also passes arguments placed before the final
			// list.
			for (Object rest = args[1]; rest instanceof Pair; rest = ((Pair) rest).getCdr())
				elements.add(((Pair) rest).getCar());
			return ((Procedure) args[0]).applyN(elements.toArray());
		}
	};

	public static Scheme getInstance() {
		return instance;
	}
}
