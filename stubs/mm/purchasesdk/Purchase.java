package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for China Mobile's MM purchase SDK, a billing service this project can't have. Its
 * init answers READY at once; it bills nothing: each order answers {@link #answer}, FAILED
 * (unpaid) unless a test sets it.
 */
public class Purchase {
    public static final int READY = 100;
    public static final int PAID = 102;
    public static final int FAILED = 103;
    public static final int CANCELLED = 104;
    public static int answer = FAILED;
    private static final Purchase instance = new Purchase();

    public interface Listener {
        void onReady(int code);

        void onOrderResult(int code, String payCode);
    }

    public static Purchase getInstance() {
        return instance;
    }

    public void setAppInfo(String appId, String appKey, int mode) {
    }

    public void init(Context context, Listener listener) {
        listener.onReady(READY);
    }

    public void order(Context context, String payCode, int count, Listener listener) {
        listener.onOrderResult(answer, payCode);
    }
}
