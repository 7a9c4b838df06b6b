// Stand-in for Kawa 1.x gnu.mapping.WrongType: an argument of the wrong type given to a procedure.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
	public WrongType(ClassCastException cause, String procName, int argNo, Object value) {
		super("Argument #" + argNo + " (" + value + ") to '" + procName + "' has wrong type", cause);
	}
}
