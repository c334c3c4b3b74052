package com.ixderia.analytics.storage;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.privivex.util.Control;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * The province table (provinces.properties beside this class), keyed by the province code of the
 * SIM's serial number.
 */
public class ProvinceUtil {
	private static Properties provinces = null;

	/** Loads the table, once. */
	public static synchronized void loadTables() {
		if (provinces != null) {
			return;
		}
		provinces = new Properties();
		try (Reader reader = new InputStreamReader(ProvinceUtil.class.getResourceAsStream("provinces.properties"), "UTF-8")) {
			provinces.load(reader);
		} catch (IOException e) {
			Logger.d("province table not loaded: " + e.getMessage());
		}
	}

	/** The province of the device's SIM, "" when unknown. */
	public static String getProvince() {
		try {
			TelephonyManager telephony = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			return provinces.getProperty(Control.dealSimSerialNumber(telephony.getSimSerialNumber()), "");
		} catch (SecurityException e) {
			return "";
		}
	}
}
