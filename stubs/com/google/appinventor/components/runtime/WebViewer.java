// Stand-in for App Inventor's WebViewer: an Android WebView in its container.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer implements Component {
	private final WebView view;

	public WebViewer(ComponentContainer container) {
		view = new WebView(container.$form());
		container.$add(view);
	}

	public void HomeUrl(String url) {
		view.loadUrl(url);
	}
}
