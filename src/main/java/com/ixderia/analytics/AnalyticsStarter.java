package com.ixderia.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixderia.analytics.storage.Config;
import com.ixderia.analytics.storage.EventQueue;
import com.ixderia.analytics.storage.Logger;

final class AnalyticsStarter {

	/**
	 * Reads the collector's address; with needInitService, sends the events that an earlier run
	 * kept.
	 */
	static void start(Context context, boolean needInitService) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Config.serverUrl = ai.metaData.getString("SERVER_ADDRESS", "");
		} catch (PackageManager.NameNotFoundException e) {
			Logger.d("no collector address: " + e.getMessage());
		}
		if (needInitService) {
			new EventQueue(context).flush();
		}
	}
}
