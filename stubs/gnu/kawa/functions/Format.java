// Stand-in for Kawa 1.x gnu.kawa.functions.Format: Scheme format, here its ~A directive only.
package gnu.kawa.functions;

public class Format {
	/** Replaces each ~A in format by the display text of the next value. */
	public static String formatToString(int start, Object format, Object[] values) {
		// Only ~A is replaced; Kawa's format also handles ~S, ~D and other directives.
		String[] parts = format.toString().split("~A", -1);
		StringBuilder text = new StringBuilder(parts[0]);
		for (int i = 1; i < parts.length; i++)
			text.append(values[start + i - 1]).append(parts[i]);
		return text.toString();
	}
}
