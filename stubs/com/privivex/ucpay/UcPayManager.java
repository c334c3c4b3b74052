package com.privivex.ucpay;

import android.app.Activity;

import com.privivex.pay.PaySdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UC channel's billing delegate, a billing service this project can't have. It
 * bills nothing: each pay answers {@link #answer} through PaySdk.sendResult, 1 (unpaid) unless a
 * test sets it. The exit finishes the activity; the calls that reach it are kept in
 * {@link #calls}.
 */
public class UcPayManager {
    public static int answer = 1;
    public final List<String> calls = new ArrayList<String>();

    public UcPayManager(Activity activity) {
    }

    public void pay(String goodsName) {
        calls.add("pay " + goodsName);
        PaySdk.sendResult(answer, null);
    }

    public void exitGame(Activity activity) {
        calls.add("exitGame");
        activity.finish();
    }

    public void onCreate() {
        calls.add("onCreate");
    }

    public void onStart() {
        calls.add("onStart");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onStop() {
        calls.add("onStop");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void onRestart() {
        calls.add("onRestart");
    }

    public void onNewIntent() {
        calls.add("onNewIntent");
    }
}
