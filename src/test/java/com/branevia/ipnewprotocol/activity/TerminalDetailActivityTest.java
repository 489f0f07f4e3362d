/*
 * Tests the terminal detail screen against AppTest's server. Each test logs in and opens a
 * terminal by name through openTerminal, then checks the screen's fields and controls. Volume is
 * checked on both sides: serverVolume reads the server's copy, and the seek bar and its label give
 * the screen's copy. Status changes pushed from the server are expected to toggle the bar's
 * enabled state while the screen stays open.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.google.gson.JsonElement;

import org.junit.Test;

/** A terminal's detail screen and its volume. */
public class TerminalDetailActivityTest extends AppTest {


    @Test
    public void volumeBarSetsTheTerminalsVolumeOnTheServer() {
        login();
        openTerminal("Hall");
        assertEquals("127.0.0.101", text(R.id.terminal_detail_service));
        SeekBar bar = phone.view(R.id.terminal_detail_volume_sb);
        // Hall's volume is expected to be 60 before any change.
        assertEquals(60, bar.getProgress());

        drag(bar, 35);
        // The server's value is awaited before the UI is checked, so a bar that moved without
        // reaching the server fails here.
        assertTrue("server volume set", phone.waitUntil(() -> serverVolume(101) == 35, WAIT));
        assertEquals(35, bar.getProgress());
        assertEquals("35", text(R.id.terminal_detail_volume_progress));
    }

    @Test
    public void statusPushesRefreshTheOpenDetail() {
        login();
        openTerminal("Hall");
        SeekBar bar = phone.view(R.id.terminal_detail_volume_sb);

        // Status 0 is pushed for endpoint 101, and the already open bar must turn disabled without
        // reopening the screen.
        server.setTerminalStatus(101, 0);
        assertTrue("offline: no volume", phone.waitUntil(() -> !bar.isEnabled(), WAIT));

        server.setTerminalStatus(101, 1);
        assertTrue("online again", phone.waitUntil(bar::isEnabled, WAIT));
    }

    @Test
    public void offlineTerminalOpensWithoutVolumeOrBroadcast() {
        login();
        openTerminal("Yard");
        // Yard opens with both the volume bar and the broadcast button refusing input.
        assertFalse(phone.view(R.id.terminal_detail_volume_sb).isEnabled());
        assertFalse(phone.view(R.id.terminal_detail_bottom_broadcast).isClickable());
    }

    /**
     * Linear scan of the server's terminals by EndpointID; when no terminal has that ID it returns
     * -1, which the wait for 35 simply treats as not yet reached.
     */
    private long serverVolume(long endpointId) {
        for (JsonElement e : server.terminals()) {
            if (e.getAsJsonObject().get("EndpointID").getAsLong() == endpointId) {
                return e.getAsJsonObject().get("Volume").getAsLong();
            }
        }
        return -1;
    }

    private String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Taps the terminal's row in the terminal list (tab 0) and waits for its detail screen. */
    private TerminalDetailActivity openTerminal(String name) {
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        // The adapter is set asynchronously, so the rows cannot be read before this wait.
        assertTrue("terminal list loaded", phone.waitUntil(() -> list.getExpandableListAdapter() != null, WAIT));
        // Every group is expanded so that child rows get flat list positions, and step() lets the
        // list lay them out.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            list.expandGroup(g);
        }
        phone.step();
        // Flat positions also include group rows, so only TerminalBean rows are compared by name.
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof TerminalBean && name.equals(((TerminalBean) row).getEndpointName())) {
                // getChildAt indexes visible children only, hence the subtraction of the first
                // visible position.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                TerminalDetailActivity detail = waitFor(TerminalDetailActivity.class);
                assertEquals(name, text(R.id.terminal_detail_name));
                return detail;
            }
        }
        // Reached when no row carries the name.
        throw new AssertionError("no row " + name);
    }
}
