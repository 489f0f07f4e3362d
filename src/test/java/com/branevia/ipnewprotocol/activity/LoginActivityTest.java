/*
 * Covers the login screen: the terms dialog on first run, the privacy tick required before signing
 * in, remembered credentials and address history, taking over an account in use elsewhere, the
 * forced password change on first login, refusals with their reasons, and empty fields that are
 * never sent. After each submit the outcome is read from the top activity, the latest toast,
 * values cached in AppDataCache and the test server's online state. refused holds the shared
 * checks for a rejected login; tapLink taps a link inside styled text.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.widget.CommonDialog;
import com.branevia.ipnewprotocol.widget.PrivacyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The terms on first run, and logging in to the server. */
public class LoginActivityTest extends AppTest {

    @Test
    public void loginWithAddressAccountAndPasswordOpensMain() {
        login();
        // The cached host carries port 51330 after the address.
        assertEquals("127.0.0.1:51330", AppDataCache.getInstance().getString("hostIp"));
        assertEquals("admin", AppDataCache.getInstance().getString("saveAccount"));
    }

    @Test
    public void firstRunShowsTheTermsAndLoginWaitsForTheTick() {
        // With isFirstEnter set to true, the terms dialog is showing as soon as the screen starts.
        phone.launch(LoginActivity.class, new Intent(phone.app(), LoginActivity.class).putExtra("isFirstEnter", true));
        Dialog privacy = phone.dialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        // The link sits inside the dialog's message text, so tapLink finds it by position and
        // fires its span.
        tapLink(privacy.findViewById(R.id.tv_dialog_alert), "《User Agreement》");
        assertTrue(phone.top() instanceof PolicyAndProtocolActivity);
        assertEquals("file:android_asset/userProtocol.html", shadowOf((WebView) phone.view(R.id.webView)).getLastLoadedUrl());
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        assertTrue(phone.top() instanceof LoginActivity);

        // Confirming the dialog records acceptance under isReadingPolicy; the privacy checkbox on
        // the form is separate and stays unticked.
        phone.tap(privacy.findViewById(R.id.bt_dialog_confirm));
        assertTrue(AppDataCache.getInstance().getBoolean("isReadingPolicy"));

        ((EditText) phone.view(R.id.et_ip_address)).setText("127.0.0.1");
        ((EditText) phone.view(R.id.et_account)).setText("admin");
        ((EditText) phone.view(R.id.et_password)).setText("admin123");
        assertFalse(((CheckBox) phone.view(R.id.cb_privacy_agree)).isChecked());
        phone.tap(phone.view(R.id.btn_sign_in_button));
        // The refusal toast is checked against this literal text, not a resource.
        assertEquals("需先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // A second's wait gives any request time to arrive, so the server not seeing admin online
        // shows that nothing was sent.
        phone.idle(1000);
        assertFalse(server.isOnline("admin"));

        tapLink(phone.view(R.id.privacy_text), "Privacy Policy");
        assertEquals("file:android_asset/privacyPolicy.html", shadowOf((WebView) phone.view(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void refusingTheTermsTwiceLeaves() {
        LoginActivity login = phone.launch(LoginActivity.class, null);
        // Cancelling the terms once brings up a reminder dialog instead of closing the screen.
        phone.tap(phone.dialog().findViewById(R.id.bt_dialog_cancel));
        Dialog reminder = phone.dialog();
        assertEquals(login.getString(R.string.dialog_reminder), ((TextView) reminder.findViewById(R.id.tv_dialog_alert)).getText().toString());
        phone.tap(reminder.findViewById(R.id.bt_dialog_cancel));
        // A second cancel finishes the activity, and acceptance is never recorded.
        assertTrue(login.isFinishing());
        assertFalse(AppDataCache.getInstance().getBoolean("isReadingPolicy"));
    }

    @Test
    public void rememberedPasswordAndSavedAddressFillTheNextLogin() {
        openLogin();
        ((CheckBox) phone.view(R.id.cb_psw_agree)).setChecked(true);
        typeLogin("127.0.0.1", "admin", "admin123");
        waitFor(MainActivity.class);
        // finishAll closes every activity, and the wait makes sure the server has dropped admin
        // before the login screen opens again.
        phone.finishAll();
        assertTrue(phone.waitUntil(() -> !server.isOnline("admin"), WAIT));

        openLogin();
        assertEquals("admin", ((EditText) phone.view(R.id.et_account)).getText().toString());
        assertEquals("admin123", ((EditText) phone.view(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) phone.view(R.id.cb_psw_agree)).isChecked());
        EditText address = phone.view(R.id.et_ip_address);
        // Clearing the address first makes the choice from the drop-down show up as a change in
        // the field.
        address.setText("");
        phone.tap(phone.view(R.id.iv_ip_address_lists_select));
        // The drop-down is the latest popup window recorded by the application shadow.
        PopupWindow dropDown = shadowOf(phone.app()).getLatestPopupWindow();
        assertTrue(dropDown.isShowing());
        ListView addresses = (ListView) dropDown.getContentView();
        assertEquals("127.0.0.1", addresses.getAdapter().getItem(0));
        addresses.performItemClick(addresses.getAdapter().getView(0, null, addresses), 0, 0);
        // step runs the work posted by the item click before the field is read.
        phone.step();
        assertEquals("127.0.0.1", address.getText().toString());
        ((CheckBox) phone.view(R.id.cb_privacy_agree)).setChecked(true);
        phone.tap(phone.view(R.id.btn_sign_in_button));
        waitFor(MainActivity.class);
    }

    @Test
    public void accountInUseElsewhereIsTakenOverAfterAsking() throws Exception {
        // OtherOperator is given admin's credentials before the phone logs in; got later reports
        // whether it received user_force_logout.
        OtherOperator other = new OtherOperator("admin", "admin123");
        LoginActivity login = openLogin();
        typeLogin("127.0.0.1", "admin", "admin123");
        // The phone asks before taking the account over, through a CommonDialog that appears
        // asynchronously.
        assertTrue(phone.waitUntil(() -> phone.dialog() instanceof CommonDialog && phone.dialog().isShowing(), WAIT));
        assertEquals(login.getString(R.string.login_mandatory_login),
                ((TextView) phone.dialog().findViewById(R.id.custom_okcancel_dialog_content)).getText().toString());
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));
        waitFor(MainActivity.class);
        assertTrue(other.got("user_force_logout"));
        other.close();
    }

    @Test
    public void firstLoginLeadsToThePasswordChange() {
        openLogin();
        typeLogin("127.0.0.1", "operator", "operator1");
        // operator with operator1 is sent to the password change instead of the main screen, and
        // no token is cached.
        waitFor(ChangePasswordActivity.class);
        assertEquals("", AppDataCache.getInstance().getString("Token"));
    }

    @Test
    public void refusedLoginsSayWhyAndMayBeTriedAgain() {
        openLogin();
        refused("127.0.0.1", "admin", "wrong-password", R.string.login_user_password_error);
        refused("127.0.0.2", "admin", "admin123", R.string.login_failed_connect_to_server);
        // The server answers the register check with 601, shown as login_no_encrypt_dog; setting
        // it back to 200 lets the last login through.
        server.setRegisterResult(601);
        refused("127.0.0.1", "admin", "admin123", R.string.login_no_encrypt_dog);
        server.setRegisterResult(200);
        typeLogin("127.0.0.1", "admin", "admin123");
        waitFor(MainActivity.class);
    }

    @Test
    public void emptyAddressOrAccountIsNotSent() {
        LoginActivity login = openLogin();
        typeLogin("", "admin", "admin123");
        assertEquals(login.getString(R.string.login_input_ip_is_empty), ShadowToast.getTextOfLatestToast());
        typeLogin("127.0.0.1", "", "admin123");
        assertEquals(login.getString(R.string.login_input_account), ShadowToast.getTextOfLatestToast());
        // No websocket client exists after either attempt, so nothing was sent.
        assertNull(WebSocketTool.Companion.getMWebSocketClient());
    }

    /** A login the app refuses with this message, staying on the login screen without a token. */
    private void refused(String ip, String account, String password, int message) {
        typeLogin(ip, account, password);
        // The message is looked up through the top activity, so it matches the app's current
        // resources.
        String text = phone.top().getString(message);
        // The expected text doubles as the assertion's failure message.
        assertTrue(text, phone.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("", AppDataCache.getInstance().getString("Token"));
    }

    /** Taps the link over this part of a text (its ClickableSpan). */
    private void tapLink(TextView text, String link) {
        // Spans are searched over the link's range of characters, and the first ClickableSpan
        // there is clicked directly, as a tap on it would be.
        int start = text.getText().toString().indexOf(link);
        ((Spanned) text.getText()).getSpans(start, start + link.length(), ClickableSpan.class)[0].onClick(text);
        // step runs the work the click posted, such as starting the next activity.
        phone.step();
    }
}
