/*
 * The pay result callback given to PaySdk.initSdk: success carries the goods key and money,
 * failure a message.
 */
package com.privivex.util;

/**
 * 支付结果回调
 */
public interface PayCallBack {
	void PayOk(String goodsKey, String money);

	void PayFailed(String goodsKey, String message);
}
