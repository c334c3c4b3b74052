/*
 * Keeps one Context in a static field, null until setContext is called.
 */
package com.ixderia.analytics.storage;

import android.content.Context;

public class ContextHolder {
	private static Context context = null;

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static Context getContext() {
		return context;
	}
}
