package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's pay SDK, a billing service this project can't have. It bills
 * nothing: each pay answers {@link #answer}, FAILED (unpaid) unless a test sets it.
 */
public class Utils {
    public static final int PAID = 1;
    public static final int FAILED = 2;
    public static final int CANCELLED = 3;
    public static int answer = FAILED;
    private static final Utils instance = new Utils();

    public interface PayResultListener {
        void onResult(String payCode, int result);
    }

    public static Utils getInstances() {
        return instance;
    }

    public void pay(Context context, String payCode, PayResultListener listener) {
        listener.onResult(payCode, answer);
    }
}
