/*
 * Launches the screen as the launcher would and checks what it builds and how its buttons behave.
 * The helpers walk a fixed view tree. The content frame holds one vertical layout: its first child
 * is the web view, and its second is a horizontal layout with the refresh button at index 0 and
 * the exit button at index 1. Changing the order of the screen's components therefore breaks these
 * helpers. touch sends a full down-and-up gesture, and the released touch is what raises TouchUp.
 * Tests run in companion (REPL) mode set the runtime's static flag before setup and clear it in
 * finally.
 */
package valvadex.ai_Flanaganjhonny.GlamplayRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	/**
	 * The page that the web viewer must load at startup and again after a refresh.
	 */
	static final String PLAYER_PAGE = "http://radio-player.example/FLASH/PLAYERCEL.html";
	/**
	 * Any other page; it is loaded first so that a reload of PLAYER_PAGE can be told apart from no
	 * change at all.
	 */
	static final String OTHER_PAGE = "http://other.example/";
	static final Object[] NO_ARGS = new Object[0];

	/** The screen as the launcher would start it, from the manifest's launcher intent. */
	static ActivityController<PLAYER_ONLINE> launcher() {
		// The package name must match the manifest's, or no launch intent is found.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("valvadex.ai_Flanaganjhonny.GlamplayRadio");
		// The controller is returned unstarted, so a test can prepare runtime state before the
		// activity is created.
		return Robolectric.buildActivity(PLAYER_ONLINE.class, intent);
	}

	static PLAYER_ONLINE launch() {
		// setup() runs create through resume, and Form.onCreate calls $define, so the screen is
		// fully built when this returns.
		return launcher().setup().get();
	}

	static String loadedUrl(PLAYER_ONLINE screen) {
		return shadowOf(webView(screen)).getLastLoadedUrl();
	}

	static LinearLayout content(PLAYER_ONLINE screen) {
		return (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	static WebView webView(PLAYER_ONLINE screen) {
		return (WebView) content(screen).getChildAt(0);
	}

	static View button(PLAYER_ONLINE screen, int index) {
		return ((LinearLayout) content(screen).getChildAt(1)).getChildAt(index);
	}

	static void touch(View view) {
		// The arguments are downTime, eventTime, action, x, y and metaState; only ACTION_UP leads
		// to TouchUp, and the down event makes it a complete gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static SimpleSymbol symbol(String name) {
		// string->symbol interns, so equal names give the same symbol, which can be compared with
		// assertSame or used as an environment key.
		return misc.string$To$Symbol(name);
	}

	static void assertButton(View button, String image) throws Exception {
		// Width and Height set the layout params directly, so these sizes are raw pixels.
		assertEquals(60, button.getLayoutParams().width);
		assertEquals(30, button.getLayoutParams().height);
		// The background is compared pixel by pixel with a fresh decode of the named asset.
		assertTrue(((BitmapDrawable) button.getBackground()).getBitmap()
				.sameAs(BitmapFactory.decodeStream(button.getContext().getAssets().open(image))));
	}

	static void assertScreenBuilt(PLAYER_ONLINE screen) throws Exception {
		assertEquals("PLAYER_ONLINE", screen.getTitle().toString());
		// Through the Form's alignment tables only AlignHorizontal 3 with AlignVertical 2 give
		// this: CENTER_HORIZONTAL | CENTER_VERTICAL equals Gravity.CENTER.
		assertEquals(Gravity.CENTER, content(screen).getGravity());
		assertEquals(PLAYER_PAGE, loadedUrl(screen));
		assertButton(button(screen, 0), "refresh-icon-1280x1024.jpg");
		assertButton(button(screen, 1), "exit-button-blue-hi.png");
		// Clipping is on only when Shape was given a non-zero value.
		assertTrue(button(screen, 1).getClipToOutline());
		assertSame(screen.Button1$TouchUp, screen.lookupHandler("Button1", "TouchUp"));
		assertSame(screen.ESCI_PLAYER$TouchUp, screen.lookupHandler("ESCI_PLAYER", "TouchUp"));
		// Components are bound in the form environment under their own names.
		assertSame(screen.VisualizzatoreWeb1, screen.lookupInFormEnvironment(symbol("VisualizzatoreWeb1")));
	}

	@Test
	public void launcherStartsTheScreenWithPlayerAndButtons() throws Exception {
		PLAYER_ONLINE screen = launch();
		// The screen keeps its launched instance in a static field with the same name.
		assertSame(screen, PLAYER_ONLINE.PLAYER_ONLINE);
		assertScreenBuilt(screen);
	}

	@Test
	public void refreshButtonLoadsThePlayerPageAgain() {
		PLAYER_ONLINE screen = launch();
		webView(screen).loadUrl(OTHER_PAGE);
		touch(button(screen, 0));
		assertEquals(PLAYER_PAGE, loadedUrl(screen));
		// Refresh reloads the page without ending the screen.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void exitButtonEndsTheApplication() {
		PLAYER_ONLINE screen = launch();
		touch(button(screen, 1));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void dispatchRunsTheHandlerOnlyForTheComponentBoundUnderItsName() {
		PLAYER_ONLINE screen = launch();
		// The sender is bound under its own name and has a handler, so the event is handled and
		// the result is true.
		assertTrue(screen.dispatchEvent(screen.Button1, "Button1", "TouchUp", NO_ARGS));

		// A name with no binding is unregistered: binding it afterwards does not bring its events back.
		EventDispatcher.registerEventForDelegation(screen, "Ghost", "TouchUp");
		assertFalse(screen.dispatchEvent(screen.Button1, "Ghost", "TouchUp", NO_ARGS));
		screen.addToFormEnvironment(symbol("Ghost"), screen.Button1);
		screen.addToFormEnvironment(symbol("Ghost$TouchUp"), screen.ESCI_PLAYER$TouchUp);
		// The touch is offered under every name still registered for TouchUp; had Ghost stayed
		// registered, its newly bound exit handler would end the screen.
		touch(button(screen, 0));
		assertFalse(screen.isFinishing());

		// Another instance bound under the name: the handler does not run.
		webView(screen).loadUrl(OTHER_PAGE);
		// Button1 now names the exit button, so an event from the real Button1 instance no longer
		// matches its binding.
		screen.addToFormEnvironment(symbol("Button1"), screen.ESCI_PLAYER);
		assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "TouchUp", NO_ARGS));
		// The refresh handler did not run, so the other page is still loaded.
		assertEquals(OTHER_PAGE, loadedUrl(screen));

		// A handler that throws is reported in the runtime error alert.
		screen.addToFormEnvironment(symbol("Button1"), screen.Button1);
		screen.addToFormEnvironment(symbol("Button1$TouchUp"), new Procedure() {
			@Override
			public Object applyN(Object[] args) {
				throw new IllegalStateException("player failed");
			}
		});
		// The exception does not escape dispatchEvent: the call returns false and the message is
		// shown in the runtime error alert.
		assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "TouchUp", NO_ARGS));
		assertEquals("player failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** The companion sets the REPL flag and the current form before the screen is created. */
	@Test
	public void companionBuildsTheScreenOnTheCurrentForm() throws Exception {
		// get() before setup() returns the activity before onCreate, so the runtime's form field
		// can point at it in advance.
		ActivityController<PLAYER_ONLINE> controller = launcher();
		runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
		runtime.$Stthis$Mnform$St = controller.get();
		try {
			PLAYER_ONLINE screen = controller.setup().get();
			assertScreenBuilt(screen);
			// In REPL mode this list stays empty, yet the screen is fully built on the form that
			// the companion set.
			assertSame(LList.Empty, screen.components$Mnto$Mncreate);
			webView(screen).loadUrl(OTHER_PAGE);
			touch(button(screen, 0));
			assertEquals(PLAYER_PAGE, loadedUrl(screen));
		} finally {
			// Reset so that later tests launch in normal mode.
			runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
		}
	}
}
