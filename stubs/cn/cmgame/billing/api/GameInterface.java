package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for China Mobile's game billing SDK, a billing service this project can't have. It
 * bills nothing: each billing answers {@link #answer}, FAILED (unpaid) unless a test sets it.
 */
public class GameInterface {
    public static final int PAID = 1;
    public static final int FAILED = 2;
    public static final int CANCELLED = 3;
    public static int answer = FAILED;

    public interface BillingCallback {
        void onResult(int result, String billingIndex);
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, boolean useSms, boolean repeatable,
            String billingIndex, String cpParam, BillingCallback callback) {
        callback.onResult(answer, billingIndex);
    }
}
