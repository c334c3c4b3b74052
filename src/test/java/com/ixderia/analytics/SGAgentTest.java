/*
 * Runs the analytics agent under Robolectric against a local StandInServer collector on port 8765
 * and checks what arrives there and what stays in the agent's preferences. Before each test the
 * static queue is reset by reflection, a SIM serial is set so the login event gets a province, and
 * setup waits until the agent reports that it is initialized. After each test the collector is
 * stopped and the static debug flag and extra params are reset so they do not carry into the next
 * test.
 */
package com.ixderia.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.ixderia.analytics.storage.Config;
import com.ixderia.analytics.storage.ExtraParams;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SGAgentTest {
    private StandInServer server;
    private Context app;

    @Before
    public void startAgent() throws Exception {
        server = new StandInServer(8765, Paths.get("stubs/standin/settings.json"));
        app = RuntimeEnvironment.getApplication();
        // ProvinceUtil looks up this serial to find the province that the first test expects on
        // the login event.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimSerialNumber("89860012195678901234");
        // Resets the agent's static queue field, because static state outlives each test instance.
        ReflectionHelpers.setStaticField(SGAgent.class, "queue", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("game", "badao");
        SGAgent.init(app, "uc", true, params);
        // Waits for init to finish in the background; the login event it sends is the first event
        // the collector receives.
        Await.until(SGAgent::isInitialized);
    }

    @After
    public void stopAgent() {
        server.stop();
        Config.DEBUG = false;
        ExtraParams.setParams(null);
    }

    /**
     * Parses the body the collector received at this index, in arrival order.
     */
    private JSONObject received(int index) throws Exception {
        return new JSONObject(server.events.get(index));
    }

    /** The events that the agent keeps for the collector. */
    private String kept() {
        // An empty string means the key is absent, as after clear, while "[]" means an empty
        // queue.
        return app.getSharedPreferences("ixderia_analytics", Context.MODE_PRIVATE).getString("events", "");
    }

    @Test
    public void eventsReachTheCollectorWithTheirFields() throws Exception {
        SGAgent.onEvent(app, "levelUp", new JSONObject().put("level", 3));
        HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("server", "s1");
        SGAgent.onPayEvent("acc", "order1", SGAgent.PayResult.OK, "egame", "0.1", "新手大礼包", payParams);
        SGAgent.onPayEvent(SGAgent.PayResult.CANCEL, "egame", "0.1", "新手大礼包");
        // Four events: the login sent during init plus the three sent here.
        Await.until(() -> server.events.size() == 4);

        JSONObject login = received(0);
        assertEquals("login", login.getString("event"));
        assertEquals("广东", login.getString("province"));
        assertEquals("uc", login.getString("channel"));
        assertEquals("badao", login.getJSONObject("params").getString("game"));
        assertEquals(3, received(1).getJSONObject("passThrough").getInt("level"));
        JSONObject pay = received(2);
        // PayResult.OK is written as suc; the later tests show CANCEL written as cancel and FAIL
        // as fail.
        assertEquals("suc", pay.getString("result"));
        assertEquals("order1", pay.getString("orderId"));
        assertEquals("新手大礼包", pay.getString("productName"));
        // No count was passed, and the agent sends 1.
        assertEquals(1, pay.getInt("productCount"));
        assertEquals("s1", pay.getJSONObject("params").getString("server"));
        assertEquals("cancel", received(3).getString("result"));
        // The pay params given with the first pay are gone by the second pay, so they applied to
        // one event only.
        assertFalse(received(3).getJSONObject("params").has("server"));
    }

    @Test
    public void eventsKeptWhileTheCollectorIsDownReachItLater() throws Exception {
        // With the collector down, each send fails and the flush keeps the event in storage.
        server.stop();
        SGAgent.onPayEvent(SGAgent.PayResult.FAIL, "njjd", "1.0", "20钻石");
        SGAgent.onEvent(app, "afterFlush");
        // The queue's one worker handles tasks in order, so once afterFlush is stored, the failed
        // pay before it has been handled too.
        Await.until(() -> kept().contains("afterFlush"));
        assertTrue(kept().contains("\"fail\""));

        server = new StandInServer(8765, Paths.get("stubs/standin/settings.json"));
        // The test expects this new pay to make the agent send the kept fail event as well.
        SGAgent.onPayEvent(SGAgent.PayResult.OK, "njjd", "1.0", "20钻石");
        Await.until(() -> server.events.toString().contains("\"result\":\"fail\"")
                && server.events.toString().contains("\"result\":\"suc\""));
        // Once the collector has taken everything, the kept array is rewritten as empty.
        Await.until(() -> kept().equals("[]"));
    }

    @Test
    public void loginEventAndClearActInDebugModeOnly() throws Exception {
        // Ignored while debug is off, so only the login from init and this pay reach the
        // collector, which makes two events.
        SGAgent.onLoginEvent();
        SGAgent.onPayEvent(SGAgent.PayResult.OK, "njjd", "1.0", "20钻石");
        Await.until(() -> server.events.size() == 2);

        final List<Object> sent = new ArrayList<Object>();
        // With debug on, each sent event's JSON reaches this handler as msg.obj; the handler runs
        // on the main looper, so the test idles the looper before reading sent.
        SGAgent.setDebugEable(true, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.obj);
            }
        });
        SGAgent.onLoginEvent();
        Await.until(() -> server.events.size() == 3);
        assertEquals("login", received(2).getString("event"));
        shadowOf(Looper.getMainLooper()).idle();
        // The message carries the same JSON string that the collector received.
        assertEquals(server.events.get(2), sent.get(0));

        server.stop();
        SGAgent.onEvent(app, "cleared");
        Await.until(() -> kept().contains("cleared"));
        // clear does nothing while debug is off, so the stored event survives; with debug on,
        // clear wipes the preferences and the key reads as absent.
        SGAgent.setDebugEable(false);
        SGAgent.clear(app);
        assertTrue(kept().contains("cleared"));
        SGAgent.setDebugEable(true);
        SGAgent.clear(app);
        assertEquals("", kept());
    }
}
