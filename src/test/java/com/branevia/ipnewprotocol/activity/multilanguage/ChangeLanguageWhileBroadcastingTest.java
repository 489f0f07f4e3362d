/*
 * Starts a room broadcast from the broadcast tab, then tries to switch language while it runs.
 * startRoomBroadcast picks the terminal in TerminalSelectActivity, returns to MainActivity and
 * taps the room's broadcast button. The test waits for the server task and the success toast
 * before opening the drawer from the room's top bar. Choosing Chinese must raise an OK/cancel
 * dialog with the change-language hint; cancel must leave the stored language unchanged and the
 * language screen on top.
 */
package com.branevia.ipnewprotocol.activity.multilanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branevia.ipnewprotocol.LiveAudioTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.fragment.BroadcastFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The language change's rule: while a broadcast runs, the new language waits for the person's confirmation. */
public class ChangeLanguageWhileBroadcastingTest extends LiveAudioTest {

    @Test
    public void whileTheRoomBroadcastsTheChangeAsksFirstAndCancelKeepsTheLanguage() {
        MainActivity main = login();
        grantMicrophone();
        View room = startRoomBroadcast(main, "Hall");
        waitForTaskOn(101);
        // The success toast is awaited as well as the server task, so that the room has taken up
        // its broadcasting state before the drawer opens.
        assertTrue("the room shows its broadcast", phone.waitUntil(() -> main.getString(R.string.terminal_request_start_broadcast_success)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));

        // The avatar is looked up inside the room fragment's view and not through phone.view.
        openDrawerItem(room.findViewById(R.id.common_top_bar_avatar_image), R.id.barView_personality_language);
        ChangeLanguageActivity screen = waitFor(ChangeLanguageActivity.class);
        phone.tap(phone.view(R.id.tv_chinese));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        Dialog confirm = phone.dialog();
        assertTrue(confirm.isShowing());
        assertEquals(screen.getString(R.string.common_change_language_hint),
                ((TextView) confirm.findViewById(R.id.custom_okcancel_dialog_content)).getText().toString());

        phone.tap(confirm.findViewById(R.id.custom_cancel_dialog_confirm));
        assertFalse(confirm.isShowing());
        // The multi_language entry must still equal the value it had before the attempt.
        assertEquals("", AppDataCache.getInstance().getString("multi_language"));
        assertTrue(phone.top() == screen);
    }

    /** On tab 2, picks the terminal for the broadcast room and taps the room's broadcast button. */
    private View startRoomBroadcast(MainActivity main, String terminal) {
        phone.tap(phone.view(R.id.main_tab_tv_broadcast));
        View room = fragmentView(main, BroadcastFragment.class);
        // The fragment's view may not be built yet when the tab is tapped, hence the wait for its
        // select-terminal row.
        assertTrue(phone.waitUntil(() -> room.findViewById(R.id.cl_select_terminal) != null, WAIT));
        phone.tap(room.findViewById(R.id.cl_select_terminal));
        waitFor(TerminalSelectActivity.class);
        assertTrue(phone.waitUntil(() -> phone.top().findViewById(R.id.terminal_expandableListView) != null, WAIT));
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        // Waits for a non-empty adapter; only group 0 is expanded, so the terminal has to be in
        // the first group.
        assertTrue(phone.waitUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0, WAIT));
        list.expandGroup(0);
        phone.idle(200);
        // Scans laid-out children only and taps every child whose name matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.terminal_list_child_item_name_text);
            if (name != null && name.getText().toString().equals(terminal)) phone.tap(list.getChildAt(i));
        }
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(MainActivity.class);
        // The room view captured before the picker opened is reused here, after the return to
        // MainActivity.
        phone.tap(room.findViewById(R.id.include_broadcast_state_btn));
        return room;
    }

    /**
     * Returns the view of the first attached fragment of the given type, which Fragment.getView
     * may give as null, and throws AssertionError when no fragment of that type is attached.
     */
    private static View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
