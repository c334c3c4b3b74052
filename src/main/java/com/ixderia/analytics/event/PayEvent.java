/*
 * Builds the pay event's JSON: the constructor fixes the event name and the pay fields, and toJson
 * puts these fields after the shared ones that Event.toJson writes, so a pay field with a shared
 * field's name would replace it.
 */
package com.ixderia.analytics.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pay and its result.
 */
public class PayEvent extends Event {
	private final String account;
	private final String orderId;
	private final String result;
	private final String payMerchant;
	private final String price;
	private final String productName;
	/**
	 * Written as a JSON number, while price stays the string it was given.
	 */
	private final int productCount;

	public PayEvent(String account, String orderId, String result, String payMerchant, String price,
			String productName, int productCount) {
		eventName = "pay";
		this.account = account;
		this.orderId = orderId;
		this.result = result;
		this.payMerchant = payMerchant;
		this.price = price;
		this.productName = productName;
		this.productCount = productCount;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("account", account).put("orderId", orderId).put("result", result)
				.put("payMerchant", payMerchant).put("price", price).put("productName", productName)
				.put("productCount", productCount);
	}
}
