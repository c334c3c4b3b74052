/*
 * Robolectric tests of the util package's settings, SIM and device helpers, with each test on a
 * fresh application. Settings live in statics that loadExchangeCode, the background server fetch
 * and Constants.ISDEBUG all change. restoreDefaults therefore reloads a fixed baseline and turns
 * debug off after every test, so nothing carries into the next one. The first test binds a local
 * HTTP server on port 8765 and polls until the fetched settings and one start report arrive.
 */
package com.privivex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.privivex.pay.PaySdk;

import java.nio.file.Paths;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

    @After
    public void restoreDefaults() throws JSONException {
        // The second test reads feePay 'mm' and dxFee 'ayx' without setting them, so it depends on
        // this baseline.
        ControlApi.loadExchangeCode("{feePay: 'mm', dxFee: 'ayx', n2Confirm: '1', bjCtl: '1', weakNetwork: 0}");
        Constants.ISDEBUG = false;
    }

    @Test
    public void payInitTakesTheManifestAndTheServersSettings() throws Exception {
        // The server has to listen before initSdk, because the fetch and start report it triggers
        // run in the background.
        StandInServer server = new StandInServer(8765, Paths.get("stubs/standin/settings.json"));
        try {
            PaySdk.initSdk(Robolectric.buildActivity(Activity.class).setup().get(), null);
            assertEquals("1.1.2", Constants.GAMEVERSION);
            assertEquals("uc", Constants.CHANNEL);
            // Await polls every 50 ms, up to 100 times. All three conditions together show that
            // the server's settings were applied and exactly one start report was posted.
            Await.until(() -> "adm".equals(Control.getDXFee()) && "0".equals(Control.getN2Confirm())
                    && server.startReports.get() == 1);
            // Under these fetched settings admSecondSure is false, while the baseline in the
            // second test gives true.
            assertFalse(Control.admSecondSure());
            // The version passed here replaces the manifest's "1.1.2".
            PaySdk.initWithAppInfo(Robolectric.buildActivity(Activity.class).setup().get(), "user", "2.0", null);
            assertEquals("2.0", Constants.GAMEVERSION);
        } finally {
            // Stopping in finally frees port 8765 even after a failed assertion, so later runs can
            // bind it.
            server.stop();
        }
    }

    @Test
    public void settingsKeepWhatTheServerDoesNotGive() throws JSONException {
        // Only the named keys change, so feePay keeps the baseline 'mm'.
        ControlApi.loadExchangeCode("{bjCtl: '0', weakNetwork: 1}");
        assertEquals("0", Control.getBJCtl());
        assertEquals(1, Control.getWeakNetwork());
        assertEquals("mm", Control.getFeePay());
        Network.init();
        // run() is called directly on this thread, so the loader has finished before dxFee is
        // read.
        new ControlLoader().run(); // no server: nothing changes
        assertEquals("ayx", Control.getDXFee());
        assertTrue(Control.admSecondSure());
    }

    @Test
    public void controlRulesReadTheSimSerialAndImsi() {
        // These two serials differ only in the sixth character and give different answers. A
        // prefix other than 8986 gives "", and so does a 13-character serial.
        assertEquals("34", Control.dealSimSerialNumber("89860012345678901234"));
        assertEquals("67", Control.dealSimSerialNumber("89860112345678901234"));
        assertEquals("", Control.dealSimSerialNumber("12345612345678901234"));
        assertEquals("", Control.dealSimSerialNumber("8986001234567"));
        assertFalse(Control.matchingProvinces("89860012345678901234"));
        // Ten characters return the last two ("89"), but nine return "".
        assertEquals("89", Control.getSS("0123456789"));
        assertEquals("", Control.getSS("012345678"));
    }

    @Test
    public void deviceInfoAnswersForEachOperatorAndNoSim() {
        // Through the shadow, the test sets what TelephonyManager reports to DeviceInfo and
        // RegionChecker.
        ShadowTelephonyManager sim = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        String[][] operators = {{"46000", "chinamobile"}, {"46008", "chinamobile"}, {"46001", "chinaunicom"},
                {"46009", "chinaunicom"}, {"46003", "chinatele"}, {"46011", "chinatele"}, {"310260", "unknown"}};
        for (String[] operator : operators) {
            sim.setSimOperator(operator[0]);
            // The operator code doubles as the failure message. 310260 shows that a code outside
            // the table maps to "unknown".
            assertEquals(operator[0], operator[1], DeviceInfo.getOperator());
        }
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("正常", DeviceInfo.getSimStatus());
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("无卡", DeviceInfo.getSimStatus());
        sim.setDeviceId("861234567890123");
        assertEquals("861234567890123", DeviceInfo.getIMEI());
        sim.setSimCountryIso("cn");
        assertTrue(RegionChecker.isInChina());
        sim.setSimCountryIso("us");
        assertFalse(RegionChecker.isInChina());
    }

    @Test
    public void appStartHoldsTheContextThoughTheLibraryIsMissing() {
        // Robolectric creates the manifest's application class, and its start-up stores that
        // instance in AppContextHolder.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(RuntimeEnvironment.getApplication(), AppContextHolder.getContext());
    }

    @Test
    public void logPrintsOnlyInDebug() {
        // With ISDEBUG false, nothing is logged under this tag.
        Log.i("ControlTest", "quiet");
        assertTrue(ShadowLog.getLogsForTag("ControlTest").isEmpty());
        Constants.ISDEBUG = true;
        Log.e("ControlTest", "loud");
        // In debug mode ">>> " is put before the message.
        assertEquals(">>> loud", ShadowLog.getLogsForTag("ControlTest").get(0).msg);
    }
}
