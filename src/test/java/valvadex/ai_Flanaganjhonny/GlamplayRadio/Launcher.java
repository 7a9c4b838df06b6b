/*
 * Builds the app's launcher activity as the manifest names it and walks the shown view tree
 * depth-first. It prints one line per view, indented two spaces per level, adding a web view's
 * last loaded URL and a button's size and the asset its picture was decoded from. For this app the
 * output starts with LinearLayout, then an indented WebView line with the player URL, then an
 * indented LinearLayout with lines such as "    Button, 60 wide, 30 high, image:
 * refresh-icon-1280x1024.jpg".
 */
package valvadex.ai_Flanaganjhonny.GlamplayRadio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: does what a phone's launcher does (resolves the launcher
 * activity from the manifest and starts it) under Robolectric, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage picks the activity with the MAIN/LAUNCHER filter in the
		// manifest; it gives null if there is none, and nothing here falls back in that case.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is loaded by the name in the intent rather than named in the code, and setup()
		// takes it through create, start and resume, so its views exist before printing.
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("Screen " + intent.getComponent().getClassName() + ", title: " + screen.getTitle());
		// The content frame's first child is the root view the activity passed to setContentView.
		print(screen, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), "");
	}

	private static void print(Activity screen, View view, String indent) throws Exception {
		String line = indent + view.getClass().getSimpleName();
		if (view instanceof WebView)
			line += ", loaded URL: " + shadowOf((WebView) view).getLastLoadedUrl();
		// The background is cast to BitmapDrawable, so this line works only for buttons whose
		// picture was set from a bitmap, as Button.Image does.
		if (view instanceof android.widget.Button)
			line += ", " + view.getLayoutParams().width + " wide, " + view.getLayoutParams().height + " high, image: "
					+ asset(screen, ((BitmapDrawable) view.getBackground()).getBitmap());
		System.out.println(line);
		// WebView is itself a ViewGroup; its children are skipped, so only the app's own views are
		// printed.
		if (view instanceof ViewGroup && !(view instanceof WebView))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(screen, ((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	/** The name of the app's asset that the picture was made from. */
	private static String asset(Activity screen, Bitmap picture) throws Exception {
		// Each .png or .jpg at the asset root is decoded and compared pixel by pixel with sameAs;
		// the first equal one wins, so of two identical pictures the first one listed is named.
		for (String name : screen.getAssets().list(""))
			if (name.endsWith(".png") || name.endsWith(".jpg"))
				try (InputStream in = screen.getAssets().open(name)) {
					if (picture.sameAs(BitmapFactory.decodeStream(in)))
						return name;
				}
		// Returned when no asset decodes to the same pixels, for example a picture that was scaled
		// after loading.
		return "(none of the assets)";
	}
}
