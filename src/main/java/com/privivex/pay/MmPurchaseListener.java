/*
 * Records that the Purchase SDK has answered its init, whatever the code, and maps each order
 * result to 0 when paid, -2 when cancelled or 1 otherwise.
 */
package com.privivex.pay;

import mm.purchasesdk.Purchase;

final class MmPurchaseListener implements Purchase.Listener {
	private boolean ready = false;

	/**
	 * MM的初始化已有应答
	 */
	final boolean isReady() {
		return ready;
	}

	@Override
	public final void onReady(int code) {
		ready = true;
	}

	@Override
	public final void onOrderResult(int code, String payCode) {
		PaySdk.sendResult(code == Purchase.PAID ? 0 : code == Purchase.CANCELLED ? -2 : 1, payCode);
	}
}
