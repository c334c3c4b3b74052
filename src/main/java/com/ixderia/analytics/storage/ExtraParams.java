package com.ixderia.analytics.storage;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Extra params sent with every event, and those sent with one pay event only.
 */
public class ExtraParams {
	private static HashMap<String, String> params = null;
	private static HashMap<String, String> payParams = null;

	public static void setParams(HashMap<String, String> extra) {
		params = extra;
	}

	public static void setPayParams(HashMap<String, String> extra) {
		payParams = extra;
	}

	public static void clearPayParams() {
		payParams = null;
	}

	/** The params that apply to an event made now. */
	public static JSONObject toJson() {
		HashMap<String, String> all = new HashMap<String, String>();
		if (params != null) {
			all.putAll(params);
		}
		if (payParams != null) {
			all.putAll(payParams);
		}
		return new JSONObject(all);
	}
}
