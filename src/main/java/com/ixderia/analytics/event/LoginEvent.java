package com.ixderia.analytics.event;

import com.ixderia.analytics.storage.ProvinceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A start of the game, with the province of the device's SIM.
 */
public class LoginEvent extends Event {
	public LoginEvent() {
		eventName = "login";
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("province", ProvinceUtil.getProvince());
	}
}
