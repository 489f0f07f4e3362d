package com.branevia.ipnewprotocol.activity.tts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.util.ButtonUtils;
import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The text broadcast screen reached as the user reaches it: the broadcast room's text tab. */
public abstract class TextBroadcastAppTest extends AppTest {

    /**
     * The screen's double-tap guard (the OCR SDK's ButtonUtils) keeps the time of the last tap in a static field, which
     * outlives the test while Robolectric's clock starts again at the same time: it starts as in a new app process.
     */
    @Before
    public void newDoubleTapGuard() throws ReflectiveOperationException {
        Field lastClickTime = ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Logs in, in the broadcast room picks every online terminal (if asked) and opens the text tab. */
    protected TTSBroadcastActivity openTextBroadcast(boolean pickTerminals) {
        login();
        phone.tap(phone.view(R.id.main_tab_tv_broadcast));
        if (pickTerminals) {
            phone.tap(phone.view(R.id.cl_select_terminal));
            waitFor(TerminalSelectActivity.class);
            ExpandableListView groups = phone.view(R.id.terminal_expandableListView);
            assertTrue("terminal groups listed", phone.waitUntil(() -> groups.getChildCount() > 0, WAIT));
            phone.tap(groups.getChildAt(0).findViewById(R.id.terminal_list_parent_item_cb));
            TextView sure = phone.view(R.id.common_top_bar_vew01_sure_text);
            assertTrue(phone.waitUntil(() -> !sure.getText().toString().endsWith("(0)"), WAIT));
            phone.tap(sure);
            waitFor(MainActivity.class);
        }
        TabLayout tabs = phone.view(R.id.tab_broadcast_type);
        phone.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        TTSBroadcastActivity screen = waitFor(TTSBroadcastActivity.class);
        phone.idle(500); // the engines arrive while the user reads the screen
        return screen;
    }

    /** Taps a button of the text broadcast screen as a user does, a second after the last one (it ignores quicker taps). */
    protected void tapLater(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.tap(view);
    }

    protected EditText input() {
        return phone.view(R.id.et_text_input);
    }

    /** Types the text and presses the keyboard's send key. */
    protected void send(String text) {
        input().setText(text);
        input().onEditorAction(EditorInfo.IME_ACTION_SEND);
        phone.step();
    }

    /** The popup window shown last; fails when none shows. */
    protected PopupWindow popup() {
        PopupWindow popup = shadowOf(phone.app()).getLatestPopupWindow();
        assertTrue("popup shown", popup != null && popup.isShowing());
        return popup;
    }

    protected boolean toast(int text) {
        return phone.app().getString(text).equals(ShadowToast.getTextOfLatestToast());
    }
}
