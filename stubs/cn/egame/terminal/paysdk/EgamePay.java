package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for China Telecom's game pay SDK, a billing service this project can't have. It bills
 * nothing: each pay answers {@link #answer}, FAILED (unpaid) unless a test sets it.
 */
public class EgamePay {
    public static final int PAID = 0;
    public static final int FAILED = -1;
    public static final int CANCELLED = -2;
    public static int answer = FAILED;

    public interface PayListener {
        void onPayResult(int result, Map<String, String> params);
    }

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, PayListener listener) {
        listener.onPayResult(answer, params);
    }
}
