// Stand-in for App Inventor's RetValManager, the companion's return channel: errors go to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
	private static final String LOG_TAG = "RetValManager";

	public static void sendError(String error) {
		// This stub only logs the error; App Inventor's RetValManager queues it for the companion.
		Log.e(LOG_TAG, "sendError: " + error);
	}
}
