/*
 * Tests PaySdk's routing under Robolectric: each test starts with a ready SIM and inits the SDK
 * with a callback that records results as text lines. The pay helper sets the SIM operator, asks
 * PaySdk to init for that operator, pays and idles the main looper. The static answer fields of
 * the billing SDK classes decide each pay's outcome; they and the Control settings are put back
 * after each test and at the start of each loop pass. last reads the newest result, or null when
 * there is none.
 */
package com.privivex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.privivex.ucpay.UcPayManager;
import com.privivex.util.Control;
import com.privivex.util.DeviceInfo;
import com.privivex.util.PayCallBack;
import com.unicom.dcLoader.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PaySdkTest {
    /**
     * The lines the recording callback writes for a failed and a paid gift_novice; 0.1 is the
     * money reported for that goods key.
     */
    private static final String UNPAID = "failed gift_novice 支付失败";
    private static final String PAID = "ok gift_novice 0.1";
    private final List<String> results = new ArrayList<String>();
    private Activity activity;
    /**
     * Shadow of the app's TelephonyManager; the tests set the SIM state, operator and country
     * through it.
     */
    private ShadowTelephonyManager sim;

    @Before
    public void startPaySdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sim = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        PaySdk.initSdk(activity, new PayCallBack() {
            @Override
            public void PayOk(String goodsKey, String money) {
                results.add("ok " + goodsKey + " " + money);
            }

            @Override
            public void PayFailed(String goodsKey, String message) {
                results.add("failed " + goodsKey + " " + message);
            }
        });
    }

    @After
    public void unpaidAndDefaults() {
        // The SDK answers and Control settings are static, so they go back to these defaults or
        // later tests would inherit them.
        GameInterface.answer = GameInterface.FAILED;
        EgamePay.answer = EgamePay.FAILED;
        Utils.answer = Utils.FAILED;
        Purchase.answer = Purchase.FAILED;
        UcPayManager.answer = 1;
        Control.setFeePay("mm");
        Control.setDXFee("ayx");
        Control.setN2Confirm("1");
        Control.setBJCtl("1");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Inits the pay SDK for a SIM of this operator, then pays for the goods key. */
    private void pay(String simOperator, String goodsKey) {
        sim.setSimOperator(simOperator);
        // The operator name comes from the SIM operator just set, so each pay reaches that
        // operator's SDK.
        PaySdk.requestOperatorInit(DeviceInfo.getOperator());
        idle();
        PaySdk.smsPay(activity, "user", goodsKey, "");
        idle();
    }

    private String last() {
        return results.isEmpty() ? null : results.get(results.size() - 1);
    }

    @Test
    public void eachOperatorPaysThroughItsOwnSdk() {
        // Each SIM operator code pairs with the SDK whose answer the same index sets: 46000 with
        // Purchase, 46001 with Utils, 46003 with EgamePay, and 310260, which DeviceInfo does not
        // list, with GameInterface.
        String[] simOperators = {"46000", "46001", "46003", "310260"};
        Runnable[] paidBy = {() -> Purchase.answer = Purchase.PAID, () -> Utils.answer = Utils.PAID,
                () -> EgamePay.answer = EgamePay.PAID, () -> GameInterface.answer = GameInterface.PAID};
        for (int i = 0; i < simOperators.length; i++) {
            // Every answer is reset to failed, so the first pay must fail; the paid result after
            // one answer flips shows the pay went through that operator's SDK.
            unpaidAndDefaults();
            pay(simOperators[i], "gift_novice");
            assertEquals(simOperators[i], UNPAID, last());
            paidBy[i].run();
            pay(simOperators[i], "gift_novice");
            assertEquals(simOperators[i], PAID, last());
        }
        // After the last pass only GameInterface still answers paid, so the paid result here shows
        // that feePay sdk moves a 46000 SIM off Purchase.
        Control.setFeePay("sdk");
        pay("46000", "gift_novice");
        assertEquals(PAID, last());
    }

    @Test
    public void eachSdksCancelIsReportedAsCancel() {
        // Every SDK answers cancelled, and each operator's cancel must arrive as the cancel
        // message, not as the generic failure.
        Purchase.answer = Purchase.CANCELLED;
        Utils.answer = Utils.CANCELLED;
        EgamePay.answer = EgamePay.CANCELLED;
        GameInterface.answer = GameInterface.CANCELLED;
        for (String simOperator : new String[] {"46000", "46001", "46003", "310260"}) {
            pay(simOperator, "gift_novice");
            assertEquals(simOperator, "failed gift_novice 取消支付", last());
        }
    }

    @Test
    public void smsRouteSendsTheProductCodeToItsChannel() {
        // dxFee adm sends a 46003 SIM's pay as a text message, and n2Confirm 0 skips the confirm
        // dialog, so the message goes out at once.
        Control.setDXFee("adm");
        Control.setN2Confirm("0");
        pay("46003", "gift_novice");
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The expected destination and body for gift_novice on this route.
        assertEquals("11802115001", sms.getDestinationAddress());
        assertEquals("131000RE000001B002Q8001", sms.getText());
        // Plays the system's sent-SMS broadcast with RESULT_OK, which the SDK reports as paid.
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        idle();
        assertEquals(PAID, last());
    }

    @Test
    public void smsRouteAnswersCancelFailureAndTimeout() {
        Control.setDXFee("adm");
        pay("46003", "gift_novice");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // With n2Confirm 1 a dialog asks first, and its negative button cancels the pay.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("failed gift_novice 取消支付", last());

        pay("46003", "gift_novice");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A sent broadcast with a failure code is reported as the generic failure.
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null);
        idle();
        assertEquals(UNPAID, last());

        results.clear();
        Control.setN2Confirm("0");
        // With no sent broadcast at all, nothing is reported until five seconds of main-looper
        // time pass; then the pay fails as a timeout.
        pay("46003", "gift_novice");
        assertEquals(null, last());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(UNPAID, last());
    }

    @Test
    public void payRulesStopEarly() {
        // An unknown goods key fails before any SDK is asked.
        pay("310260", "no_such_goods");
        assertTrue(last().endsWith(" 未知商品名称"));

        // Two pays back to back without idling: the second is refused while the first is still
        // open, and both results come after the unknown-goods result.
        PaySdk.smsPay(activity, "user", "gift_novice", "");
        PaySdk.smsPay(activity, "user", "gift_novice", "");
        idle();
        assertEquals(Arrays.asList(UNPAID, "failed gift_novice 您尚有支付未完成,请稍后再试"), results.subList(1, 3));

        // bjCtl 0 refuses a pay on a SIM whose country is cn, while a us SIM gets the ordinary
        // unpaid result.
        Control.setBJCtl("0");
        sim.setSimCountryIso("cn");
        pay("310260", "gift_novice");
        assertEquals("failed gift_novice 支付不允许", last());
        sim.setSimCountryIso("us");
        pay("310260", "gift_novice");
        assertEquals(UNPAID, last());

        results.clear();
        // With initialized cleared, smsPay does nothing and reports nothing.
        PaySdk.initialized = false;
        PaySdk.smsPay(activity, "user", "gift_novice", "");
        idle();
        assertTrue(results.isEmpty());
    }

    @Test
    public void withoutAUsableSimTheDelegatePaysWhenOnline() {
        // UcPayManager answer 0 means paid; with no SIM the pay goes to the billing delegate,
        // which records a pay call with the product's name.
        UcPayManager.answer = 0;
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        pay("", "gift_novice");
        assertEquals(PAID, last());
        assertEquals(Arrays.asList("pay 新手大礼包"), PaySdk.billingDelegate.calls);

        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        // Purchase still answers failed, so the paid result shows that airplane mode with a ready
        // SIM also pays through the delegate.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        pay("46000", "gift_novice");
        assertEquals(PAID, last());

        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // With no active network, the delegate is skipped even without a SIM.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pay("", "gift_novice");
        assertEquals(UNPAID, last()); // offline: the SIM-less billing of GameInterface
    }

    @Test
    public void exitGoesThroughTheDelegateOrTheConfirmDialog() {
        // Without a delegate, exitGame shows a confirm dialog whose positive button finishes the
        // activity and kills the process.
        PaySdk.billingDelegate = null;
        PaySdk.exitGame(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Initing for an operator creates a delegate; exitGame then calls it and finishes the game
        // activity with no button click.
        PaySdk.requestOperatorInit(DeviceInfo.getOperator());
        idle();
        PaySdk.exitGame(game);
        assertTrue(game.isFinishing());
        assertEquals(Arrays.asList("exitGame"), PaySdk.billingDelegate.calls);
    }

    @Test
    public void lifecycleReachesTheDelegate() {
        PaySdk.requestOperatorInit(DeviceInfo.getOperator());
        idle();
        PaySdk.onCreate();
        PaySdk.onStart();
        PaySdk.onResume();
        PaySdk.onPause();
        PaySdk.onStop();
        PaySdk.onDestroy();
        PaySdk.onRestart();
        PaySdk.onBackPressed();
        // The delegate's record puts onNewIntent between onDestroy and onRestart and has no
        // onBackPressed entry.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onRestart"), PaySdk.billingDelegate.calls);
    }
}
