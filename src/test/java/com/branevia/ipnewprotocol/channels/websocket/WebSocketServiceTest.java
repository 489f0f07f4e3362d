/*
 * Tests that the app's WebSocket connection to the test server recovers from three disruptions:
 * the server dropping all connections, the server no longer answering heartbeats, and the service
 * being stopped while the app is in the background. Each test logs in as admin and uses
 * server.isOnline("admin") as its measure of being connected. It polls with phone.waitUntil
 * instead of sleeping.
 */
package com.branevia.ipnewprotocol.channels.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.cache.AppDataCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The service keeps the connection: heartbeat, reconnect with the same session, restart on coming back to the app. */
public class WebSocketServiceTest extends AppTest {

    @Test
    public void droppedConnectionComesBackWithTheSameSession() {
        MainActivity main = login();
        // A pong time above zero shows the heartbeat loop is already running before anything is
        // disturbed.
        assertTrue("pong to the heartbeat", phone.waitUntil(() -> MyWebSocketClient.Companion.getPongBackHeartbeatTime() > 0, WAIT));
        String token = AppDataCache.getInstance().getString("Token");

        server.dropConnections();
        // Waiting for offline first proves the drop took effect; without it the next wait could
        // pass on the old connection.
        assertTrue(phone.waitUntil(() -> !server.isOnline("admin"), WAIT));
        assertTrue("c2ls_reconnect_net", phone.waitUntil(() -> server.isOnline("admin"), WAIT));
        assertEquals(token, AppDataCache.getInstance().getString("Token"));
        // The success toast is the user-visible sign of the reconnect, and the next line checks
        // the user stayed on the main screen.
        assertTrue(phone.waitUntil(() -> main.getString(R.string.common_connect_success).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void heartbeatWithoutPongsReconnects() {
        login();
        assertTrue(phone.waitUntil(() -> MyWebSocketClient.Companion.getPongBackHeartbeatTime() > 0, WAIT));
        server.setPongs(false);
        // The 25 s limit is well above WAIT, which leaves room beyond the pong window for the
        // client to notice and close.
        assertTrue("closed after 15 s without a pong", phone.waitUntil(() -> !server.isOnline("admin"), 25000));
        // Pongs are turned back on before waiting, so the new connection is not closed again.
        server.setPongs(true);
        assertTrue(phone.waitUntil(() -> server.isOnline("admin"), WAIT));
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void serviceStoppedInTheBackgroundRestartsOnReturn() {
        MainActivity main = login();
        Instrumentation phoneSystem = InstrumentationRegistry.getInstrumentation();
        // Pause and then stop, in the order Android uses, so the activity is in the background
        // before its service is stopped.
        phoneSystem.callActivityOnPause(main);
        phoneSystem.callActivityOnStop(main);
        phone.app().stopService(new Intent(phone.app(), WebSocketService.class));
        assertTrue(phone.waitUntil(() -> !server.isOnline("admin"), WAIT));

        // Restart, start and resume in lifecycle order; the test expects this return path to bring
        // the service and the connection back.
        phoneSystem.callActivityOnRestart(main);
        phoneSystem.callActivityOnStart(main);
        phoneSystem.callActivityOnResume(main);
        assertTrue(phone.waitUntil(() -> server.isOnline("admin"), WAIT));
        // Checks the client object held by WebSocketTool is open, not only that the server sees a
        // login.
        assertTrue(WebSocketTool.Companion.getMWebSocketClient().isOpen());
    }
}
