// Stand-in for Kawa 1.x gnu.expr.ModuleBody: a module whose ModuleMethods it matches and applies by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
	public int match0(ModuleMethod proc, CallContext ctx) {
		return matchN(proc, new Object[0], ctx);
	}

	public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
		return matchN(proc, new Object[] { arg1 }, ctx);
	}

	public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
		return matchN(proc, new Object[] { arg1, arg2 }, ctx);
	}

	public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
		return matchN(proc, new Object[] { arg1, arg2, arg3, arg4 }, ctx);
	}

	/** A selector that the module does not know is rejected: -1, no match. */
	public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
		return -1;
	}

	public Object apply0(ModuleMethod proc) throws Throwable {
		return applyN(proc, new Object[0]);
	}

	public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
		return applyN(proc, new Object[] { arg1 });
	}

	public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
		return applyN(proc, new Object[] { arg1, arg2 });
	}

	public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		return applyN(proc, new Object[] { arg1, arg2, arg3, arg4 });
	}

	public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
		throw new UnsupportedOperationException("no procedure " + proc.selector + " in " + this);
	}

	/** Puts back the consumer that the module's run replaced, then rethrows its failure, if any. */
	public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
		ctx.consumer = saved;
		// A checked failure is rethrown unwrapped in this stub, unlike Kawa, which wraps it in
		// WrappedException and, when there is no failure, first runs the context until done.
		if (failure != null)
			ModuleBody.<RuntimeException>sneakyThrow(failure);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void sneakyThrow(Throwable failure) throws T {
		throw (T) failure;
	}
}
