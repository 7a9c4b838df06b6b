// Stand-in for Kawa 1.x gnu.expr.ModuleMethod: a procedure of a module, matched and applied by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
	public final ModuleBody module;
	public final int selector;
	private final Object name;
	private final HashMap<String, Object> properties = new HashMap<>();

	/** numArgs packs the most arguments (above bit 12) and the fewest; the module's match checks them. */
	public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
		this.module = module;
		this.selector = selector;
		// numArgs is dropped in this stub, unlike Kawa's ModuleMethod, whose numArgs() returns it.
		this.name = name;
	}

	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	/** Asks the module's match for this many arguments; a non-zero code names the rejected argument. */
	@Override
	public Object applyN(Object[] args) throws Throwable {
		CallContext ctx = CallContext.getInstance();
		int code;
		switch (args.length) {
		case 0: code = module.match0(this, ctx); break;
		case 1: code = module.match1(this, args[0], ctx); break;
		case 2: code = module.match2(this, args[0], args[1], ctx); break;
		case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
		default: code = module.matchN(this, args, ctx);
		}
		if (code != 0) {
			int argNo = code & 0xfff;
			throw new WrongType(null, String.valueOf(name), argNo, argNo > 0 && argNo <= args.length ? args[argNo - 1] : null);
		}
		switch (args.length) {
		case 0: return module.apply0(this);
		case 1: return module.apply1(this, args[0]);
		case 2: return module.apply2(this, args[0], args[1]);
		case 4: return module.apply4(this, args[0], args[1], args[2], args[3]);
		default: return module.applyN(this, args);
		}
	}

	@Override
	public String toString() {
		return "#<procedure " + name + ">";
	}
}
