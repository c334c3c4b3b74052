package com.ixderia.analytics;

import android.content.Context;

import com.ixderia.analytics.storage.Config;
import com.ixderia.analytics.storage.EventQueue;
import com.privivex.util.Network;

final class AnalyticsStarter {

	/**
	 * Reads the collector's address; with needInitService, sends the events that an earlier run
	 * kept.
	 */
	static void start(Context context, boolean needInitService) {
		Config.serverUrl = Network.readServerAddress(context);
		if (needInitService) {
			new EventQueue(context).flush();
		}
	}
}
