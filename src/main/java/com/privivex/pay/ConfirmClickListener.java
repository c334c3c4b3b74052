/*
 * Dialog confirm handler that starts the owning SmsPayment's message send once the user accepts
 * the purchase prompt.
 */
package com.privivex.pay;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final SmsPayment owner;

    ConfirmClickListener(SmsPayment smsPayment) { owner = smsPayment; }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
      owner.sendSms();
		
	}

}
