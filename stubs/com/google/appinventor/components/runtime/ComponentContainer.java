// Stand-in for App Inventor's ComponentContainer: a component that holds others (Form, HorizontalArrangement).
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
	Form $form();

	/**
	 * Takes an Android View here; App Inventor's $add takes the AndroidViewComponent itself.
	 */
	void $add(View view);
}
