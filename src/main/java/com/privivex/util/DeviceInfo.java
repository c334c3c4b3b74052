/*
 * Reads device and SIM facts through the TelephonyManager of the context in AppContextHolder,
 * which must be set first: the IMEI (empty when missing or not permitted), a text for the SIM
 * state and an operator name from the SIM's operator code.
 */
package com.privivex.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备与SIM卡信息
 */
public class DeviceInfo {

	static TelephonyManager telephony() {
		return (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getIMEI() {
		try {
			String imei = telephony().getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * SIM卡状态，可用时为"正常"
	 */
	public static String getSimStatus() {
		// Only a ready SIM gives the normal text, which the file's own comment marks as the usable
		// state.
		switch (telephony().getSimState()) {
		case TelephonyManager.SIM_STATE_READY:
			return "正常";
		case TelephonyManager.SIM_STATE_ABSENT:
			return "无卡";
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			return "需要PIN码";
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			return "需要PUK码";
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			return "网络锁定";
		// States not listed, such as not ready or unknown, all read as the unknown text.
		default:
			return "未知";
		}
	}

	/**
	 * 由SIM卡的MCC+MNC得出运营商
	 */
	public static String getOperator() {
		String simOperator = telephony().getSimOperator();
		// A null operator and any code not listed below, such as 310260 in the tests, give
		// unknown.
		if (simOperator == null) {
			return "unknown";
		}
		switch (simOperator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return "chinamobile";
		case "46001":
		case "46006":
		case "46009":
			return "chinaunicom";
		case "46003":
		case "46005":
		case "46011":
			return "chinatele";
		default:
			return "unknown";
		}
	}
}
