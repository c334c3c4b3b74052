/*
 * Turns the SMS sent broadcast registered by SmsPayment into a payment result: RESULT_OK posts 0,
 * and any other result code posts 1.
 */
package com.privivex.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SentReceiver extends BroadcastReceiver {
    private final SmsPayment owner;

    SentReceiver(SmsPayment smsPayment) { owner = smsPayment; }

    @Override
    public final void onReceive(Context context, Intent intent) {
       switch (getResultCode()) {
        case Activity.RESULT_OK:
        	System.out.println("AMDPay:信息已发出");
        	PaySdk.sendResult(0, null);
            break;
        default:
        	System.out.println("AMDPay:信息发送失败");
			PaySdk.sendResult(1, null);
            break;
        }
        // Clearing sending here makes the pending TimeoutHandler message do nothing when it fires.
        if (owner.progressDialog != null)
		   owner.progressDialog.dismiss();
		owner.sending = false;
    }

}
