/*
 * A static analytics front end that queues pay, login and named events for sending. init records
 * the channel id and context and loads the province tables on the caller's thread. It then starts
 * a background thread that creates the single EventQueue under the class lock and queues a login
 * event. Every event method first checks the shared queue and drops its event with a stderr
 * message while the queue is still null. Because the queue is assigned on that background thread,
 * events sent right after init returns can be dropped. Pay events are flushed at once; plain
 * events are only added.
 */
package com.ixderia.analytics;

import android.content.Context;
import android.os.Handler;

import com.ixderia.analytics.event.Event;
import com.ixderia.analytics.event.LoginEvent;
import com.ixderia.analytics.event.PayEvent;
import com.ixderia.analytics.storage.Config;
import com.ixderia.analytics.storage.ContextHolder;
import com.ixderia.analytics.storage.EventQueue;
import com.ixderia.analytics.storage.ExtraParams;
import com.ixderia.analytics.storage.HandlerHolder;
import com.ixderia.analytics.storage.Logger;
import com.ixderia.analytics.storage.ProvinceUtil;
import com.ixderia.analytics.storage.SharedPrefManager;

import java.util.HashMap;

import org.json.JSONObject;

public class SGAgent {
	/**
	 * This is null until an init thread assigns it once under the class lock. It is volatile
	 * because every event method reads it without locking. isInitialized and each guard treat null
	 * as not initialised.
	 */
	private static volatile EventQueue queue = null;
    
    public static void setLogEnable(boolean enable) {
        Logger.logEnabled = enable;
    }

    /**
     * These are merchant identifiers that callers may pass as payMerchant. onPayEvent forwards
     * whatever string it gets without checking it against this list.
     */
    public class PayMer {
        public static final String ALIPAY = "alipay";
        public static final String SKY = "sky";
        public static final String KUPAI = "kupai";
        public static final String AIDM = "aidm";
        public static final String NOCARD = "nocard";
        public static final String KACHONG = "kachong";
        public static final String WEIMI = "weimi";
        public static final String MGDM = "mgdm";
        public static final String OTHER = "other";
        public static final String NJJD = "njjd";
        public static final String UNKNOW = "unknow";
        public static final String NOINIT = "noinit";
        public static final String UPAY = "upay";
        public static final String WAIDOUJIA = "wdj";
        public static final String OPPO = "oppo";
        public static final String HUAWEI = "huawei";
        public static final String VIVO = "vivo";
        public static final String EGAME = "egame";
        public static final String QIHOO = "qihoo";
        public static final String WOSHOP = "woshop";
        public static final String LENOVO = "lenovo";
        public static final String WECHAT = "wechat";
		public static final String YBK = "ybk";
        public static final String YDMM = "ydmm";
	}


	/**
	 * These are the status codes that onPayEvent maps to the strings "suc", "fail" and "cancel".
	 */
	public class PayResult {
        public static final int OK = 0;
        public static final int FAIL = -1;
        public static final int CANCEL = -2;
    }

	/**
	 * 
	 * @param accountname  账号名
	 * @param orderId      订单号
	 * @param status       支付结果码
	 * @param payMerchant  渠道商(支付方式)
	 * @param price        价格
	 * @param productName  商品的名称
	 * @param productCount 商品的数量
	 */
	public static void onPayEvent(String accountname ,String orderId, int status, String payMerchant,String price,String productName,int productCount){
		// This guard is false until the background thread from init has assigned the queue, so it
		// can fire even after init has returned.
		if (queue == null) {
			System.err.println("init must be called before onPayEvent");
			return;
		}
		// Starting with "fail" means any unknown status, such as 5, takes the default branch and
		// is reported as "fail".
		String result="fail";
		switch (status) {
		case PayResult.CANCEL:
			result = "cancel";
			break;
		case PayResult.FAIL:
			result = "fail";	
			break;
		case PayResult.OK:
			result = "suc";
			break;
		default:
			break;
		}
		   
		// Only the account name and order id are replaced with empty strings when null.
		// payMerchant, price and productName are passed on unchanged, including null.
		if(accountname==null)
			accountname="";
		if(orderId==null)
			orderId="";
		PayEvent event=new PayEvent(accountname,orderId,result,payMerchant, price, productName, productCount);
		queue.add(event);
		// Pay events are flushed right away, while onEvent only adds its event to the queue.
		queue.flush();
		
	}
	
	public static void onPayEvent(String accountname ,String orderId, int status, String payMerchant,String price,String productName){
		// productCount defaults to 1.
		onPayEvent(accountname, orderId, status, payMerchant, price, productName, 1);
	}
	public static void onPayEvent(int status, String payMerchant,String price,String productName){
		onPayEvent("", "", status, payMerchant, price, productName, 1);
	}
	
	
	
	/**
	 * 
	 * @param accountname  账号名
	 * @param orderId      订单号
	 * @param status       支付结果
	 * @param payMerchant  渠道商(支付方式)
	 * @param price        价格
	 * @param productName  商品的名称
	 * @param productCount 商品的数量
	 * @param params 上报的额外参数,key, value都为String类型
	 */
	public static void onPayEvent(String accountname ,String orderId, int status,
			String payMerchant,String price,String productName, int productCount,
			HashMap<String, String> params)
	{
		// The extra parameters sit in shared static ExtraParams only while the nested call runs.
		// They are cleared afterwards so they do not stay in place for the next pay event.
		ExtraParams.setPayParams(params);
		onPayEvent(accountname ,orderId, status, payMerchant, price, productName,productCount);
		ExtraParams.clearPayParams();
	}
	
	public static void onPayEvent(String accountname ,String orderId, int status,
			String payMerchant,String price,String productName,
			HashMap<String, String> params)
	{
		onPayEvent(accountname ,orderId, status, payMerchant, price, productName,1 ,params);
	}
	public static void onPayEvent(int status,
			String payMerchant,String price, String productName,
			HashMap<String, String> params)
	{
		onPayEvent("" ,"", status, payMerchant, price, productName, 1 ,params);
	}
	
	
	

	public static void init(final Context context, String channelId, boolean needInitService) {
		// The channel id and context are set synchronously on every init call, before the queue
		// may exist.
		Config.channelId = channelId;
		ContextHolder.setContext(context);
		
		ProvinceUtil.loadTables();
		// This unlocked check avoids starting a thread once a queue exists. The recheck under the
		// lock covers two init calls that both saw null.
		if (queue == null) {
			Thread thread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					synchronized (SGAgent.class) {
						// A second init before this thread ran keeps the first queue and login event.
						if (queue != null) {
							return;
						}
						queue = new EventQueue(context);
					}
					// The login event is added outside the lock, after the queue has been
					// assigned.
					LoginEvent event = new LoginEvent();
					queue.add(event);
				}
			});
			thread.start();
		}
		
		// This runs on the calling thread on every init, whether or not the queue has been created
		// yet.
		AnalyticsStarter.start(context, needInitService);
	}
	
	public static void init(final Context context, String channelId, boolean needInitService,
			HashMap<String, String> params) {
		Config.channelId = channelId;
		ContextHolder.setContext(context);

		ProvinceUtil.loadTables();
		// The extra parameters are stored before the queue thread starts, on each call, even when
		// a queue already exists.
		ExtraParams.setParams(params);
		
		if (queue == null) {
			Thread thread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					synchronized (SGAgent.class) {
						// A second init before this thread ran keeps the first queue and login event.
						if (queue != null) {
							return;
						}
						queue = new EventQueue(context);
					}
					LoginEvent event = new LoginEvent();
					queue.add(event);
				}
			});
			thread.start();
		}

		AnalyticsStarter.start(context, needInitService);
	}
	/**
	 * This can still return false just after init returns, until the background thread assigns the
	 * queue.
	 */
	public static boolean isInitialized() {
		return queue != null;
	}
	
	public static void onEvent(Context context, String event) {
		if (queue == null) {
			System.err.println("init must be called before onEvent");
			return;
		}
		Event eventEntity = new Event();
		eventEntity.eventName = event;
		// The event is added without a flush, so when it is sent depends on EventQueue.
		queue.add(eventEntity);
	}

	public static void onEvent(Context context, String event, JSONObject passThrough) {
		if (queue == null) {
			System.err.println("init must be called before onEvent");
			return;
		}
		Event eventEntity = new Event();
		eventEntity.eventName = event;
		// passThrough is attached as given, and null is allowed.
		eventEntity.passThrough = passThrough;
		queue.add(eventEntity);
	}

	public static String getSdkVersion() {
		return  Config.sdkVersion;
	}

	public static void setDebugEable(boolean enable) {
		// Config.DEBUG controls whether onLoginEvent and clear do anything.
		Config.DEBUG = enable;
	}

	public static void setDebugEable(boolean enable, Handler handler) {
		Config.DEBUG = enable;
		// The handler is kept in static HandlerHolder; passing null stores null.
		HandlerHolder.mHandler = handler;
	}

	public static void onLoginEvent() {

		if (queue == null) {
			System.err.println("init must be called before onEvent");
			return;
		}
		//添加一次上报
		if (Config.DEBUG)
		{
			// A login event is queued and flushed only in debug mode. Otherwise the call does
			// nothing beyond the init check.
			LoginEvent loginEvent = new LoginEvent();
			queue.add(loginEvent);
			queue.flush();
		}

	}

	public static void clear(Context context) {
		// Prefs are cleared only when the queue exists and debug mode is on. Each call builds a
		// new SharedPrefManager from the given context.
		if (queue != null) {
			if (Config.DEBUG)
			{
				new SharedPrefManager(context).clear();
			}
		}
	}
}
