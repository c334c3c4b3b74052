/*
 * Maps a Utils pay result to 0 when paid, -2 when cancelled or 1 otherwise, with its pay code.
 */
package com.privivex.pay;

import com.unicom.dcLoader.Utils;

final class UnicomPayListener implements Utils.PayResultListener {
	@Override
	public final void onResult(String payCode, int result) {
		PaySdk.sendResult(result == Utils.PAID ? 0 : result == Utils.CANCELLED ? -2 : 1, payCode);
	}
}
