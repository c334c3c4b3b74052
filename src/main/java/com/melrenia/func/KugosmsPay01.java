/*
 * Reads three string arguments from an AIR native-extension call and passes them to
 * KuGoContext.smsPay01, logging each step. IllegalStateException and the three FRE exceptions are
 * logged and swallowed. The function returns null to ActionScript in every case.
 */
package com.melrenia.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.melrenia.KuGoContext;
import com.melrenia.KugoAne;

public class KugosmsPay01 implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		Log.d(KugoAne.TAG, "KugosmsPay001");

		try {
			Log.d(KugoAne.TAG, "KugosmsPay002"+args.length);
			// Concatenating the array logs its identity, not its elements.
			Log.d(KugoAne.TAG, "KugosmsPay00102"+args);
			// Expects at least three string arguments in this order: app id, goods key, callback
			// name.
			String kugo_appid =args[0].getAsString();	
			Log.d(KugoAne.TAG, kugo_appid);
			String goodsKey =args[1].getAsString();	
			Log.d(KugoAne.TAG, goodsKey);
			String callBack =args[2].getAsString();
			Log.d(KugoAne.TAG, callBack);

			Log.d(KugoAne.TAG, "KugosmsPay00102");
			KuGoContext.smsPay01(kugo_appid, goodsKey,callBack);
			Log.d(KugoAne.TAG, "KugosmsPay00103");

		} catch (IllegalStateException e) {
			// An args array with fewer than three entries throws ArrayIndexOutOfBoundsException,
			// which none of these catches handles, so it propagates.
			Log.d(KugoAne.TAG, "KugosmsPay04");
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.d(KugoAne.TAG, "KugosmsPay05");
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.d(KugoAne.TAG, "KugosmsPay06");
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.d(KugoAne.TAG, "KugosmsPay07");
			e.printStackTrace();
		}
		// No result object is returned, so the outcome is reported only through the callback name
		// passed to smsPay01.
		return null;
	}


}
