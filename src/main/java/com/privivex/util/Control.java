/*
 * Holds process-wide billing settings in static fields that start with defaults and can be
 * overwritten by any caller through plain setters, with no locking. init starts Network, reports
 * an init count through ControlApi, then starts server configuration loading on a new thread and
 * returns without waiting, so a value read right after init may still be the default. It also cuts
 * a two-character code out of a SIM serial or IMSI string and checks the serial code against a
 * province list.
 */
package com.privivex.util;

import android.app.Activity;

public class Control {

	private static int weakNetwork = 0; // 1:开启弱网机制,0:关闭弱网机制
	private static ChargeType type = ChargeType.sms; // 当前计费类型
	private static PayChannel childType = PayChannel.ydmm; // 当前计费子类型
	private static String feePay = "mm"; // 短信默认支付方式
	private static String dxFee = "ayx"; // 短信通道

	/**
	 * 设置计费类型及子类型
	 */
	public static void setType(ChargeType _type, PayChannel _childType) {
		 type = _type;
		 childType = _childType;
	}

	public static String getDXFee() {
		return dxFee;
	}

	public static void setDXFee(String _DXFee) {
		dxFee = _DXFee;
	}

	public static ChargeType getType() {
		return type;
	}

	public static PayChannel getChildType() {
		return childType;
	}

	public static String getFeePay() {
		return feePay;
	}

	public static void setFeePay(String _feePay) {
		feePay = _feePay;
	}

	public static int getWeakNetwork() {
		return weakNetwork;
	}

	public static void setWeakNetwork(int _weakNetwork) {
		weakNetwork = _weakNetwork;
	}

	public static void relasePush() {
	}

	/**
	 * 省份代码列表
	 */
	private static final String[] provinceCodes = new String[] {};

	/**
	 * 初始化控制信息
	 */
	public static void init(Activity act) {
		Network.init();
		ControlApi.reportInitCount();
		// Returns as soon as the thread starts; each call to init starts another loader thread.
		ServerConfigThread();
	}

	/**
	 * 在后台线程中加载服务端配置
	 */
	public static void ServerConfigThread() {
		new Thread(new ControlLoader()).start();
	}

	/**
	 * 获取简化后的省份代码
	 * 
	 * @param _simSerialNumber
	 * @return
	 */
	public static String dealSimSerialNumber(String _simSerialNumber) {
		String simSerialNumber = "";
		// Any string of 13 characters or fewer returns "", which also keeps substring(11, 13) in
		// range because only strings of at least 14 characters get past here.
		if (_simSerialNumber == null || "".equals(_simSerialNumber)
				|| _simSerialNumber.length() <= 13)
			return simSerialNumber;
		String header = _simSerialNumber.substring(0, 6);
		// For a 20-character serial, prefixes 898600 and 898602 return the characters at indexes 8
		// and 9, prefixes 898601 and 898603 return those at 11 and 12, and any other prefix
		// returns "".
		if ("898600".equals(header) || "898602".equals(header)) {
			simSerialNumber = _simSerialNumber.substring(8, 10);
		} else if ("898601".equals(header) || "898603".equals(header)) {
			simSerialNumber = _simSerialNumber.substring(11, 13);
		}
		return simSerialNumber;
	}

	private static String n2Confirm = "1";// 短信二次确认旋关

	public static String getN2Confirm() {
		return n2Confirm;
	}

	public static void setN2Confirm(String _n2Confirm) {
		n2Confirm = _n2Confirm;
	}

	public static boolean admSecondSure() {
		// True only when n2Confirm is exactly "1", the default; any other string turns it off.
		return n2Confirm.equals("1");
	}

	private static String bjCtl = "1";

	public static String getBJCtl() {
		return bjCtl;
	}

	public static void setBJCtl(String _bjCtl) {
		bjCtl = _bjCtl;
	}

	/**
	 * 是否匹配省份代码列表
	 * 
	 * @param simSerialNumber
	 * @return
	 */
	public static boolean matchingProvinces(String simSerialNumber) {
		String province = dealSimSerialNumber(simSerialNumber);
		// An empty code, from a short or unrecognised serial, never matches and returns false
		// before the loop.
		if (province == null || province.length() == 0)
			return false;
		for (String str : provinceCodes)
			if (str.equals(province))
				return true;
		return false;
	}
	private static String giftPopCtl = "1";
	
	public static void setGiftPopCtl(String ctl){
		giftPopCtl = ctl;
	}
	
	public static String getGiftPopCtl(){
		return giftPopCtl;
	}
	
	private static String btnTxtCtl = "3";
	
	public static void setBtnTxtCtl(String ctl){
		btnTxtCtl = ctl;
	}
	
	public static String getBtnTxtCtl(){
		return btnTxtCtl;
	}

	public static String getSS(String imsi_code) {
		// The length test alone covers the empty case; for "0123456789AB" the result is "89", the
		// characters at indexes 8 and 9.
		if (imsi_code == null || imsi_code.isEmpty() || imsi_code.length() < 10) {
			return "";
		}
		return imsi_code.substring(8, 10);
	}
}
