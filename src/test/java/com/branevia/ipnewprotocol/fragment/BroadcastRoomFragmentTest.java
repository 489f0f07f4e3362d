/*
 * Tests of the live microphone broadcast from the broadcast room tab. Each test logs in, grants
 * the microphone, opens the room with openRoom and ticks terminals with choose. Then start()
 * returns the server's task ID, and the test checks the server (taskOn, frameCount) and the room's
 * state button and selection label. An OtherOperator session, logged in separately, creates
 * conflicts on the server: it stops the task, talks to a terminal or broadcasts to one. Live tasks
 * are ended with stopAllowed before tapping the state button, because a stop tapped right after
 * starting is refused. In these tests terminal 101 is Hall and 102 is Gate.
 */
package com.branevia.ipnewprotocol.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telecom.TelecomManager;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.LiveAudioTest;
import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;

import org.junit.Test;

/** A live microphone broadcast to chosen terminals from the broadcast room (tab 2). */
public class BroadcastRoomFragmentTest extends LiveAudioTest {

    @Test
    public void broadcastToChosenTerminalsWhichChangeWhileLive() {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);
        // More than 20 frames shows audio keeps flowing, not just that one packet arrived.
        assertTrue("frames reach the server", phone.waitUntil(() -> server.frameCount(taskId) > 20, WAIT));

        // Moving the task's seek bar to 35 must reach the server as the task's TaskVolume.
        drag(phone.view(R.id.include_broadcast_task_voice_sb), 35);
        assertTrue("task volume", phone.waitUntil(() -> taskOn(101).get("TaskVolume").getAsInt() == 35, WAIT));

        // choose toggles rows, so naming Gate and Hall ticks Gate and unticks Hall; the same task
        // ID must then run on 102 only.
        choose("Gate", "Hall");
        assertTrue("Gate added, Hall removed", phone.waitUntil(() -> taskOn(101) == null && taskOn(102) != null
                && taskId.equals(taskOn(102).get("TaskID").getAsString()), WAIT));
        // The label counts the chosen terminals: one after the swap.
        assertEquals(phone.app().getString(R.string.terminal_already_selected) + "(1)", text(R.id.include_broadcast_zone_type_text));

        // stopAllowed comes before the tap so the early-stop refusal does not block it.
        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
        assertEquals(phone.app().getString(R.string.terminal_start_broadcast), text(R.id.include_broadcast_state_btn));
    }

    @Test
    public void startIsRefusedWithoutTerminalsAndDuringACall() {
        login();
        grantMicrophone();
        openRoom();
        // No terminal is chosen yet, so start is refused with a toast.
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertTrue(toasted(R.string.terminal_request_select_terminal));

        choose("Hall");
        // The phone-state permission lets the app read the call state, and the telecom shadow then
        // reports a call in progress.
        shadowOf(phone.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelecomManager) phone.app().getSystemService(Context.TELECOM_SERVICE)).setIsInCall(true);
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertTrue(toasted(R.string.phone_calling));
        // The pause gives any start request time to reach the server, so the null check means
        // nothing was sent.
        phone.idle(500);
        assertNull("no task", taskOn(101));
    }

    @Test
    public void stopIsRefusedForThreeSeconds() {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);
        // This tap comes right after start, inside the three seconds, so only the hint toast
        // appears.
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertTrue(toasted(R.string.close_broadcast_3s_hint));
        phone.idle(300);
        // 300 ms later the same task still runs on Hall, so the refused tap changed nothing on the
        // server.
        assertEquals(taskId, taskOn(101).get("TaskID").getAsString());

        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
    }

    @Test
    public void taskStopPushReturnsTheRoomToIdle() throws Exception {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);
        assertTrue(phone.waitUntil(() -> server.frameCount(taskId) > 0, WAIT));

        // try-with-resources closes the second operator's session once it has stopped this app's
        // task.
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            other.stopTask(taskId);
        }
        // The server's stop push must reach this app as a toast and return the room to its start
        // state.
        assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_task_stop), WAIT));
        assertEnded(taskId);
        assertEquals(phone.app().getString(R.string.terminal_start_broadcast), text(R.id.include_broadcast_state_btn));
    }

    @Test
    public void addingABusyTerminalKeepsTheTasksTerminals() throws Exception {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            // The other operator's talk makes Gate busy, so the room's attempt to add it must
            // fail.
            other.talkTo(102);
            choose("Gate");
            assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_update_fail), WAIT));
            // After the failure the label stays at one terminal, and Gate keeps the other
            // operator's task ID "other-102".
            assertEquals(phone.app().getString(R.string.terminal_already_selected) + "(1)", text(R.id.include_broadcast_zone_type_text));
            assertEquals("other-102", taskOn(102).get("TaskID").getAsString());
        }
        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
    }

    @Test
    public void aTerminalsBroadcastButtonJoinsTheLiveRoom() {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);

        // The detail screen's broadcast button adds Gate to the running task instead of starting a
        // new one.
        broadcastFromItsDetailScreen("Gate");
        assertTrue("Gate joins the room's task", phone.waitUntil(() -> taskOn(102) != null
                && taskId.equals(taskOn(102).get("TaskID").getAsString()), WAIT));
        assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_update_success), WAIT));
        assertTrue("room shown", phone.view(R.id.include_broadcast_state_btn).isShown());
        // Hall and Gate are both in the room now, so the label counts two.
        assertEquals(phone.app().getString(R.string.terminal_already_selected) + "(2)", text(R.id.include_broadcast_zone_type_text));

        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
    }

    @Test
    public void aTerminalTheServerRefusesLeavesTheLiveRoomAsItWas() throws Exception {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);

        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            // Gate is already in the other operator's broadcast, so the server refuses to add it
            // to this room.
            other.broadcastTo(102);
            broadcastFromItsDetailScreen("Gate");
            assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_update_fail), WAIT));
            assertEquals(phone.app().getString(R.string.terminal_already_selected) + "(1)", text(R.id.include_broadcast_zone_type_text));
        }
        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
    }

    @Test
    public void intercomIsRefusedWhileTheRoomBroadcasts() {
        login();
        grantMicrophone();
        openRoom();
        choose("Hall");
        String taskId = start(101);

        // Leaves the room with its task still live and tries an intercom to Gate from the
        // terminals tab.
        phone.tap(phone.view(R.id.main_tab_terminal));
        openTerminal("Gate");
        phone.tap(phone.view(R.id.terminal_detail_bottom_intercom));
        assertTrue(toasted(R.string.terminal_has_broadcast_task_not_intercom));
        phone.idle(500);
        // After the refusal toast and a short wait, Gate has no task on the server.
        assertNull(taskOn(102));

        // Returns to the room tab because the state button that stops the task is there.
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        phone.tap(phone.view(R.id.main_tab_tv_broadcast));
        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
    }

    /** Opens the broadcast room tab once the terminals are known. */
    private void openRoom() {
        waitForTerminals();
        phone.tap(phone.view(R.id.main_tab_tv_broadcast));
        // The lookup may find nothing before the room's layout exists, hence the null check before
        // isShown.
        assertTrue("broadcast room", phone.waitUntil(() -> {
            View start = phone.top().findViewById(R.id.include_broadcast_state_btn);
            return start != null && start.isShown();
        }, WAIT));
    }

    /** Opens the terminal picker, taps the named rows (ticking or unticking them) and confirms. */
    private void choose(String... names) {
        View picker = phone.view(R.id.cl_select_terminal);
        // Taps cl_select_terminal when it is visible, otherwise the zone label, so the helper
        // opens the picker whether or not terminals are already chosen.
        phone.tap(picker.isShown() ? picker : phone.view(R.id.include_broadcast_zone_type_text));
        waitFor(TerminalSelectActivity.class);
        TextView sure = phone.view(R.id.common_top_bar_vew01_sure_text);
        // The confirm text ends with ")" once it carries a count, which marks the picker's list as
        // loaded.
        assertTrue("picker shows the room's terminals", phone.waitUntil(() -> sure.getText().toString().endsWith(")"), WAIT));
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        // Group 0 is expanded and a step lets the list lay out, so that child rows exist to
        // search.
        list.expandGroup(0);
        phone.step();
        for (String name : names) {
            // Each tap flips that row's tick, so naming a ticked terminal unticks it.
            phone.tap(row(list, name).findViewById(R.id.terminal_list_child_item_all_view_ll));
        }
        phone.tap(sure);
        waitFor(MainActivity.class);
    }

    /** The terminal's row once the list shows it. */
    private View row(ExpandableListView list, String name) {
        // A one-element array lets the polling lambda hand back the row, since it cannot assign a
        // local.
        View[] found = new View[1];
        assertTrue("row " + name, phone.waitUntil(() -> {
            // Only rows the list has laid out are searched; if several labels match, the last one
            // found wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.terminal_list_child_item_name_text);
                if (label != null && name.contentEquals(label.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, WAIT));
        return found[0];
    }

    /** Taps start; returns the task's ID once the server runs it on the terminal and the room shows it live. */
    private String start(long endpointId) {
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        // The task ID comes from the server first; the room is counted as live only once its
        // button shows the stop text.
        String taskId = waitForTaskOn(endpointId);
        String stop = phone.app().getString(R.string.terminal_stop_broadcast);
        assertTrue("live", phone.waitUntil(() -> stop.equals(text(R.id.include_broadcast_state_btn)), WAIT));
        return taskId;
    }

    private String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Taps the terminal's broadcast button on its detail screen, which hands it to the live room, and waits for the room. */
    private void broadcastFromItsDetailScreen(String name) {
        phone.tap(phone.view(R.id.main_tab_terminal));
        openTerminal(name);
        // The button on the terminal's detail screen hands Gate to the live room, and the app then
        // returns to MainActivity.
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        waitFor(MainActivity.class);
    }
}
