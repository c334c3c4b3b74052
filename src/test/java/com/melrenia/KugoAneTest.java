/*
 * Drives the extension the way the AIR runtime would, on Robolectric: setup creates a context with
 * the runtime's activity, takes smsPay01 from getFunctions and idles the main looper so the pay
 * SDK's init runs. The call helper wraps each argument in an FREObject, expects a null return and
 * idles again so the dispatched status event is recorded.
 */
package com.melrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.privivex.pay.PaySdk;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KugoAneTest {
    private FREContext context;
    private FREFunction smsPay01;

    @Before
    public void startExtension() {
        FREContext.runtimeActivity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new KugoAne().createContext("");
        Map<String, FREFunction> functions = context.getFunctions();
        smsPay01 = functions.get("smsPay01");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void call(Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = new FREObject(args[i]);
        }
        assertNull(smsPay01.call(context, objects));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createContextStartsThePaySdkWithTheRuntimesActivity() {
        assertTrue(context instanceof KuGoContext);
        // getFunctions hands the runtime's activity to PaySdk.initSdk, so PaySdk holds that same
        // object.
        assertSame(FREContext.runtimeActivity, PaySdk.getActivity());
    }

    @Test
    public void smsPay01DispatchesThePayResultUnderTheCallbackName() {
        call("10001", "gift_novice", "onPay");
        // A recorded status event is the callback name followed by the code that PayFailed builds:
        // the word PayFailed, the goods key and the message, joined by bars.
        assertEquals("onPay PayFailed|gift_novice|支付失败", context.statusEvents.get(0));
    }

    @Test
    public void smsPay01ReportsAnUnknownGoodsKey() {
        call("10001", "no_such_goods", "onPay");
        assertTrue(context.statusEvents.get(0).endsWith("|未知商品名称"));
    }

    @Test
    public void aNonStringArgumentIsOnlyLogged() {
        // A number where a string is expected leads to no pay and no status event.
        call("10001", 7, "onPay");
        assertTrue(context.statusEvents.isEmpty());
    }
}
