// Stand-in for App Inventor's Scheme runtime module: the helpers a screen calls to set properties,
// add components in the companion (REPL) and call primitives, on the current form.
package com.google.youngandroid;

import android.app.Activity;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.Language;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime implements Runnable {
	/** FALSE until the companion sets it; running the module leaves it as it is. */
	public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
	public static Object $Stthis$Mnform$St;

	/** Ends the application: the current form finishes. */
	public static final Procedure close$Mnapplication = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			((Activity) $Stthis$Mnform$St).finish();
			return Values.empty;
		}
	};

	@Override
	public void run() {
		// This stub only sets Scheme as the language; App Inventor's runtime module, when run,
		// defines all its procedures and globals.
		Language.setDefaults(Scheme.getInstance());
	}

	public static void setThisForm() {
		$Stthis$Mnform$St = Form.getActiveForm();
	}

	public static void initRuntime() {
		setThisForm();
	}

	/** Sets the component's property through its setter, the value coerced by type ('number or 'text). */
	public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
			throws Throwable {
		((Procedure) GetNamedPart.getNamedPart.apply2(lookupComponent(component), property))
				.apply1(coerce(value, type));
		return Values.empty;
	}

	/** Applies proc to args, each coerced by the type at the same place in types. */
	public static Object callYailPrimitive(Object proc, Object args, Object types, Object name) throws Throwable {
		ArrayList<Object> coerced = new ArrayList<>();
		for (Object a = args, t = types; a instanceof Pair; a = ((Pair) a).getCdr(), t = ((Pair) t).getCdr())
			coerced.add(coerce(((Pair) a).getCar(), ((Pair) t).getCar()));
		return ((Procedure) proc).applyN(coerced.toArray());
	}

	/** Creates the component in its container on the current form, binds it, and runs its property thunk. */
	public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
			throws Throwable {
		Object component = Invoke.make.apply2(type, lookupComponent(containerName));
		addToCurrentFormEnvironment((Symbol) name, component);
		SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
		if (initThunk != Boolean.FALSE)
			Scheme.applyToArgs.apply1(initThunk);
		return Values.empty;
	}

	public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
		formEnvironment().put(name, value);
	}

	/** The form's own name means the form; any other name is looked up in its environment. */
	private static Object lookupComponent(Object name) throws Throwable {
		if (name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol"))
			return $Stthis$Mnform$St;
		return formEnvironment().get((Symbol) name);
	}

	private static Environment formEnvironment() throws Throwable {
		return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
	}

	private static Object coerce(Object value, Object type) {
		if (type.toString().equals("text"))
			return value.toString();
		if (!type.toString().equals("number"))
			return value;
		try {
			double number = Double.parseDouble(value.toString());
			return number == (int) number ? (Object) (int) number : (Object) number;
		} catch (NumberFormatException e) {
			throw new YailRuntimeError("The value " + value + " is not a number", "Bad value");
		}
	}
}
