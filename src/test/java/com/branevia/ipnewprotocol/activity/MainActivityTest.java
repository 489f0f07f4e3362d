/*
 * Each test logs in to the main screen and then ends the session in one way: the drawer's logout,
 * another operator, deletion of the user, a licence result or a server restart. backAtLogin then
 * checks that the app is back at login with no cached token and no websocket client. Where the
 * server ends the session, the latest toast names the reason. loadedMain idles for a second after
 * login, so the main screen's first requests are answered before the server's state changes.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.widget.CommonDialog;
import com.branevia.ipnewprotocol.widget.OutLoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.BroadcastServerStandIn;

/** Logging out and being logged out, and leaving the app from the main screen. */
public class MainActivityTest extends AppTest {

    @Test
    public void logoutFromTheDrawerReturnsToLogin() {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_out_login_text);
        assertTrue(phone.dialog() instanceof OutLoginDialog);
        phone.tap(phone.dialog().findViewById(R.id.out_login_text));
        backAtLogin();
        // Logging out keeps the saved account name, unlike deletion, which clears it.
        assertEquals("admin", AppDataCache.getInstance().getString("saveAccount"));
    }

    @Test
    public void loginOnAnotherPhoneLogsOut() throws Exception {
        MainActivity main = loadedMain();
        // A second admin session opened once the phone has settled ends the phone's own session,
        // and the phone reports common_user_logined.
        OtherOperator other = new OtherOperator("admin", "admin123", true);
        backAtLogin();
        assertEquals(main.getString(R.string.common_user_logined), ShadowToast.getTextOfLatestToast());
        other.close();
    }

    @Test
    public void deletedUserIsLoggedOut() {
        MainActivity main = loadedMain();
        // Removing the user on the server ends the phone's session and also clears the saved
        // account name.
        server.deleteUser("admin");
        backAtLogin();
        assertEquals(main.getString(R.string.login_user_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppDataCache.getInstance().getString("saveAccount"));
    }

    @Test
    public void licenceErrorLogsOut() {
        MainActivity main = loadedMain();
        // A register result of 605 is reported as login_over_time.
        server.setRegisterResult(605);
        backAtLogin();
        assertEquals(main.getString(R.string.login_over_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionLostOnServerRestartLogsOut() throws Exception {
        MainActivity main = login();
        // The server is stopped and started again on the same data file and ports, so the session
        // is lost, and the phone is told its user was modified.
        server.stop();
        phone.idle(1000);
        // server is reassigned, so any later use of it reaches the running instance.
        server = BroadcastServerStandIn.start(BroadcastServerStandIn.DEFAULT_DATA_FILE,
                BroadcastServerStandIn.WS_PORT, BroadcastServerStandIn.UDP_PORT);
        backAtLogin();
        assertEquals(main.getString(R.string.login_user_modified), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksThenLeavesTheApp() {
        MainActivity main = login();
        // The key event is dispatched straight to the activity, and step runs the handler's posted
        // work before the dialog is read.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        phone.step();
        assertTrue(phone.dialog() instanceof CommonDialog);
        assertEquals(main.getString(R.string.common_sure_out),
                ((TextView) phone.dialog().findViewById(R.id.custom_okcancel_dialog_content)).getText().toString());
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));
        // Confirming closes every activity and the websocket client, and the server then sees
        // admin go offline.
        assertNull(phone.top());
        assertNull(WebSocketTool.Companion.getMWebSocketClient());
        assertTrue(phone.waitUntil(() -> !server.isOnline("admin"), WAIT));
    }

    /** Logged in, with the main screen's first requests answered. */
    private MainActivity loadedMain() {
        MainActivity main = login();
        phone.idle(1000);
        return main;
    }

    /** The login screen again, without a token and without a connection. */
    private void backAtLogin() {
        waitFor(LoginActivity.class);
        assertEquals("", AppDataCache.getInstance().getString("Token"));
        assertNull(WebSocketTool.Companion.getMWebSocketClient());
    }
}
