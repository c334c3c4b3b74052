/*
 * Maps a GameInterface billing result to 0 when paid, -2 when cancelled or 1 otherwise, and passes
 * the billing index on to PaySdk.sendResult.
 */
package com.privivex.pay;

import cn.cmgame.billing.api.GameInterface;

final class GameBillingListener implements GameInterface.BillingCallback {
	@Override
	public final void onResult(int result, String billingIndex) {
		PaySdk.sendResult(result == GameInterface.PAID ? 0 : result == GameInterface.CANCELLED ? -2 : 1, billingIndex);
	}
}
