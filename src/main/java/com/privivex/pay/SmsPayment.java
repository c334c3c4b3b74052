/*
 * Pays by sending one text message, either after a confirm dialog or straight away. The
 * constructor registers SentReceiver and DeliveredReceiver for the sent and delivered broadcasts
 * and creates a TimeoutHandler. pay stores the address and body, then either asks the user
 * (ConfirmClickListener calls sendSms, CancelClickListener posts -2) or calls sendSms directly.
 * The sending flag is shared with the receiver and the timeout handler; the timeout posts a
 * failure only while the flag is still set.
 */
package com.privivex.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.telephony.SmsManager;

import com.privivex.util.Control;
import com.privivex.util.Convert;

public final class SmsPayment {
	private static SmsManager smsManager;
	/**
	 * Static, so every instance's dialogs use the activity of the most recently constructed
	 * instance.
	 */
	public static Activity activity = null;
	ProgressDialog progressDialog;
    private String destAddress = "";
    private String messageBody = "";
    private String sentAction = "SENT_SMS_ACTION";
    private Intent sentIntent = new Intent(sentAction);
    private String deliveredAction = "DELIVERED_SMS_ACTION";
    private Intent deliveredIntent = new Intent(deliveredAction);
    private PendingIntent sentPendingIntent;
    private PendingIntent deliveredPendingIntent;
	boolean sending = false;
	private Handler mHandler;

	
	public SmsPayment(Activity a) {
		activity = a;
		smsManager = SmsManager.getDefault();
		// Both pending intents use request code 0 and flags 0; their action strings differ, so the
		// system keeps them as separate pending intents.
		sentPendingIntent = PendingIntent.getBroadcast(a, 0, sentIntent, 0);
        a.registerReceiver(new SentReceiver(this), new IntentFilter(sentAction));
        deliveredPendingIntent = PendingIntent.getBroadcast(a, 0, deliveredIntent, 0);
        a.registerReceiver(new DeliveredReceiver(this), new IntentFilter(deliveredAction));
        mHandler = new TimeoutHandler(this);
	}
	
	/**
	 * Reuses a single non-cancelable progress dialog across calls and sends only when both address
	 * and body are non-empty; a thrown exception posts failure 1 at once and clears sending.
	 */
	final void sendSms() {
		sending = true;
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("正在发送短信...");
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
        try {
	        if (!destAddress.isEmpty() && !messageBody.isEmpty()) {
				smsManager.sendTextMessage(destAddress, null, messageBody, sentPendingIntent, deliveredPendingIntent);
	        }
        } catch (Exception ex) {
        	System.out.println("AMDPay:信息发送失败");
        	if (progressDialog != null) progressDialog.dismiss();
			PaySdk.sendResult(1, null);
			sending = false;
        }
        
		// Report a failure if no send result arrives within five seconds
		mHandler.sendEmptyMessageDelayed(0, 5000L);
	}

	/**
	 * dest is the port and msg the product code from PaySdk; with second confirmation on, the
	 * dialog shows the goods name and price looked up from that product code.
	 */
	public final void pay(String dest, String msg) {
		destAddress = dest;
        messageBody = msg;
        if (Control.admSecondSure()) {
        	String goodsName = Convert.getGoodsNameByProductCode(msg);
            String message = "您正在购买 \"" + goodsName + "\", 价格:"
              				+ Convert.getMoneyAmount(goodsName)
            				+ "元, 购买成功后获得\"" + goodsName
            				+ "\" ,取消不扣费。";
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage(message);
			builder.setCancelable(false);
			builder.setPositiveButton("确定", new ConfirmClickListener(this));
			builder.setNegativeButton("取消", new CancelClickListener(this));
			builder.show();
        } else {
			sendSms();
        }
	}

}
