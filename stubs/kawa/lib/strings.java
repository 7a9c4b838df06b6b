// Stand-in for Kawa 1.x kawa.lib.strings: string-append, as a method and as a module procedure.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.CallContext;

public class strings extends ModuleBody {
	/** Takes any number of strings (min 0, no max). */
	public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

	public static FString stringAppend(Object... strings) {
		StringBuilder joined = new StringBuilder();
		for (Object each : strings)
			joined.append((CharSequence) each);
		return new FString(joined.toString());
	}

	/** Accepts strings only; code -786432 | n rejects argument n as of the wrong type. */
	@Override
	public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
		for (int i = 0; i < args.length; i++)
			if (!(args[i] instanceof CharSequence))
				return -786432 | (i + 1);
		ctx.proc = proc;
		ctx.pc = args.length;
		return 0;
	}

	@Override
	public Object applyN(ModuleMethod proc, Object[] args) {
		return stringAppend(args);
	}
}
