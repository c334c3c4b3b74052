/*
 * Keeps the Context given to init in a static field for DeviceInfo and Network; it is null before
 * init.
 */
package com.privivex.util;

import android.content.Context;

/**
 * 保存应用的Context，供工具类使用
 */
public class AppContextHolder {
	private static Context context = null;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}
}
