/*
 * Makes HTTP calls to the control server: init stores the manifest's SERVER_ADDRESS, the path form
 * of request appends a path to that address, and the URL form makes the call with 5-second connect
 * and read timeouts, using GET without a body and a JSON POST with one.
 */
package com.privivex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 与控制服务端的通信，地址取自清单的meta-data SERVER_ADDRESS
 */
public class Network {
	private static final String TAG = Network.class.getName();
	private static String serverAddress = "";

	public static void init() {
		// Until init runs, serverAddress is empty, so new URL gets the bare path and throws
		// MalformedURLException.
		serverAddress = readServerAddress(AppContextHolder.getContext());
	}

	/**
	 * 清单的meta-data SERVER_ADDRESS，读不到时为""
	 */
	public static String readServerAddress(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData.getString("SERVER_ADDRESS", "");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no server address: " + e.getMessage());
			return "";
		}
	}

	static String request(String path, String body) throws IOException {
		return request(new URL(serverAddress + path), body);
	}

	/**
	 * 请求一个地址，body为null时GET，否则POST JSON；返回应答内容，应答不是200时抛出IOException
	 */
	public static String request(URL url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try {
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, including other 2xx codes, becomes an IOException, so
			// callers treat it like a network failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("server answered " + connection.getResponseCode());
			}
			// The \A delimiter makes next() return the whole body as one token; an empty body
			// gives no token, which is why the result falls back to an empty string.
			Scanner answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
			return answer.hasNext() ? answer.next() : "";
		} finally {
			// Runs on success and on failure, so every call closes its connection.
			connection.disconnect();
		}
	}
}
