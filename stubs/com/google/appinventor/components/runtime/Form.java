// Stand-in for App Inventor's Form: a screen, an Activity whose components stand in one vertical layout.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
	private static final int[] HORIZONTAL = { 0, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
	private static final int[] VERTICAL = { 0, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM };
	private static Form activeForm;
	private LinearLayout layout;
	private int alignHorizontal = 1;
	private int alignVertical = 1;
	private String appName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activeForm = this;
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		$define();
	}

	public static Form getActiveForm() {
		return activeForm;
	}

	/** Builds the screen: its properties, components and event handlers. */
	public abstract void $define();

	/** Calls the component's public Initialize(), where it has one. */
	public void callInitialize(Object component) throws Throwable {
		Method initialize;
		try {
			initialize = component.getClass().getMethod("Initialize");
		} catch (NoSuchMethodException e) {
			return;
		}
		try {
			initialize.invoke(component);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	@Override
	public Form $form() {
		return this;
	}

	@Override
	public void $add(View view) {
		layout.addView(view);
	}

	/** 1 left, 2 right, 3 centre. */
	public void AlignHorizontal(int alignment) {
		alignHorizontal = alignment;
		// A value outside 0 to 3 throws ArrayIndexOutOfBoundsException in this stub, unlike App
		// Inventor, which reports a bad alignment through the screen's ErrorOccurred event.
		layout.setGravity(HORIZONTAL[alignHorizontal] | VERTICAL[alignVertical]);
	}

	/** 1 top, 2 centre, 3 bottom. */
	public void AlignVertical(int alignment) {
		alignVertical = alignment;
		layout.setGravity(HORIZONTAL[alignHorizontal] | VERTICAL[alignVertical]);
	}

	public void AppName(String name) {
		appName = name;
	}

	public void Title(String title) {
		setTitle(title);
	}
}
