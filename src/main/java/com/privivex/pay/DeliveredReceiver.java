/*
 * Broadcast receiver for the SMS delivery report that only prints a console line; the payment
 * result is posted by SentReceiver instead.
 */
package com.privivex.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeliveredReceiver extends BroadcastReceiver {
    private final SmsPayment owner;

    DeliveredReceiver(SmsPayment smsPayment) { owner = smsPayment; }

    @Override
    public final void onReceive(Context context, Intent intent) {
    	System.out.println("ADMPay:已送达服务终端");
    }

}
