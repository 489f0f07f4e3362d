package com.branevia.ipnewprotocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.branevia.ipnewprotocol.activity.TerminalDetailActivity;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Base of the live broadcast and intercom tests: the microphone, the terminal list, the server's tasks. */
public abstract class LiveAudioTest extends AppTest {

    /** The broadcast panels' ripple repeats forever: frames come only as the phone's clock moves. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A new run of the app comes more than 2 s after the last tap of the one before: the app's guard against double taps
     * keeps the last tap in statics and reads the wall clock.
     */
    @Before
    public void aMomentPasses() throws InterruptedException {
        Thread.sleep(2000);
    }


    /** The person allows the microphone (as in the system's permission prompt). */
    protected void grantMicrophone() {
        shadowOf(phone.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /** Stopping is refused for the first 3 s of a task: the phone's clock moves past them. */
    protected void stopAllowed() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        phone.step();
    }

    /** Whether the phone showed this message (a toast). */
    protected boolean toasted(int text) {
        phone.step();
        return ShadowToast.showedToast(phone.app().getString(text));
    }

    /** Waits until the terminal list (tab 0) shows the server's terminals. */
    protected ExpandableListView waitForTerminals() {
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        assertTrue("terminal list loaded", phone.waitUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0, WAIT));
        return list;
    }

    /** Taps the terminal's row in the terminal list (tab 0) and waits for its detail screen. */
    protected TerminalDetailActivity openTerminal(String name) {
        ExpandableListView list = waitForTerminals();
        int[] row = {-1};
        // The groups come before their terminals: wait until the terminal's row is there.
        assertTrue("no row " + name, phone.waitUntil(() -> (row[0] = rowOf(list, name)) >= 0, WAIT));
        list.performItemClick(null, row[0], list.getItemIdAtPosition(row[0]));
        phone.step();
        return waitFor(TerminalDetailActivity.class);
    }

    private int rowOf(ExpandableListView list, String name) {
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            list.expandGroup(g);
        }
        for (int i = 0; i < list.getCount(); i++) {
            long packed = list.getExpandableListPosition(i);
            if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) continue;
            TerminalBean child = (TerminalBean) list.getExpandableListAdapter().getChild(
                    ExpandableListView.getPackedPositionGroup(packed), ExpandableListView.getPackedPositionChild(packed));
            if (name.equals(child.getEndpointName())) return i;
        }
        return -1;
    }

    /** The server's running task that holds this terminal, or null. */
    protected JsonObject taskOn(long endpointId) {
        for (JsonElement e : server.runningTasks()) {
            JsonObject task = e.getAsJsonObject();
            for (JsonElement p : task.getAsJsonArray("EndpointIpList")) {
                if (p.getAsJsonObject().get("EndPointID").getAsLong() == endpointId) {
                    return task;
                }
            }
        }
        return null;
    }

    /** The ID of the task the server runs on this terminal, once it runs. */
    protected String waitForTaskOn(long endpointId) {
        assertTrue("task running on " + endpointId, phone.waitUntil(() -> taskOn(endpointId) != null, WAIT));
        return taskOn(endpointId).get("TaskID").getAsString();
    }

    /** Waits until the task has ended on the server and no more of its frames arrive. */
    protected void assertEnded(String taskId) {
        assertTrue("task " + taskId + " ended", phone.waitUntil(() -> {
            for (JsonElement e : server.runningTasks()) {
                if (e.getAsJsonObject().get("TaskID").getAsString().equals(taskId)) return false;
            }
            return true;
        }, WAIT));
        phone.idle(300);
        int frames = server.frameCount(taskId);
        phone.idle(500);
        assertEquals("no frames after the stop", frames, server.frameCount(taskId));
    }
}
