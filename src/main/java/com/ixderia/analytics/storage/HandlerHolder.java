package com.ixderia.analytics.storage;

import android.os.Handler;

/**
 * In debug mode, this handler gets each sent event as a message whose obj is the event's JSON.
 */
public class HandlerHolder {
	public static Handler mHandler = null;
}
