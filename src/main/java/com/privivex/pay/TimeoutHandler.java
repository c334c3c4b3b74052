/*
 * Target of SmsPayment's delayed message: if sending is still set when it fires, it posts failure
 * 1, dismisses the progress dialog and clears sending.
 */
package com.privivex.pay;

import android.os.Handler;
import android.os.Message;

final class TimeoutHandler extends Handler {
    private final SmsPayment owner;

    TimeoutHandler(SmsPayment smsPayment) { owner = smsPayment; }

    @Override
    public final void handleMessage(Message msg) {
    	if (owner.sending) {
			PaySdk.sendResult(1, null);
			if (owner.progressDialog != null)
			   owner.progressDialog.dismiss();
    		owner.sending = false;
    	}
    }

}
