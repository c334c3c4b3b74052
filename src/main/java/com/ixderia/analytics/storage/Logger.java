package com.ixderia.analytics.storage;

import android.util.Log;

/**
 * The agent's own log, off unless enabled.
 */
public class Logger {
	public static boolean logEnabled = false;

	public static void d(String msg) {
		if (logEnabled) {
			Log.d("SGAgent", msg);
		}
	}
}
