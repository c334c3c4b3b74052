/*
 * Maps an EgamePay result to PaySdk's code: 0 when paid, -2 when cancelled, 1 otherwise, with no
 * pay code.
 */
package com.privivex.pay;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.Map;

final class EgamePayListener implements EgamePay.PayListener {
	@Override
	public final void onPayResult(int result, Map<String, String> params) {
		PaySdk.sendResult(result == EgamePay.PAID ? 0 : result == EgamePay.CANCELLED ? -2 : 1, null);
	}
}
