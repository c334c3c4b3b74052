/*
 * True only when the SIM's country ISO code is cn in any case; a null code gives false.
 */
package com.privivex.util;

/**
 * 判断是否在中国境内，以SIM卡的国家码为准
 */
public class RegionChecker {
	public static boolean isInChina() {
		return "cn".equalsIgnoreCase(DeviceInfo.telephony().getSimCountryIso());
	}
}
