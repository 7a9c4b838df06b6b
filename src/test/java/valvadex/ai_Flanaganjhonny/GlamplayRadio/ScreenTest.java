package valvadex.ai_Flanaganjhonny.GlamplayRadio;

import static org.junit.Assert.assertEquals;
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
import gnu.mapping.SimpleSymbol;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	static final String PLAYER_PAGE = "http://radio-player.example/FLASH/PLAYERCEL.html";

	/** Starts the screen as the launcher does, from the manifest's launcher intent. */
	static PLAYER_ONLINE launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("valvadex.ai_Flanaganjhonny.GlamplayRadio");
		return Robolectric.buildActivity(PLAYER_ONLINE.class, intent).setup().get();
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
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static SimpleSymbol symbol(String name) {
		return misc.string$To$Symbol(name);
	}

	static void assertButton(View button, String image) throws Exception {
		assertEquals(60, button.getLayoutParams().width);
		assertEquals(30, button.getLayoutParams().height);
		assertTrue(((BitmapDrawable) button.getBackground()).getBitmap()
				.sameAs(BitmapFactory.decodeStream(button.getContext().getAssets().open(image))));
	}

	@Test
	public void launcherStartsTheScreenWithPlayerAndButtons() throws Exception {
		PLAYER_ONLINE screen = launch();
		assertSame(screen, PLAYER_ONLINE.PLAYER_ONLINE);
		assertEquals("PLAYER_ONLINE", screen.getTitle().toString());
		assertEquals(Gravity.CENTER, content(screen).getGravity());
		assertEquals(PLAYER_PAGE, shadowOf(webView(screen)).getLastLoadedUrl());
		assertButton(button(screen, 0), "refresh-icon-1280x1024.jpg");
		assertButton(button(screen, 1), "exit-button-blue-hi.png");
		assertTrue(button(screen, 1).getClipToOutline());
		assertSame(screen.Button1$TouchUp, screen.lookupHandler("Button1", "TouchUp"));
		assertSame(screen.ESCI_PLAYER$TouchUp, screen.lookupHandler("ESCI_PLAYER", "TouchUp"));
		assertSame(screen.VisualizzatoreWeb1, screen.lookupInFormEnvironment(symbol("VisualizzatoreWeb1")));
	}
}
