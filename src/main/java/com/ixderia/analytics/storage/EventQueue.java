package com.ixderia.analytics.storage;

import android.content.Context;

import com.ixderia.analytics.event.Event;
import com.privivex.util.Network;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps events in the app's storage until the collector has taken them. Storage and sending run
 * one after another on one background thread.
 */
public class EventQueue {
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();
	private final SharedPrefManager storage;

	public EventQueue(Context context) {
		storage = new SharedPrefManager(context);
	}

	public void add(Event event) {
		final JSONObject json;
		try {
			json = event.toJson();
		} catch (JSONException e) {
			Logger.d("event dropped: " + e.getMessage());
			return;
		}
		worker.execute(new Runnable() {
			@Override
			public void run() {
				storage.setEvents(storage.getEvents().put(json));
			}
		});
	}

	/** Sends each kept event to the collector and keeps those that it did not take. */
	public void flush() {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				JSONArray kept = storage.getEvents();
				JSONArray left = new JSONArray();
				for (int i = 0; i < kept.length(); i++) {
					JSONObject event = kept.optJSONObject(i);
					if (!send(event)) {
						left.put(event);
					} else if (Config.DEBUG && HandlerHolder.mHandler != null) {
						HandlerHolder.mHandler.obtainMessage(0, event.toString()).sendToTarget();
					}
				}
				storage.setEvents(left);
			}
		});
	}

	private static boolean send(JSONObject event) {
		try {
			Network.request(new URL(Config.serverUrl + "/event"), event.toString());
			return true;
		} catch (IOException e) {
			Logger.d("event not sent: " + e.getMessage());
			return false;
		}
	}
}
