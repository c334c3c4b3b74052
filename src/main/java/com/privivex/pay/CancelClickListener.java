/*
 * Dialog cancel handler that posts result code -2 through PaySdk's handler, so no message is sent.
 */
package com.privivex.pay;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final SmsPayment owner;

    CancelClickListener(SmsPayment smsPayment) { owner = smsPayment; }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PaySdk.sendResult(-2, null);
	}

}
