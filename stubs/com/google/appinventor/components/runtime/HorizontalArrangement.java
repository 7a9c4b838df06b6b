// Stand-in for App Inventor's HorizontalArrangement: a horizontal LinearLayout in its container.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class HorizontalArrangement implements Component, ComponentContainer {
	private final Form form;
	private final LinearLayout layout;

	public HorizontalArrangement(ComponentContainer container) {
		form = container.$form();
		layout = new LinearLayout(form);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		container.$add(layout);
	}

	@Override
	public Form $form() {
		return form;
	}

	@Override
	public void $add(View view) {
		layout.addView(view);
	}
}
