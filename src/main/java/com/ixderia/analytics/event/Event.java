package com.ixderia.analytics.event;

import com.ixderia.analytics.storage.Config;
import com.ixderia.analytics.storage.ExtraParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event of the game, with its pass-through JSON.
 */
public class Event {
	public String eventName;
	public JSONObject passThrough;
	private final long time = System.currentTimeMillis();

	/** What is sent to the collector. */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("event", eventName);
		json.put("time", time);
		json.put("channel", Config.channelId);
		json.put("sdkVersion", Config.sdkVersion);
		json.put("params", ExtraParams.toJson());
		json.putOpt("passThrough", passThrough);
		return json;
	}
}
