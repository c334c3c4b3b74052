package com.melrenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: plays the AIR runtime's part on Robolectric, the Android host. It builds an
 * Activity, hands it to the runtime, creates the extension and its context, calls smsPay01 with
 * the app id, goods key and callback name given on the command line and prints each status event
 * dispatched back. Not part of the default test run:
 * {@code mvn test -Dtest=AirRuntimeExample -DappId=10001 -DgoodsKey=gift_novice -Dcallback=onPay}
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {
    @Test
    public void run() {
        FREContext.runtimeActivity = Robolectric.buildActivity(Activity.class).setup().get();
        FREExtension extension = new KugoAne();
        extension.initialize();
        FREContext context = extension.createContext("");
        FREFunction smsPay01 = context.getFunctions().get("smsPay01");
        shadowOf(Looper.getMainLooper()).idle();
        FREObject[] args = {new FREObject(System.getProperty("appId", "10001")),
                new FREObject(System.getProperty("goodsKey", "gift_novice")),
                new FREObject(System.getProperty("callback", "onPay"))};
        smsPay01.call(context, args);
        shadowOf(Looper.getMainLooper()).idle();
        for (String event : context.statusEvents) {
            System.out.println("status event: " + event);
        }
    }
}
