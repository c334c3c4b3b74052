/*
 * The AIR runtime's entry point: initialize and dispose only log, and createContext ignores the
 * type and returns a new KuGoContext on each call.
 */
package com.melrenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, created by the AIR runtime.
 */
public class KugoAne implements FREExtension {
	public static final String TAG = "KugoAne";

	@Override
	public void initialize() {
		Log.d(TAG, "initialize");
	}

	@Override
	public FREContext createContext(String contextType) {
		return new KuGoContext();
	}

	@Override
	public void dispose() {
		Log.d(TAG, "dispose");
	}
}
