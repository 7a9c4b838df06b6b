/*
 * Builds and runs one App Inventor screen: a web viewer and a horizontal row holding two buttons,
 * one that reloads the player page and one that closes the app. run(CallContext) describes the
 * screen. Under the REPL it applies each property and component at once; otherwise it queues
 * descriptors in four lists. $define then drains those lists in a fixed order: event registration,
 * global variables, deferred form properties, component construction, init thunks, then
 * initialize. Events arrive through dispatchEvent, which finds the handler in form$Mnenvironment
 * under the component-and-event name and applies it. PlayerOnlineFrame routes ModuleMethod calls
 * back to these methods by selector number.
 */
package valvadex.ai_Flanaganjhonny.GlamplayRadio;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import android.util.Log;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class PLAYER_ONLINE extends Form implements Runnable {
	/**
	 * Logs only while the debug flag differs from Boolean.FALSE. Before run sets the flag it is
	 * null, and null also counts as on.
	 */
	public void androidLogForm(Object message) {
		if ($Stdebug$Mnform$St != Boolean.FALSE)
			Log.i("PLAYER_ONLINE", String.valueOf(message));
	}

	/**
	 * Pairs of (component name . event name). addToEvents prepends, so the list is newest-first,
	 * and $define registers the events in that order without reversing.
	 */
	public LList events$Mnto$Mnregister;
	/**
	 * Four-element lists (container name, component type, component name, init thunk or FALSE).
	 * The list is prepended, so $define reverses it to build containers before the components
	 * placed in them.
	 */
	public LList components$Mnto$Mncreate;
	/**
	 * Two-element lists (variable symbol, value thunk). $define reverses the list and binds each
	 * variable to what its thunk returns.
	 */
	public LList global$Mnvars$Mnto$Mncreate;
	/**
	 * Thunks or promises forced in registration order once event registration and the globals are
	 * done, before any component exists.
	 */
	public LList form$Mndo$Mnafter$Mncreation;
	/**
	 * Maps the form's own symbol, every component name and every handler name to its object. Both
	 * event dispatch and component construction look things up here.
	 */
	public Environment form$Mnenvironment;
	public Symbol form$Mnname$Mnsymbol;
	public Environment global$Mnvar$Mnenvironment;
	/**
	 * Cleared at the start of run and set to this instance only after $define has run the body, so
	 * it stays null while the screen is being described.
	 */
	public static PLAYER_ONLINE PLAYER_ONLINE;

	// initial value of *the-null-value*
	static Object returnNull() {
		return null;
	}

	/**
	 * $define assigns these component fields by name through SlotSet, so each field name must
	 * equal the component's symbol exactly.
	 */
	public HorizontalArrangement DisposizioneOrizzontale1;
	public Button Button1;
	public Button ESCI_PLAYER;
	public WebViewer VisualizzatoreWeb1;

	public void addToFormEnvironment(Symbol name, Object object) {
		androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
				new Object[] { name, form$Mnenvironment, object }));
		form$Mnenvironment.put(name, object);
	}

	/**
	 * Returns the default while run has not yet created the environment, and when the name is
	 * unbound.
	 */
	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		if (form$Mnenvironment == null)
			return defaultValue;
		if (form$Mnenvironment.isBound(name))
			return form$Mnenvironment.get(name);
		return defaultValue;
	}

	/**
	 * This has no null guard like the one in lookupInFormEnvironment, so it needs run to have
	 * created the environment first.
	 */
	public boolean isBoundInFormEnvironment(Symbol name) {
		return form$Mnenvironment.isBound(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object object) {
		androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
				new Object[] { name, global$Mnvar$Mnenvironment, object }));
		global$Mnvar$Mnenvironment.put(name, object);
	}

	public void addToEvents(Object componentName, Object eventName) {
		events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName),
				events$Mnto$Mnregister);
	}

	/**
	 * Example: addToComponents(DisposizioneOrizzontale1, the Button type string, Button1, thunk)
	 * prepends the list (DisposizioneOrizzontale1 type Button1 thunk). $define later reads its
	 * car, cadr, caddr and cadddr.
	 */
	public void addToComponents(Object containerName, Object componentType, Object componentName,
			Object initThunk) {
		components$Mnto$Mncreate = lists.cons(
				LList.list4(containerName, componentType, componentName, initThunk),
				components$Mnto$Mncreate);
	}

	public void addToGlobalVars(Object var, Object valThunk) {
		global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk),
				global$Mnvars$Mnto$Mncreate);
	}

	/**
	 * Accepts Promise objects as well as thunks, because $define forces each entry with
	 * misc.force.
	 */
	public void addToFormDoAfterCreation(Object thunk) {
		form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
	}

	/**
	 * A null error is forwarded as a null string rather than as the text "null".
	 */
	public void sendError(Object error) {
		RetValManager.sendError(error != null ? error.toString() : null);
	}

	/**
	 * Fetches the message by applying the exception's getMessage part. A YailRuntimeError supplies
	 * its own error type; anything else is labelled "Runtime Error". The alert's button text is
	 * "End Application".
	 */
	public void processException(Object ex) {
		try {
			Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart
					.apply2(ex, SYM_GET_MESSAGE));
			String messageText = message != null ? message.toString() : null;
			String errorType = (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error";
			RuntimeErrorAlert.alert(this, messageText, errorType, "End Application");
		} catch (Throwable thrown) {
			// rethrow lets any Throwable from the alert path escape unchanged, without being
			// wrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns true only when the handler ran without throwing. A component name that is not bound
	 * here gets its delegation removed, so later events for it stop arriving.
	 */
	@Override
	public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
			Object[] args) {
		boolean handled = false;
		SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
		if (isBoundInFormEnvironment(registeredObject)) {
			// Compares by identity, so an event from a different object registered under the same
			// name is ignored and is not unregistered.
			if (lookupInFormEnvironment(registeredObject) == componentObject) {
				Object handler = lookupHandler(registeredComponentName, eventName);
				try {
					// The event arguments become a Scheme list and are spread as the handler's
					// parameters, so the handler's arity must match the event's argument count.
					Scheme.apply.apply2(handler, LList.makeList(args, 0));
					handled = true;
				} catch (Throwable exception) {
					androidLogForm(exception.getMessage());
					exception.printStackTrace();
					processException(exception);
				}
			}
		} else
			EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
		return handled;
	}

	/**
	 * run stores the handlers under Button1$TouchUp and ESCI_PLAYER$TouchUp, so those are the
	 * names the full event name built here must match. A missing handler yields FALSE.
	 */
	public Object lookupHandler(Object componentName, Object eventName) {
		String componentNameText = componentName != null ? componentName.toString() : null;
		String eventNameText = eventName != null ? eventName.toString() : null;
		String fullEventName = EventDispatcher.makeFullEventName(componentNameText, eventNameText);
		SimpleSymbol handlerSymbol = misc.string$To$Symbol(fullEventName);
		return lookupInFormEnvironment(handlerSymbol);
	}

	/**
	 * Joins the names of the given symbols into one new symbol, for example a and b give ab. An
	 * element that is not a Symbol raises WrongType.
	 */
	public static SimpleSymbol symbolAppend(Object[] symbolArray) throws Throwable {
		LList names = LList.Empty;
		Object rest = LList.makeList(symbolArray, 0);
		while (rest != LList.Empty) {
			Pair pair;
			try {
				pair = (Pair) rest;
			} catch (ClassCastException e) {
				throw new WrongType(e, "arg0", -2, rest);
			}
			rest = pair.getCdr();
			Object car = pair.getCar();
			Symbol symbol;
			try {
				symbol = (Symbol) car;
			} catch (ClassCastException e) {
				throw new WrongType(e, "symbol->string", 1, car);
			}
			// Names are consed onto the front, so the list is reversed in place before
			// string-append to keep the argument order.
			names = Pair.make(misc.symbol$To$String(symbol), names);
		}
		Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
		CharSequence sequence;
		try {
			sequence = (CharSequence) joined;
		} catch (ClassCastException e) {
			throw new WrongType(e, "string->symbol", 1, joined);
		}
		return misc.string$To$Symbol(sequence);
	}

	/**
	 * Body of selector 17. Outside the REPL it is wrapped in a Promise and forced in $define, and
	 * it returns the result of the last property set.
	 */
	static Object setFormProperties() throws Throwable {
		runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_ALIGN_HORIZONTAL, INT_3, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_ALIGN_VERTICAL, INT_2, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_APP_NAME, "GlamplayRadio", SYM_TEXT);
		return runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_TITLE, "PLAYER_ONLINE", SYM_TEXT);
	}

	/**
	 * Init thunk for the web viewer under the REPL (selector 18). Its body is the same as
	 * setWebViewerHomeUrl's, which serves the queued path (selector 19).
	 */
	static Object setWebViewerHomeUrlInRepl() throws Throwable {
		return runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HOME_URL,
				"http://radio-player.example/FLASH/PLAYERCEL.html", SYM_TEXT);
	}

	static Object setWebViewerHomeUrl() throws Throwable {
		return runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HOME_URL,
				"http://radio-player.example/FLASH/PLAYERCEL.html", SYM_TEXT);
	}

	/**
	 * Selector 20, the REPL twin of setButton1Properties (selector 21). Both set Height 30, Width
	 * 60 and the refresh image.
	 */
	static Object setButton1PropertiesInRepl() throws Throwable {
		runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_HEIGHT, INT_30, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, INT_60, SYM_NUMBER);
		return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_IMAGE, "refresh-icon-1280x1024.jpg",
				SYM_TEXT);
	}

	static Object setButton1Properties() throws Throwable {
		runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_HEIGHT, INT_30, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, INT_60, SYM_NUMBER);
		return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_IMAGE, "refresh-icon-1280x1024.jpg",
				SYM_TEXT);
	}

	/**
	 * Assigns HomeUrl the same address that the web viewer gets at startup, reloading the player
	 * page. setThisForm runs first so the property call targets this form.
	 */
	public Object Button1$TouchUp() throws Throwable {
		runtime.setThisForm();
		return runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HOME_URL,
				"http://radio-player.example/FLASH/PLAYERCEL.html", SYM_TEXT);
	}

	/**
	 * Selector 23, the REPL twin of setEsciPlayerProperties (selector 24). Besides size and image
	 * it sets Shape to 1.
	 */
	static Object setEsciPlayerPropertiesInRepl() throws Throwable {
		runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_HEIGHT, INT_30, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_WIDTH, INT_60, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_IMAGE, "exit-button-blue-hi.png",
				SYM_TEXT);
		return runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_SHAPE, INT_1, SYM_NUMBER);
	}

	static Object setEsciPlayerProperties() throws Throwable {
		runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_HEIGHT, INT_30, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_WIDTH, INT_60, SYM_NUMBER);
		runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_IMAGE, "exit-button-blue-hi.png",
				SYM_TEXT);
		return runtime.setAndCoerceProperty$Ex(SYM_ESCI_PLAYER, SYM_SHAPE, INT_1, SYM_NUMBER);
	}

	/**
	 * Invokes the runtime's close-application primitive with no arguments.
	 */
	public Object ESCI_PLAYER$TouchUp() throws Throwable {
		runtime.setThisForm();
		return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty,
				"close application");
	}

	/**
	 * Describes the whole screen. Values produced on the REPL path are written to the caller's
	 * consumer. Otherwise only descriptors are queued, and nothing is created until $define.
	 */
	public final void run(CallContext callContext) throws Throwable {
		Consumer consumer = callContext.consumer;
		// Runs the runtime module's body so that runtime globals such as the REPL flag and the
		// current form hold values before they are read below.
		Object runtimeModule = require.find("com.google.youngandroid.runtime");
		Runnable runtimeRunnable;
		try {
			runtimeRunnable = (Runnable) runtimeModule;
		} catch (ClassCastException e) {
			throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
		}
		runtimeRunnable.run();
		// Turns debug logging off for androidLogForm.
		$Stdebug$Mnform$St = Boolean.FALSE;
		form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_PLAYER_ONLINE));
		// The global-variable environment is named after the form with a "-global-vars" suffix, so
		// it stays apart from the form environment.
		FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_PLAYER_ONLINE), "-global-vars");
		global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
		PLAYER_ONLINE = null;
		form$Mnname$Mnsymbol = SYM_PLAYER_ONLINE;
		// Resetting all four lists makes every run start from an empty description.
		events$Mnto$Mnregister = LList.Empty;
		components$Mnto$Mncreate = LList.Empty;
		global$Mnvars$Mnto$Mncreate = LList.Empty;
		form$Mndo$Mnafter$Mncreation = LList.Empty;
		Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
		Runnable runtimeRunnable2;
		try {
			runtimeRunnable2 = (Runnable) runtimeModule2;
		} catch (ClassCastException e) {
			throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
		}
		runtimeRunnable2.run();
		// Under the REPL the form properties are set immediately. Otherwise they are deferred,
		// because the form is not yet set up to receive them.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_ALIGN_HORIZONTAL, INT_3,
					SYM_NUMBER);
			runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_ALIGN_VERTICAL, INT_2,
					SYM_NUMBER);
			runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_APP_NAME, "GlamplayRadio",
					SYM_TEXT);
			Values.writeValues(
					runtime.setAndCoerceProperty$Ex(SYM_PLAYER_ONLINE, SYM_TITLE, "PLAYER_ONLINE",
							SYM_TEXT),
					consumer);
		} else
			addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
		// Each component field is cleared before its descriptor is queued. $define fills it once
		// the object is constructed.
		VisualizzatoreWeb1 = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(runtime.addComponentWithinRepl(SYM_PLAYER_ONLINE,
					WEBVIEWER_TYPE_IN_REPL, SYM_VISUALIZZATORE_WEB1,
					setWebViewerHomeUrlInReplThunk), consumer);
		else
			addToComponents(SYM_PLAYER_ONLINE, WEBVIEWER_TYPE, SYM_VISUALIZZATORE_WEB1,
					setWebViewerHomeUrlThunk);
		DisposizioneOrizzontale1 = null;

		// The arrangement has no init thunk; the FALSE in that slot makes $define's init loop skip
		// it.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(runtime.addComponentWithinRepl(SYM_PLAYER_ONLINE, ARRANGEMENT_TYPE_IN_REPL,
					SYM_DISPOSIZIONE_ORIZZONTALE1, Boolean.FALSE), consumer);
		else
			addToComponents(SYM_PLAYER_ONLINE, ARRANGEMENT_TYPE, SYM_DISPOSIZIONE_ORIZZONTALE1,
					Boolean.FALSE);
		Button1 = null;
		// Button1 and ESCI_PLAYER are placed in DisposizioneOrizzontale1, so their descriptors
		// must come after the arrangement's to find it at construction time.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(
					runtime.addComponentWithinRepl(SYM_DISPOSIZIONE_ORIZZONTALE1,
							BUTTON1_TYPE_IN_REPL, SYM_BUTTON1,
							setButton1PropertiesInReplThunk), consumer);
		else
			addToComponents(SYM_DISPOSIZIONE_ORIZZONTALE1, BUTTON1_TYPE, SYM_BUTTON1,
					setButton1PropertiesThunk);
		// The handler's symbol is the same full name that lookupHandler builds at dispatch time.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			runtime.addToCurrentFormEnvironment(SYM_BUTTON1_TOUCH_UP,
					Button1$TouchUp);
		else
			addToFormEnvironment(SYM_BUTTON1_TOUCH_UP, Button1$TouchUp);
		// Under the REPL delegation is registered at once against the runtime's current form.
		// Otherwise $define registers it against this instance.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
					"Button1", "TouchUp");
		else
			addToEvents(SYM_BUTTON1, SYM_TOUCH_UP);
		ESCI_PLAYER = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(
					runtime.addComponentWithinRepl(SYM_DISPOSIZIONE_ORIZZONTALE1,
							ESCI_PLAYER_TYPE_IN_REPL, SYM_ESCI_PLAYER,
							setEsciPlayerPropertiesInReplThunk), consumer);
		else
			addToComponents(SYM_DISPOSIZIONE_ORIZZONTALE1,
					ESCI_PLAYER_TYPE, SYM_ESCI_PLAYER,
					setEsciPlayerPropertiesThunk);
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			runtime.addToCurrentFormEnvironment(SYM_ESCI_PLAYER_TOUCH_UP,
					ESCI_PLAYER$TouchUp);
		else
			addToFormEnvironment(SYM_ESCI_PLAYER_TOUCH_UP, ESCI_PLAYER$TouchUp);
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
					"ESCI_PLAYER", "TouchUp");
		else
			addToEvents(SYM_ESCI_PLAYER, SYM_TOUCH_UP);
		// Runs only after every descriptor and handler has been queued or applied.
		runtime.initRuntime();
	}

	@Override
	public void $define() {
		try {
			Language.setDefaults(Scheme.getInstance());
			try {
				run();
			} catch (Exception exception) {
				androidLogForm(exception.getMessage());
				processException(exception);
			}
			PLAYER_ONLINE = this;
			// Binds the form under its own symbol so that components whose container is the form
			// can find it.
			addToFormEnvironment(SYM_PLAYER_ONLINE, this);
			Pair eventPair;
			for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
				try {
					eventPair = (Pair) rest;
				} catch (ClassCastException e) {
					throw new WrongType(e, "arg0", -2, rest);
				}
				Object eventInfo = eventPair.getCar();
				Object componentName = lists.car.apply1(eventInfo);
				Object eventName = lists.cdr.apply1(eventInfo);
				EventDispatcher.registerEventForDelegation(this,
						componentName != null ? componentName.toString() : null,
						eventName != null ? eventName.toString() : null);
			}
			try {
				// Added here, after the body, so it is consed onto the front and comes last after
				// the reverse. *the-null-value* is thus bound to null.
				addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
				Pair varPair;
				for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = varPair.getCdr()) {
					try {
						varPair = (Pair) rest;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object varVal = varPair.getCar();
					Object var = lists.car.apply1(varVal);
					Object valThunk = lists.cadr.apply1(varVal);
					Symbol varSymbol;
					try {
						varSymbol = (Symbol) var;
					} catch (ClassCastException e) {
						throw new WrongType(e, "add-to-global-var-environment", 0, var);
					}
					addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
				}
				Pair thunkPair;
				// Forces the deferred form properties, plus any other after-creation entries, in
				// the order they were added.
				for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair
						.getCdr()) {
					try {
						thunkPair = (Pair) rest;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					misc.force(thunkPair.getCar());
				}
				// Reversed once and reused by three passes, so construction, init thunks and
				// initialize all follow registration order: web viewer, arrangement, Button1,
				// ESCI_PLAYER.
				LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
				Pair createPair;
				for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
					try {
						createPair = (Pair) rest;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object componentInfo = createPair.getCar();
					Object componentName = lists.caddr.apply1(componentInfo);
					Object componentType = lists.cadr.apply1(componentInfo);
					Object containerName = lists.car.apply1(componentInfo);
					Symbol containerSymbol;
					try {
						containerSymbol = (Symbol) containerName;
					} catch (ClassCastException e) {
						throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
					}
					// An unbound container yields FALSE, so a container's descriptor must precede
					// its children's.
					Object componentContainer = lookupInFormEnvironment(containerSymbol);
					// Constructs the class named by the type string, passing the container as the
					// constructor argument.
					Object componentObject = Invoke.make.apply2(componentType, componentContainer);
					SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
					Symbol componentSymbol;
					try {
						componentSymbol = (Symbol) componentName;
					} catch (ClassCastException e) {
						throw new WrongType(e, "add-to-form-environment", 0, componentName);
					}
					addToFormEnvironment(componentSymbol, componentObject);
				}
				Pair initPair;
				// Runs each non-FALSE init thunk only after every component exists, so a thunk can
				// refer to any component.
				for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
					try {
						initPair = (Pair) rest;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object componentInfo = initPair.getCar();
					Object initThunk = lists.cadddr.apply1(componentInfo);
					if (initThunk != Boolean.FALSE)
						Scheme.applyToArgs.apply1(initThunk);
				}
				Pair initializePair;
				// Reads each component back from its field by name and hands it to callInitialize.
				for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
					try {
						initializePair = (Pair) rest;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object componentInfo = initializePair.getCar();
					Object componentName = lists.caddr.apply1(componentInfo);
					callInitialize(SlotGet.field.apply2(this, componentName));
				}
				return;
			} catch (YailRuntimeError exception) {
				processException(exception);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Wires every callable into a PlayerOnlineFrame. Each ModuleMethod's second argument is a
	 * selector that must match a case in the frame's apply and match switches.
	 */
	public PLAYER_ONLINE() {
		ModuleInfo.register(this);
		PlayerOnlineFrame frame = new PlayerOnlineFrame();
		// The frame calls instance methods through owner, so it must be set before any of these
		// methods is applied.
		frame.owner = this;
		android$Mnlog$Mnform = new ModuleMethod(frame, 1, SYM_ANDROID_LOG_FORM, 4097);
		add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2,
				SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
		lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3,
				SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
		is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5,
				SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
		add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6,
				SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
		add$Mnto$Mnevents = new ModuleMethod(frame, 7, SYM_ADD_TO_EVENTS,
				8194);
		add$Mnto$Mncomponents = new ModuleMethod(frame, 8, SYM_ADD_TO_COMPONENTS,
				16388);
		add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, SYM_ADD_TO_GLOBAL_VARS,
				8194);
		add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10,
				SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
		send$Mnerror = new ModuleMethod(frame, 11, SYM_SEND_ERROR, 4097);
		process$Mnexception = new ModuleMethod(frame, 12,
				"process-exception", 4097);
		dispatchEvent = new ModuleMethod(frame, 13, SYM_DISPATCH_EVENT,
				16388);
		lookup$Mnhandler = new ModuleMethod(frame, 14, SYM_LOOKUP_HANDLER,
				8194);
		// Selector 15 has no name and backs the null-value thunk that $define registers as a
		// global.
		ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
		nullValueMethod.setProperty("source-location",
				"/tmp/runtime5738036673489745081.scm:552");
		nullValueThunk = nullValueMethod;
		$define = new ModuleMethod(frame, 16, "$define", 0);
		// These static thunk fields are reassigned by each construction and point at the newest
		// instance's frame.
		setFormPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
		setWebViewerHomeUrlInReplThunk = new ModuleMethod(frame, 18, null, 0);
		setWebViewerHomeUrlThunk = new ModuleMethod(frame, 19, null, 0);
		setButton1PropertiesInReplThunk = new ModuleMethod(frame, 20, null, 0);
		setButton1PropertiesThunk = new ModuleMethod(frame, 21, null, 0);
		Button1$TouchUp = new ModuleMethod(frame, 22, SYM_BUTTON1_TOUCH_UP, 0);
		setEsciPlayerPropertiesInReplThunk = new ModuleMethod(frame, 23, null, 0);
		setEsciPlayerPropertiesThunk = new ModuleMethod(frame, 24, null, 0);
		ESCI_PLAYER$TouchUp = new ModuleMethod(frame, 25, SYM_ESCI_PLAYER_TOUCH_UP, 0);
	}

	/**
	 * Single-argument form; an unbound name yields Boolean.FALSE.
	 */
	public Object lookupInFormEnvironment(Symbol name) {
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	@Override
	public void run() {
		CallContext callContext = CallContext.getInstance();
		Consumer consumer = callContext.consumer;
		// run(CallContext) reads callContext.consumer at its start, so values written there on the
		// REPL path go to VoidConsumer.
		callContext.consumer = VoidConsumer.instance;
		Throwable failure = null;
		try {
			run(callContext);
		} catch (Throwable thrown) {
			failure = thrown;
		}
		ModuleBody.runCleanup(callContext, failure, consumer);
	}

	/**
	 * Set in the constructor to the selector 15 method.
	 */
	static ModuleMethod nullValueThunk = null;
	static final SimpleSymbol SYM_LOOKUP_HANDLER;
	static final SimpleSymbol SYM_DISPATCH_EVENT;
	static final SimpleSymbol SYM_SEND_ERROR;
	static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
	static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
	static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
	static final SimpleSymbol SYM_ADD_TO_EVENTS;
	static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
	static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
	static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
	static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
	static final SimpleSymbol SYM_ANDROID_LOG_FORM;
	static final SimpleSymbol SYM_ESCI_PLAYER_TOUCH_UP;
	/**
	 * Class-name strings. They are passed as component types to Invoke.make or
	 * addComponentWithinRepl, so each must name a class.
	 */
	static final FString ESCI_PLAYER_TYPE;
	static final IntNum INT_1;
	static final SimpleSymbol SYM_SHAPE;
	static final SimpleSymbol SYM_ESCI_PLAYER;
	static final FString ESCI_PLAYER_TYPE_IN_REPL;
	static final SimpleSymbol SYM_TOUCH_UP;
	static final SimpleSymbol SYM_BUTTON1_TOUCH_UP;
	static final FString BUTTON1_TYPE;
	static final SimpleSymbol SYM_IMAGE;
	static final IntNum INT_60;
	static final SimpleSymbol SYM_WIDTH;
	static final IntNum INT_30;
	static final SimpleSymbol SYM_HEIGHT;
	static final SimpleSymbol SYM_BUTTON1;
	static final FString BUTTON1_TYPE_IN_REPL;
	static final FString ARRANGEMENT_TYPE;
	static final SimpleSymbol SYM_DISPOSIZIONE_ORIZZONTALE1;
	static final FString ARRANGEMENT_TYPE_IN_REPL;
	static final FString WEBVIEWER_TYPE;
	static final SimpleSymbol SYM_HOME_URL;
	static final SimpleSymbol SYM_VISUALIZZATORE_WEB1;
	static final FString WEBVIEWER_TYPE_IN_REPL;
	static final SimpleSymbol SYM_TITLE;
	static final SimpleSymbol SYM_TEXT;
	static final SimpleSymbol SYM_APP_NAME;
	static final IntNum INT_2;
	static final SimpleSymbol SYM_ALIGN_VERTICAL;
	static final SimpleSymbol SYM_NUMBER;
	static final IntNum INT_3;
	static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
	static final SimpleSymbol SYM_NULL_VALUE;
	static final SimpleSymbol SYM_GET_MESSAGE;
	static final SimpleSymbol SYM_PLAYER_ONLINE;
	/**
	 * Callable wrappers for the Scheme-visible names, each built in the constructor with its fixed
	 * selector.
	 */
	public final ModuleMethod android$Mnlog$Mnform;
	public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
	public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
	public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
	public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
	public final ModuleMethod add$Mnto$Mnevents;
	public final ModuleMethod add$Mnto$Mncomponents;
	public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
	public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
	public final ModuleMethod send$Mnerror;
	public final ModuleMethod process$Mnexception;
	public final ModuleMethod dispatchEvent;
	public final ModuleMethod lookup$Mnhandler;
	public final ModuleMethod $define;
	static ModuleMethod setFormPropertiesThunk = null;
	static ModuleMethod setWebViewerHomeUrlInReplThunk = null;
	static ModuleMethod setWebViewerHomeUrlThunk = null;
	static ModuleMethod setButton1PropertiesInReplThunk = null;
	static ModuleMethod setButton1PropertiesThunk = null;
	public final ModuleMethod Button1$TouchUp;
	static ModuleMethod setEsciPlayerPropertiesInReplThunk = null;
	static ModuleMethod setEsciPlayerPropertiesThunk = null;
	public final ModuleMethod ESCI_PLAYER$TouchUp;
	/**
	 * Any value other than Boolean.FALSE enables androidLogForm.
	 */
	public Boolean $Stdebug$Mnform$St;
	static {
		try {
			SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
			SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
			SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
			SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol(
					"add-to-form-do-after-creation").readResolve();
			SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars")
					.readResolve();
			SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
			SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
			SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"add-to-global-var-environment").readResolve();
			SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"is-bound-in-form-environment").readResolve();
			SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"lookup-in-form-environment").readResolve();
			SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment")
					.readResolve();
			SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
			SYM_ESCI_PLAYER_TOUCH_UP = (SimpleSymbol) new SimpleSymbol("ESCI_PLAYER$TouchUp")
					.readResolve();
			ESCI_PLAYER_TYPE = new FString("com.google.appinventor.components.runtime.Button");
			INT_1 = IntNum.make(1);
			SYM_SHAPE = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
			SYM_ESCI_PLAYER = (SimpleSymbol) new SimpleSymbol("ESCI_PLAYER").readResolve();
			ESCI_PLAYER_TYPE_IN_REPL = new FString("com.google.appinventor.components.runtime.Button");
			SYM_TOUCH_UP = (SimpleSymbol) new SimpleSymbol("TouchUp").readResolve();
			SYM_BUTTON1_TOUCH_UP = (SimpleSymbol) new SimpleSymbol("Button1$TouchUp").readResolve();
			BUTTON1_TYPE = new FString("com.google.appinventor.components.runtime.Button");
			SYM_IMAGE = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
			INT_60 = IntNum.make(60);
			SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
			INT_30 = IntNum.make(30);
			SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
			SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
			BUTTON1_TYPE_IN_REPL = new FString("com.google.appinventor.components.runtime.Button");
			ARRANGEMENT_TYPE = new FString(
					"com.google.appinventor.components.runtime.HorizontalArrangement");
			SYM_DISPOSIZIONE_ORIZZONTALE1 = (SimpleSymbol) new SimpleSymbol("DisposizioneOrizzontale1")
					.readResolve();
			ARRANGEMENT_TYPE_IN_REPL = new FString(
					"com.google.appinventor.components.runtime.HorizontalArrangement");
			WEBVIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
			SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
			SYM_VISUALIZZATORE_WEB1 = (SimpleSymbol) new SimpleSymbol("VisualizzatoreWeb1").readResolve();
			WEBVIEWER_TYPE_IN_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
			SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
			SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
			SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
			INT_2 = IntNum.make(2);
			SYM_ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
			SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
			INT_3 = IntNum.make(3);
			SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
			SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
			SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
			SYM_PLAYER_ONLINE = (SimpleSymbol) new SimpleSymbol("PLAYER_ONLINE").readResolve();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Throws its argument unchecked. Because T is erased, checked throwables pass through without
	 * wrapping. The RuntimeException return type lets callers write throw rethrow(x), so the
	 * compiler sees the branch end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
