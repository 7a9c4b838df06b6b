/*
 * Checks how the screen reports failures: processException turns a throwable into a blocking
 * alert, and sendError passes it to RetValManager's channel. The alert is titled "Runtime Error",
 * or with a YailRuntimeError's own error type, and its one button ends the application. A failure
 * inside the runtime's startup must still leave the screen built and bound. The alert and the log
 * are read back through Robolectric's shadows, so each assertion sees only the latest dialog and
 * the captured log. A test that turns on the runtime's static REPL flag turns it off again in a
 * finally block, because the field outlives a single launch.
 */
package valvadex.ai_Flanaganjhonny.GlamplayRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {
	/**
	 * Only the most recently shown dialog is checked, so each call must come after the
	 * processException it verifies and before the next one.
	 */
	static void assertAlert(String title, String message) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void processExceptionShowsTheRuntimeErrorAlert() {
		PLAYER_ONLINE screen = ScreenTest.launch();
		screen.processException(new IllegalStateException("stream lost"));
		assertAlert("Runtime Error", "stream lost");
		// For a YailRuntimeError the title comes from its error type, not the fixed text: ("no
		// such page", "Bad page") gives title "Bad page" and message "no such page".
		screen.processException(new YailRuntimeError("no such page", "Bad page"));
		assertAlert("Bad page", "no such page");
		// Showing the alert must not end the screen by itself; only its button does.
		assertFalse(screen.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("End Application", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The dialog delivers the button click through a main-thread message, so the paused looper
		// must run before the listener's finish() takes effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		// Not an exception: it has no getMessage, and that failure is rethrown as it is.
		assertThrows(NoSuchMethodException.class, () -> screen.processException("not an exception"));
	}

	@Test
	public void sendErrorReachesTheCompanionChannel() {
		// RetValManager logs "sendError: " plus the text under tag RetValManager, so a log line
		// holding the throwable's toString form shows that the error reached that channel.
		ScreenTest.launch().sendError(new IllegalStateException("stream lost"));
		assertTrue(ShadowLog.getLogsForTag("RetValManager").stream()
				.anyMatch(log -> log.msg.contains("java.lang.IllegalStateException: stream lost")));
	}

	/** The companion's REPL flag is on but it has set no current form yet: run() fails at its first step. */
	@Test
	public void failureInRunIsReportedAndTheFormIsStillSetUp() {
		// Both fields are static on runtime, so they must be set before launch, when the screen's
		// creation reads them.
		runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
		runtime.$Stthis$Mnform$St = null;
		try {
			PLAYER_ONLINE screen = ScreenTest.launch();
			assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
			// The static instance field is still assigned after the failed startup, and the screen
			// can be found under its own name in its environment.
			assertSame(screen, PLAYER_ONLINE.PLAYER_ONLINE);
			assertSame(screen, screen.lookupInFormEnvironment(ScreenTest.symbol("PLAYER_ONLINE")));
		} finally {
			// Reset so that later tests sharing this static field launch in normal, non-REPL mode.
			runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
		}
	}
}
