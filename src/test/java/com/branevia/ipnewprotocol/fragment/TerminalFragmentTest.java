/*
 * Tests of the terminals tab that reduce its expandable list to one string with shownList and
 * compare it with expected strings. The cases cover server pushes (status change, deletion), a
 * group move that appears only after pull-to-refresh, and the status filter. waitForList polls
 * until the string matches, then asserts, so a failure reports the string actually shown. filter
 * and pullDown drive the top-bar dropdown and the refresh layout much as a user would.
 */
package com.branevia.ipnewprotocol.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The terminals tab, by group with live status, and its status filter. */
public class TerminalFragmentTest extends AppTest {


    /**
     * Groups are joined by " | ", and each is "name online/shown:" followed by its terminals. For
     * example, "Outdoor 0/1: Yard(off)" means one terminal, offline. Frozen Storeroom still counts
     * toward Ungrouped's 2 online.
     */
    private static final String LOADED = "Building A 3/3: Office Gate Hall | Outdoor 0/1: Yard(off) | Ungrouped 2/2: Storeroom(frozen) Pickup";

    @Test
    public void terminalsShowByGroupAndFollowTheServersPushes() {
        login();
        waitForList(LOADED);

        // Status 1 for 104 brings Yard online: Outdoor goes from 0/1 to 1/1 and the mark
        // disappears.
        server.setTerminalStatus(104, 1);
        waitForList("Building A 3/3: Office Gate Hall | Outdoor 1/1: Yard | Ungrouped 2/2: Storeroom(frozen) Pickup");

        // Deleting 102 removes Gate, and Building A drops to 2/2.
        server.deleteTerminal(102);
        waitForList("Building A 2/2: Office Hall | Outdoor 1/1: Yard | Ungrouped 2/2: Storeroom(frozen) Pickup");
    }

    @Test
    public void groupChangeFromTheServerShowsAfterPullToRefresh() {
        login();
        waitForList(LOADED);
        // The move changes nothing shown yet; only the second pull makes it appear.
        server.moveTerminal(104, 1);

        // Without a network the pull says so and ends, so that a later pull refreshes.
        ConnectivityManager network = (ConnectivityManager) phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored at the end of the offline step.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        SmartRefreshLayout layout = phone.view(R.id.terminal_smartRefreshLayout);
        pullDown(layout);
        // With no active network the pull gives the network-failure toast and must not stay
        // refreshing.
        assertEquals(phone.app().getString(R.string.common_network_connect_fail), ShadowToast.getTextOfLatestToast());
        assertTrue("the header is idle again", phone.waitUntil(() -> layout.getState() == RefreshState.None, WAIT));
        shadowOf(network).setActiveNetworkInfo(connected);

        pullDown(layout);
        // Yard now sits in Building A as 3 online of 4, and Outdoor stays listed with 0/0.
        waitForList("Building A 3/4: Office Gate Hall Yard(off) | Outdoor 0/0: | Ungrouped 2/2: Storeroom(frozen) Pickup");
    }

    @Test
    public void eachFilterShowsItsStatusAndCancelShowsAllAgain() {
        login();
        // Status 2 marks Hall busy, and Hall still counts online in Building A's 3/3.
        server.setTerminalStatus(101, 2);
        waitForList("Building A 3/3: Office Gate Hall(busy) | Outdoor 0/1: Yard(off) | Ungrouped 2/2: Storeroom(frozen) Pickup");

        filter("Online");
        // The filtered lists come back in a different order from LOADED, and frozen Storeroom
        // appears under Online.
        waitForList("Building A 2/2: Gate Office | Outdoor 0/0: | Ungrouped 2/2: Pickup Storeroom(frozen)");
        filter("Busy");
        waitForList("Building A 1/1: Hall(busy) | Outdoor 0/0: | Ungrouped 0/0:");
        filter("Frozen");
        waitForList("Building A 0/0: | Outdoor 0/0: | Ungrouped 1/1: Storeroom(frozen)");
        filter("All");
        // All shows every terminal again but keeps the order the filters produced.
        waitForList("Building A 3/3: Hall(busy) Gate Office | Outdoor 0/1: Yard(off) | Ungrouped 2/2: Pickup Storeroom(frozen)");

        filter("Offline");
        waitForList("Building A 0/0: | Outdoor 0/1: Yard(off) | Ungrouped 0/0:");
        // In choose mode this button reads Cancel; tapping it clears the Offline filter and shows
        // all terminals.
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitForList("Building A 3/3: Hall(busy) Gate Office | Outdoor 0/1: Yard(off) | Ungrouped 2/2: Pickup Storeroom(frozen)");
    }

    /** Opens the status dropdown (entering choose mode first if needed) and picks the label. */
    private void filter(String label) {
        View box = phone.view(R.id.common_top_bar_view02_edit);
        // The dropdown only opens in choose mode, so the mode is entered first unless the button
        // already reads Cancel.
        if (!"Cancel".contentEquals(((android.widget.TextView) phone.view(R.id.common_top_bar_vew01_sure_text)).getText())) {
            phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        }
        phone.tap(box);
        // The dropdown is a popup window, so its list is reached through the latest popup and not
        // the activity's views.
        ListView options = shadowOf(phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popupWindow);
        for (int i = 0; i < options.getCount(); i++) {
            if (label.equals(options.getItemAtPosition(i))) {
                // Uses the laid-out child at i, so every option must be visible in the popup.
                options.performItemClick(options.getChildAt(i), i, i);
                phone.step();
                return;
            }
        }
        // A label that is not offered fails the test instead of silently leaving the filter
        // unchanged.
        throw new AssertionError("no filter " + label);
    }

    /** Drags the list down past the refresh header and lets go, as a finger would. */
    private void pullDown(View layout) {
        // Every event shares down time t, with moves 50 ms apart and the release at t+250, 100 ms
        // after the last move.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger travels from y=20 to 600, a 580-pixel drag.
        float[] ys = {20, 60, 200, 600};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        phone.step();
    }

    private void waitForList(String expected) {
        // The result of waitUntil is ignored on purpose; the assert that follows reports the
        // string shown when the wait ran out.
        phone.waitUntil(() -> expected.equals(shownList()), WAIT);
        assertEquals(expected, shownList());
    }

    /** The groups as shown: name, online/all, then the terminals in order, marked when not plainly online. */
    private String shownList() {
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // No adapter yet yields "", so waitForList keeps polling until data arrives.
        if (adapter == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            GroupArrayBean group = (GroupArrayBean) adapter.getGroup(g);
            sb.append(g == 0 ? "" : " | ").append(group.getGroupName()).append(' ')
                    .append(group.getGroupOnlineNum()).append('/').append(adapter.getChildrenCount(g)).append(':');
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                TerminalBean t = (TerminalBean) adapter.getChild(g, c);
                sb.append(' ').append(t.getEndpointName());
                // Frozen takes precedence over status; only status 0 (off) and status 2 (busy) are
                // marked.
                if (t.getDisableFlag() == 1) sb.append("(frozen)");
                else if (t.getStatus() == 0) sb.append("(off)");
                else if (t.getStatus() == 2) sb.append("(busy)");
            }
        }
        return sb.toString();
    }
}
