package com.melrenia;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.melrenia.func.KugosmsPay01;
import com.privivex.pay.PaySdk;
import com.privivex.util.DeviceInfo;
import com.privivex.util.PayCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension's context: starts the pay SDK with the runtime's activity and sends each pay
 * result back to the game as a status event, the callback name as its code.
 */
public class KuGoContext extends FREContext implements PayCallBack {
	private static KuGoContext context = null;
	private static String callBack = "";

	public KuGoContext() {
		context = this;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		PaySdk.initSdk(getActivity(), this);
		PaySdk.requestOperatorInit(DeviceInfo.getOperator());
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("smsPay01", new KugosmsPay01());
		return functions;
	}

	public static void smsPay01(String appId, String goodsKey, String callBack) {
		KuGoContext.callBack = callBack;
		PaySdk.smsPay(context.getActivity(), DeviceInfo.getIMEI(), goodsKey, appId);
	}

	@Override
	public void PayOk(String goodsKey, String money) {
		dispatchStatusEventAsync(callBack, "PayOk|" + goodsKey + "|" + money);
	}

	@Override
	public void PayFailed(String goodsKey, String message) {
		dispatchStatusEventAsync(callBack, "PayFailed|" + goodsKey + "|" + message);
	}

	@Override
	public void dispose() {
	}
}
