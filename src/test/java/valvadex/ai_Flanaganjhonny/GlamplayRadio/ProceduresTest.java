/*
 * Calls the screen's Kawa module procedures as a Scheme caller would. Each procedure is a
 * ModuleMethod field whose applyN asks the screen to match the arguments and then applies the
 * procedure by its selector. This exercises both the argument checks and the effects on the form
 * environment. The class also checks that android-log-form follows the screen's debug flag and
 * that symbolAppend builds interned symbols.
 */
package valvadex.ai_Flanaganjhonny.GlamplayRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static valvadex.ai_Flanaganjhonny.GlamplayRadio.ScreenTest.symbol;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import kawa.lib.lists;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProceduresTest {
	@Test
	public void moduleMethodsReachTheScreenThroughTheFrame() throws Throwable {
		PLAYER_ONLINE screen = ScreenTest.launch();
		SimpleSymbol station = symbol("station");
		SimpleSymbol unbound = symbol("unbound");
		// add-to-form-environment returns the empty Values, Scheme's void, and binds the name for
		// the lookups that follow.
		assertSame(Values.empty, screen.add$Mnto$Mnform$Mnenvironment.apply2(station, "Radio One"));
		assertEquals("Radio One", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(station));
		// An unbound name gives #f when no default is passed, and the given default when one is.
		assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(unbound));
		assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(unbound, "none"));
		assertSame(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(station));
		assertSame(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(unbound));
		// lookup-handler takes the component and event names and returns the handler field for
		// that pair.
		assertSame(screen.ESCI_PLAYER$TouchUp, screen.lookup$Mnhandler.apply2("ESCI_PLAYER", "TouchUp"));
		assertSame(Values.empty, screen.add$Mnto$Mncomponents.apply4(symbol("PLAYER_ONLINE"), "Label", station, false));
		// car takes the newest entry of components-to-create and caddr takes its third item, the
		// component's name: (PLAYER_ONLINE Label station #f) gives station.
		assertSame(station, lists.caddr.apply1(lists.car.apply1(screen.components$Mnto$Mncreate)));

		Object webViewer = screen.VisualizzatoreWeb1;
		// Running $define again creates the components afresh, so the web viewer field now holds a
		// different instance.
		assertSame(Values.empty, screen.$define.apply0());
		assertNotSame(webViewer, screen.VisualizzatoreWeb1);

		// A string where a symbol is expected fails the match; ModuleMethod takes the argument
		// number from the low 12 bits of the match code, here 1, and reports it in the WrongType.
		WrongType refused = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("station"));
		assertTrue(refused.getMessage().contains("#1"));
	}

	@Test
	public void androidLogFormWritesOnlyWhenDebugIsOn() throws Throwable {
		PLAYER_ONLINE screen = ScreenTest.launch();
		// The debug flag is read on each call, so switching it between calls decides which message
		// reaches the log.
		screen.$Stdebug$Mnform$St = Boolean.TRUE;
		screen.android$Mnlog$Mnform.apply1("debug on");
		screen.$Stdebug$Mnform$St = Boolean.FALSE;
		screen.android$Mnlog$Mnform.apply1("debug off");
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("debug on")));
		assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("debug off")));
	}

	@Test
	public void symbolAppendJoinsNamesInOrder() throws Throwable {
		// The names are joined in array order and turned into a symbol; symbols with equal names
		// are interned, so assertSame holds.
		assertSame(symbol("foobar"), PLAYER_ONLINE.symbolAppend(new Object[] { symbol("foo"), symbol("bar") }));
		assertThrows(WrongType.class, () -> PLAYER_ONLINE.symbolAppend(new Object[] { symbol("foo"), "bar" }));
	}
}
