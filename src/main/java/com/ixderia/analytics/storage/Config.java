package com.ixderia.analytics.storage;

/**
 * The agent's settings.
 */
public class Config {
	public static String channelId = "";
	public static String sdkVersion = "1.0.0";
	public static boolean DEBUG = false;
	/** The collector's address, read from the manifest's meta-data SERVER_ADDRESS. */
	public static String serverUrl = "";
}
