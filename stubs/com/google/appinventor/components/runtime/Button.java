// Stand-in for App Inventor's Button: an Android Button whose released touch fires TouchUp.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import java.io.IOException;
import java.io.InputStream;

public class Button implements Component {
	private static final float ROUNDED_CORNER_RADIUS = 10;
	private final Form form;
	private final android.widget.Button view;

	public Button(ComponentContainer container) {
		form = container.$form();
		view = new android.widget.Button(form);
		container.$add(view);
		// Only TouchUp is raised in this stub, unlike App Inventor's button, which also raises
		// TouchDown, Click and LongClick.
		view.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_UP)
				EventDispatcher.dispatchEvent(form, this, "TouchUp");
			return false;
		});
	}

	public void Height(int height) {
		view.getLayoutParams().height = height;
		view.requestLayout();
	}

	public void Width(int width) {
		view.getLayoutParams().width = width;
		view.requestLayout();
	}

	/** The asset of that name becomes the button's picture. */
	public void Image(String name) throws IOException {
		try (InputStream in = form.getAssets().open(name)) {
			view.setBackground(new BitmapDrawable(form.getResources(), BitmapFactory.decodeStream(in)));
		}
	}

	/** 0 default, 1 rounded, 2 rectangular, 3 oval: the outline that the button is clipped to. */
	public void Shape(int shape) {
		view.setOutlineProvider(shape == 0 ? ViewOutlineProvider.BACKGROUND : new ViewOutlineProvider() {
			@Override
			public void getOutline(View v, Outline outline) {
				if (shape == 3)
					outline.setOval(0, 0, v.getWidth(), v.getHeight());
				else
					outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), shape == 1 ? ROUNDED_CORNER_RADIUS : 0);
			}
		});
		view.setClipToOutline(shape != 0);
	}
}
