package com.branevia.ipnewprotocol;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.branevia.ipnewprotocol.activity.LoginActivity;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.CommonControl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.PhoneHost;
import standin.server.BroadcastServerStandIn;

/** The app on the phone-host stand-in, against the broadcast-server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final long WAIT = 10000;
    protected final PhoneHost phone = new PhoneHost();
    protected BroadcastServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // The main tabs' fragments are kept by a singleton that only a logout clears; each test's app starts anew.
        CommonControl.Companion.getInstance(phone.app()).fragmentSetNull();
        server = BroadcastServerStandIn.start(BroadcastServerStandIn.DEFAULT_DATA_FILE,
                BroadcastServerStandIn.WS_PORT, BroadcastServerStandIn.UDP_PORT);
    }

    @After
    public void stopAll() throws Exception {
        phone.finishAll();
        server.stop();
    }

    /** Opens the login screen past the first run and the privacy prompt, as a returning user sees it. */
    protected LoginActivity openLogin() {
        AppDataCache.getInstance().putBoolean("isFirstEnter", true);
        AppDataCache.getInstance().putBoolean("isReadingPolicy", true);
        return phone.launch(LoginActivity.class, null);
    }

    /** Types the server address, account and password, ticks the agreement and taps sign in. */
    protected void typeLogin(String ip, String account, String password) {
        ((EditText) phone.view(R.id.et_ip_address)).setText(ip);
        ((EditText) phone.view(R.id.et_account)).setText(account);
        ((EditText) phone.view(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) phone.view(R.id.cb_privacy_agree)).setChecked(true);
        phone.tap(phone.view(R.id.btn_sign_in_button));
    }

    /** Logs in as admin and waits for the main screen. */
    protected MainActivity login() {
        openLogin();
        typeLogin("127.0.0.1", "admin", "admin123");
        assertTrue("main screen after login", phone.waitUntil(() -> phone.top() instanceof MainActivity, WAIT));
        return (MainActivity) phone.top();
    }

    /** Once the drawer is closed, taps the avatar and, once the drawer has slid open, its item. */
    protected void openDrawerItem(View avatar, int item) {
        waitForDrawerClosed();
        phone.tap(avatar);
        DrawerLayout drawers = phone.view(R.id.base_all_drawer);
        assertTrue(phone.waitUntil(() -> drawers.isDrawerOpen(phone.view(R.id.barView_layout_ll)), WAIT));
        phone.tap(phone.view(item));
    }

    /** Waits until the main screen's drawer is closed: after an item it closes as the item's screen opens. */
    protected void waitForDrawerClosed() {
        DrawerLayout drawers = phone.view(R.id.base_all_drawer);
        assertTrue("drawer closed", phone.waitUntil(() -> !drawers.isDrawerVisible(phone.view(R.id.barView_layout_ll)), WAIT));
    }

    /** Presses the bar's thumb, slides it to the value and lets go, as a finger would. */
    protected void drag(SeekBar bar, int value) {
        float left = bar.getPaddingLeft();
        float width = bar.getWidth() - left - bar.getPaddingRight();
        float from = left + width * bar.getProgress() / bar.getMax();
        float to = left + width * value / bar.getMax();
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, to, y, 0));
        phone.step();
    }

    protected <T extends Activity> T waitFor(Class<T> screen) {
        assertTrue(screen.getSimpleName() + " shown", phone.waitUntil(() -> screen.isInstance(phone.top()), WAIT));
        return screen.cast(phone.top());
    }
}
