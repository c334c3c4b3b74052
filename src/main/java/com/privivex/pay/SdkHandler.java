/*
 * Single handler for SDK messages: code 1000 is ignored, 1001 performs operator setup, and any
 * other code is a payment result passed to PaySdk.onPayResult.
 */
package com.privivex.pay;

import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.privivex.ucpay.UcPayManager;
import com.privivex.util.Control;
import com.privivex.util.DeviceInfo;
import com.privivex.util.Log;

import mm.purchasesdk.Purchase;

final class SdkHandler extends Handler {
    public final void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 1000:
    		break;
    	case 1001:
			// Set up the billing SDK of the current operator, then the billing delegate
			try {
				String operator = DeviceInfo.getOperator();
				if (operator.equals("chinaunicom")) {
			    } else if (operator.equals("chinatele")) {
					// Telecom setup creates the SmsPayment that smsPay uses when fee mode is
					// "adm", and also initialises EgamePay.
					PaySdk.telecomPayer = new SmsPayment(PaySdk.activity);
					EgamePay.init(PaySdk.activity);
			    } else if (operator.equals("chinamobile")) {
			    	if ("mm".equals(Control.getFeePay())) {
						PaySdk.mmListener = new MmPurchaseListener();
						PaySdk.purchase = Purchase.getInstance();
						PaySdk.purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY", 1);
						PaySdk.purchase.init(PaySdk.activity, PaySdk.mmListener);
			        } else {
		    			GameInterface.initializeApp(PaySdk.activity);
			        }
			    } else {
	            	GameInterface.initializeApp(PaySdk.activity);
			    }
			} catch (Exception e) {
				Log.e(PaySdk.TAG, e.getMessage());
			} finally {
				// Kept in finally so smsPay stops answering 1000 even when an operator SDK throws;
				// the exception is only logged.
				PaySdk.initialized = true;
			}
			// Runs after the try, so a setup exception still leaves a delegate for offline
			// payments and lifecycle forwarding.
			PaySdk.billingDelegate = new UcPayManager(PaySdk.activity);
            break;
    	default:
    		PaySdk.onPayResult(msg.what);
            break;
    	}
    }

}
