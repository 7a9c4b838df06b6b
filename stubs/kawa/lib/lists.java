// Stand-in for Kawa 1.x kawa.lib.lists: cons, reverse and the car/cdr procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
	public static final Procedure car = cxr("a");
	public static final Procedure cdr = cxr("d");
	public static final Procedure cadr = cxr("ad");
	public static final Procedure caddr = cxr("add");
	public static final Procedure cadddr = cxr("addd");

	public static Pair cons(Object car, Object cdr) {
		return Pair.make(car, cdr);
	}

	public static LList reverse(LList list) {
		LList reversed = LList.Empty;
		for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr())
			reversed = Pair.make(((Pair) rest).getCar(), reversed);
		return reversed;
	}

	/** c[ad]+r: applies the letters of path from the last to the first, a for car and d for cdr. */
	private static Procedure cxr(String path) {
		return new Procedure() {
			@Override
			public Object applyN(Object[] args) {
				Object value = args[0];
				for (int i = path.length(); --i >= 0;)
					value = path.charAt(i) == 'a' ? ((Pair) value).getCar() : ((Pair) value).getCdr();
				return value;
			}
		};
	}
}
