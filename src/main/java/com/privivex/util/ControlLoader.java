/*
 * A Runnable that GETs /control from the control server and applies the answer through ControlApi;
 * a network or parse failure is only logged.
 */
package com.privivex.util;

/**
 * 从服务端取得控制配置并应用；取不到时保持默认值
 */
final class ControlLoader implements Runnable {
	private static final String TAG = ControlLoader.class.getName();

	@Override
	public final void run() {
		try {
			ControlApi.loadExchangeCode(Network.request("/control", null));
		} catch (Exception e) {
			Log.e(TAG, "load server config: " + e.getMessage());
		}
	}
}
