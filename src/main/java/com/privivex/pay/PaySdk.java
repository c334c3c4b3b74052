/*
 * Static facade that routes a purchase to one of several billing paths and reports the outcome to
 * the game's PayCallBack. initSdk or initWithAppInfo must run first: each stores the activity and
 * callback and creates the SdkHandler that all results pass through. requestOperatorInit then
 * posts code 1001, which has that handler set up the operator billing objects and mark the SDK
 * initialized. smsPay picks a channel from SIM state, network, operator and remote control values.
 * Codes posted with sendResult reach the handler, which gives each code other than 1000 and 1001
 * to onPayResult; onPayResult notifies the callback and clears paying. The lifecycle methods only
 * forward to the billing delegate when one exists.
 */
package com.privivex.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.ixderia.analytics.SGAgent;
import com.privivex.ucpay.UcPayManager;
import com.privivex.util.Constants;
import com.privivex.util.Control;
import com.privivex.util.Convert;
import com.privivex.util.DeviceInfo;
import com.privivex.util.Log;
import com.privivex.util.PayCallBack;
import com.privivex.util.RegionChecker;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class PaySdk {
	static Activity activity = null;
	private static String userId = "";
	private static String money = "";
	private static String goodsCode = "";
	private static String extraInfo = "";
	private static String reservedT = "";
	private static String reservedU = "";
	private static String payChannel = "";
	/**
	 * Created by init; sendResult and requestOperatorInit post to it, so both need an init call
	 * first.
	 */
	private static Handler handler = null ;
	/**
	 * Set by smsPay once a payment starts and cleared by onPayResult; while it is set, smsPay
	 * answers -17.
	 */
	private static boolean paying = false;
	private static String mmPaycode = "";
	/**
	 * Filled by SdkHandler on code 1001: purchase and mmListener only for operator "chinamobile"
	 * with fee pay "mm", telecomPayer only for "chinatele", and billingDelegate on every 1001
	 * message.
	 */
	static Purchase purchase = null;
	static MmPurchaseListener mmListener = null;
	static SmsPayment telecomPayer = null;
	static UcPayManager billingDelegate = null;
	private static PayCallBack payCallBack = null;
	/**
	 * Set in SdkHandler's finally block, so it becomes true even when operator setup throws.
	 */
	static boolean initialized = false;
	static String TAG = PaySdk.class.getName();

	
	/**
	 * Posting the code instead of calling onPayResult directly runs the result on the handler's
	 * thread, in order with other SDK messages.
	 */
	public static void sendResult(int code, String msg) {
		Message message = new Message();
		message.what = code;
		message.obj = msg;
		handler.sendMessage(message);
	}

	/**
	 * Copies the version name, the UMENG_CHANNEL meta-data and the debuggable flag into Constants,
	 * then uses the IMEI as user id; a NameNotFoundException skips the remaining lookups, but init
	 * still runs.
	 */
	public static void initSdk(Activity activity, PayCallBack payCallBack) {
		try {
			PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			if (pi != null) {
				Constants.GAMEVERSION = pi.versionName;
			}
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			if (ai != null) {
				Constants.CHANNEL = ai.metaData.getString("UMENG_CHANNEL");
			}
			Constants.ISDEBUG = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (PackageManager.NameNotFoundException e) {
		}


		PaySdk.activity = activity;
        PaySdk.userId = DeviceInfo.getIMEI();
		PaySdk.payCallBack = payCallBack;
		init();
	}
	
	/**
	 * Same setup as initSdk, except that the caller supplies the user id and version name instead
	 * of the IMEI and package info.
	 */
	public static void initWithAppInfo(Activity activity, String userId, String gameVersion, PayCallBack payCallBack) {
		PaySdk.activity = activity;
		PaySdk.payCallBack = payCallBack;
		PaySdk.userId = userId;
		Constants.GAMEVERSION = gameVersion;

		try {
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			if (ai != null) {
				Constants.CHANNEL = ai.metaData.getString("UMENG_CHANNEL");
			}
			Constants.ISDEBUG = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (PackageManager.NameNotFoundException e) {
		}
		init();
	}

	/**
	 * Posts code 1001 so SdkHandler builds the operator billing objects and the delegate; until
	 * that message is handled, smsPay answers 1000.
	 */
	public static void requestOperatorInit(String operator) {
		Message msg = new Message();
		msg.what = 1001;
		msg.obj = operator;
		handler.sendMessage(msg);
	}
	
	/**
	 * Every code goes to analytics first; then 0 calls PayOk, 1000 (smsPay's not-initialized
	 * answer) notifies nothing, and any other code calls PayFailed. Example: an unknown goods key
	 * gives -32, so PayFailed gets Convert's message for -32 and paying is cleared.
	 */
	public static void onPayResult(int payResult) {
		SGAgent.onPayEvent(payResult, payChannel, money, goodsCode);
		if (payResult==0) {
			payCallBack.PayOk(Convert.getGoodsKeyByName(goodsCode), money);
		} else if (payResult!=1000){
			payCallBack.PayFailed(Convert.getGoodsKeyByName(goodsCode), Convert.getPayErrorMessage(payResult));
		}
		paying = false;
	}
	
	public static void reservedC() {}
	
	public static void reservedD() {}


	public static void onBackPressed() {
		if (billingDelegate != null) {
			billingDelegate.onRestart();
		}
	}


	/**
	 * When a billing delegate exists, it runs the exit flow; otherwise a confirm dialog is shown
	 * whose OK button finishes and kills the process, and a null activity shows nothing.
	 */
	public static void exitGame(final Activity activity) {
		if (billingDelegate != null) {
			billingDelegate.exitGame(activity);
		} else {
			if (activity != null) {
				new AlertDialog.Builder(activity)
						.setMessage("确定退出游戏吗？")
						.setNegativeButton("取消", new NoopClickListener()).setPositiveButton("确定", new ExitClickListener()).show();
			}
		}
	}


	public static void onRestart() {
		if (billingDelegate != null) {
			billingDelegate.onNewIntent();
		}
	}
	
	public static Activity getActivity() {
		return activity;
	}

	/**
	 * Creates the result handler first, then sets up remote control values, analytics and
	 * GameInterface billing for the stored activity.
	 */
	private static void init() {
		handler = new SdkHandler();
        Control.init(activity);
		SGAgent.init(activity, "YOUR_SGAGENT_APP_KEY", true);
		GameInterface.initializeApp(activity);
	}

	public static boolean isOpenMusic() {
		return true;
	}

	/**
	 * These lifecycle hooks do nothing until SdkHandler has created the billing delegate.
	 */
	public static void onCreate() {
		if (billingDelegate != null) {
			billingDelegate.onCreate();
		}
	}

    public static void onDestroy(){
    	if (billingDelegate != null) {
    		billingDelegate.onDestroy();
	    }
    }

	public static void onPause(){
		if (billingDelegate != null) {
			billingDelegate.onPause();
		}
	}

	public static void onResume(){
		if (billingDelegate != null) {
			billingDelegate.onResume();
		}
	}

	public static void onStart() {
		if (billingDelegate != null) {
			billingDelegate.onStart();
		}
	}

    
	public static void onStop() {
		if (billingDelegate != null) {
			billingDelegate.onStop();
		}
	}


	/**
	 * Checks run in order: an unknown goods key gives -32, no prior 1001 setup gives 1000, a
	 * payment in progress gives -17, and a "0" from getBJCtl inside China gives -5; only later
	 * checks see stored order fields.
	 */
	public static void smsPay(Activity activity, String userId, String goodsKey, String extraInfo) {
		String goodsCode = Convert.getGoodsNameByKey(goodsKey);
		if("-1".equals(goodsCode))
		{
			PaySdk.sendResult(-32, null);
		}
		else
		{
			if(!initialized)
			{
				Log.e(TAG, "尚未初始化~");
				PaySdk.sendResult(1000, null);
			}
			else if(paying)
			{
				PaySdk.sendResult(-17, null);
			}
			else
			{
				// The price comes from the goods name, not from the caller, and is kept as a
				// string for analytics and PayOk.
				String money = String.valueOf(Convert.moneyByGoods(goodsCode));
				PaySdk.userId = userId;
				PaySdk.goodsCode = goodsCode;
				PaySdk.money = money;
				PaySdk.extraInfo = extraInfo;
				PaySdk.activity = activity;
				if (Control.getBJCtl().equals("0") && RegionChecker.isInChina())
				{
					PaySdk.sendResult(-5, null);
					return;
				}
				// Set before any channel is called, so a second smsPay during this payment is
				// answered with -17.
				paying = true;

			    String simStat = DeviceInfo.getSimStatus();
			    // Reads 0 when the setting is absent, which counts as not in airplane mode.
			    int isAirPlaneMode = Settings.System.getInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
				boolean connected = false;
				// Without a usable SIM, or in airplane mode, pay through the delegate when online
				if(!simStat.equals("正常") || isAirPlaneMode==1)
				{
					ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
					if (connectivity != null)
					{
						NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
						if (networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected())
						{
							connected = true;
						}
					}
					// When offline or without a delegate, control falls through to the SIM-based
					// branches, which still reach GameInterface billing for a missing SIM.
					if(connected && billingDelegate!=null)
					{
						billingDelegate.pay(goodsCode);
						return;
					}
				}
				// With a working SIM the operator string picks the SDK; any other SIM status goes
				// to GameInterface billing by goods index.
				if (simStat.equals("正常"))
				{
					String operator = DeviceInfo.getOperator();
					if (operator.equals("chinatele"))
					{
						payChannel = "egame";
						// Fee mode "adm" sends a direct message instead of using EgamePay: the
						// goods name becomes a product code, which is the message body and also
						// the key for the destination port.
						if(Control.getDXFee().equals("adm"))
						{
							payChannel = "aidm";
							goodsCode = Convert.getProductCodeByName(goodsCode);
							String smsPort = Convert.getChannelCodeByProductCode(goodsCode);
							telecomPayer.pay(smsPort, goodsCode);
						}
						else
						{
							String chinatelePaycode = Convert.getToolIdByName(goodsCode);
							System.out.println("chinatelePaycode:" + chinatelePaycode);
							
							// EgamePay takes the tool alias and the goods name in a params map and
							// reports back through EgamePayListener.
							HashMap<String, String> params = new HashMap<String, String>();
				            params.put("toolsAlias", chinatelePaycode);
				            params.put("toolsName", goodsCode);
				            EgamePay.pay(activity, params, new EgamePayListener());
						}
						return;
					} 
					if (operator.equals("chinaunicom"))
					{
						payChannel = "woshop";
						String paycode = Convert.getGoodsNumber(goodsCode);
						Utils.getInstances().pay(activity, paycode, new UnicomPayListener());
						return;
					} 
					if(operator.equals("chinamobile"))
					{
						// Fee-pay value "mm" uses the Purchase SDK; any other value uses
						// GameInterface billing.
						if("mm".equals(Control.getFeePay()))
						{
							payChannel = "ydmm";
							mmPaycode = Convert.getOrderCodeByName(PaySdk.goodsCode);
							SharedPreferences settingsActivity = PaySdk.activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
							// A "Paycode" saved in the "data" preferences takes priority over the
							// code derived from the goods; mmPaycode is used only when none is
							// stored.
							String orderPaycode = settingsActivity.getString("Paycode", mmPaycode);
						
                            // The order, for quantity 1, is placed only when the listener reports
                            // ready.
                            if(mmListener.isReady()) {
                                try{
                                        purchase.order(PaySdk.activity, orderPaycode, 1, mmListener);
                                } catch (Exception ex) {}
                            }
						}
						else
						{
							payChannel = "njjd";
							GameInterface.doBilling(activity, true, true, Convert.getGoodsIndex(goodsCode), null, new GameBillingListener());
							return;
						}
					}
					else
					{
						// Operator strings other than the three above fall back to GameInterface
						// billing.
						payChannel = "njjd";
					    GameInterface.doBilling(activity, true, true, Convert.getGoodsIndex(goodsCode), null, new GameBillingListener());
					}
				}
				else
				{
					payChannel = "njjd";
					// Without a working SIM the goods name is replaced by its index before
					// billing.
					goodsCode = Convert.getGoodsIndex(goodsCode);
					System.out.println("nocard code yd------------->"+goodsCode);
					GameInterface.doBilling(activity, true, true, goodsCode, null, new GameBillingListener());
				}
			}
		}
	}
}
