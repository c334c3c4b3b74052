/*
 * Talks to the control server in two ways: reportInitCount posts the channel, version and IMEI
 * from a new thread and only logs a failure, while loadExchangeCode applies a control JSON, such
 * as the one ControlLoader fetches, to Control.
 */
package com.privivex.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制服务端的接口
 */
public class ControlApi {
	private static final String TAG = ControlApi.class.getName();

	/**
	 * 在后台线程中向服务端上报一次启动
	 */
	public static void reportInitCount() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject report = new JSONObject();
					report.put("channel", Constants.CHANNEL);
					report.put("version", Constants.GAMEVERSION);
					report.put("device", DeviceInfo.getIMEI());
					// The path is appended to the address stored by Network.init, so that must
					// have run first.
					Network.request("/report", report.toString());
				} catch (Exception e) {
					Log.e(TAG, "reportInitCount: " + e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * 应用服务端下发的控制配置，JSON中没有的字段保持原值
	 */
	public static void loadExchangeCode(String json) throws JSONException {
		// Malformed JSON throws here, before any setter runs, so Control keeps every old value.
		JSONObject config = new JSONObject(json);
		Control.setFeePay(config.optString("feePay", Control.getFeePay()));
		Control.setDXFee(config.optString("dxFee", Control.getDXFee()));
		Control.setN2Confirm(config.optString("n2Confirm", Control.getN2Confirm()));
		Control.setBJCtl(config.optString("bjCtl", Control.getBJCtl()));
		Control.setGiftPopCtl(config.optString("giftPopCtl", Control.getGiftPopCtl()));
		Control.setBtnTxtCtl(config.optString("btnTxtCtl", Control.getBtnTxtCtl()));
		// weakNetwork is read as an int; a value that is not numeric keeps the current setting.
		Control.setWeakNetwork(config.optInt("weakNetwork", Control.getWeakNetwork()));
	}
}
