/*
 * Stores the events waiting for the collector as one JSON array string under the key events in a
 * private preferences file, which EventQueue reads and rewrites whole.
 */
package com.ixderia.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The agent's storage: the events that the collector has not taken yet.
 */
public class SharedPrefManager {
	private final SharedPreferences prefs;

	public SharedPrefManager(Context context) {
		prefs = context.getSharedPreferences("ixderia_analytics", Context.MODE_PRIVATE);
	}

	JSONArray getEvents() {
		try {
			// A missing key reads as an empty array, and unreadable text is logged and also read
			// as empty, so the next setEvents overwrites it.
			return new JSONArray(prefs.getString("events", "[]"));
		} catch (JSONException e) {
			Logger.d("kept events unreadable: " + e.getMessage());
			return new JSONArray();
		}
	}

	void setEvents(JSONArray events) {
		prefs.edit().putString("events", events.toString()).commit();
	}

	public void clear() {
		prefs.edit().clear().commit();
	}
}
