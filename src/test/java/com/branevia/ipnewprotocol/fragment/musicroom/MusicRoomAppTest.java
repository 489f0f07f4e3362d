package com.branevia.ipnewprotocol.fragment.musicroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.activity.musicroom.MusicRoomDetailActivity;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.BroadcastServerStandIn;

/** The music room (tab 1) as the user reaches it, on a phone-sized screen; shared steps of the music room tests. */
@Config(qualifiers = "w360dp-h760dp")
public abstract class MusicRoomAppTest extends AppTest {
    /** The default terminals and songs, with a music task for each case (playable, offline terminal, ending, no terminal) and a text task. */
    private static final String DATA_FILE = "src/test/resources/musicroom/state.json";

    @Before
    public void startMusicRoomServer() throws Exception {
        // A new process: the toast the app shares is made anew on this test's application (tests of a class share the JVM).
        Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        server.stop();
        server = BroadcastServerStandIn.start(DATA_FILE, BroadcastServerStandIn.WS_PORT, BroadcastServerStandIn.UDP_PORT);
    }

    protected MainActivity main;

    /** Logs in, opens tab 1 and waits until its grid shows the server's music tasks. */
    protected View openMusicRoom() {
        main = login();
        phone.tap(phone.view(R.id.main_tab_tv_musicRoom));
        View room = room();
        RecyclerView grid = room.findViewById(R.id.music_room_recyclerView);
        assertTrue("grid loaded", phone.waitUntil(() -> grid.getChildCount() > 0, WAIT));
        return room;
    }

    /** The music room fragment's view (the tabs share view ids, so look inside it). */
    protected View room() {
        return CommonControl.Companion.getInstance(phone.app()).getMusicRoomFragment().getView();
    }

    /** The grid cell of the task with this name, once shown. */
    protected View gridCell(String name) {
        return waitForRow(room().findViewById(R.id.music_room_recyclerView), name);
    }

    /** The shown row (direct child) of a list with a text view that shows this text (a list may number it), or null. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().matches("(\\d+\\.)?\\Q" + text + "\\E")) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the task's icon in the grid and waits for its detail screen. */
    protected MusicRoomDetailActivity openDetail(String name) {
        phone.tap(gridCell(name).findViewById(R.id.music_list_item_image));
        return waitFor(MusicRoomDetailActivity.class);
    }

    /** Opens the task's detail, plays it from its song list and waits until the server runs it. */
    protected void playFromDetail(String name, String firstSong) {
        openDetail(name);
        waitForRow(phone.view(R.id.music_room_song_rv), firstSong);
        tapLater(phone.view(R.id.music_room_song_play_text));
        assertTrue(name + " runs", phone.waitUntil(() -> server.runningTasks().size() == 1
                && phone.view(R.id.music_room_song_pause_iv).isShown(), WAIT));
    }

    /** The shown row of a list with this text, once shown. */
    protected View waitForRow(ViewGroup list, String text) {
        View[] found = new View[1];
        assertTrue("row " + text, phone.waitUntil(() -> (found[0] = row(list, text)) != null, WAIT));
        return found[0];
    }

    /** Taps like a user who waits a moment between taps (the app drops taps within a second). */
    protected void tapLater(View view) {
        phone.idle(1100);
        phone.tap(view);
    }

    /** Types into the single edit screen (name, priority) and confirms. */
    protected void typeAndFinish(String text) {
        ((EditText) phone.view(R.id.text_edit_select_common_edit)).setText(text);
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
    }

    /** The server's value of a task's field, once it equals the expected one (else the last value). */
    protected String serverTaskWith(String name, String field, String expected) {
        String[] value = new String[1];
        phone.waitUntil(() -> {
            JsonObject task = serverTask(name);
            value[0] = task == null ? null : task.get(field).getAsString();
            return expected.equals(value[0]);
        }, WAIT);
        return value[0];
    }

    /** Another operator's console creates a music task (song1 on Hall). */
    protected void otherConsoleCreates(String name) throws Exception {
        JsonObject task = new JsonObject();
        task.addProperty("RemoteID", 0);
        task.addProperty("TaskName", name);
        task.addProperty("TaskType", "mp3");
        task.addProperty("EndPointIDs", "101,");
        task.addProperty("MusicIDs", "7,");
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            other.send("c2ls_create_or_modify_remote_task", task, "ls2c_create_or_modify_remote_task");
        }
    }

    /** Ticks a terminal in the terminal picker's first group (all terminals). */
    protected void tickTerminal(String name) {
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        assertTrue("terminals listed", phone.waitUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0, WAIT));
        list.expandGroup(0);
        phone.step();
        phone.tap(waitForRow(list, name).findViewById(R.id.terminal_list_child_item_all_view_ll));
    }

    /** The server's remote task with this name now, or null. */
    protected JsonObject serverTaskNow(String name) {
        for (JsonElement e : server.remoteTasks()) {
            if (e.getAsJsonObject().get("TaskName").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The server's remote task with this name, once it has one (null after the timeout). */
    protected JsonObject serverTask(String name) {
        JsonObject[] task = new JsonObject[1];
        phone.waitUntil(() -> (task[0] = serverTaskNow(name)) != null, WAIT);
        return task[0];
    }

    /** Confirms the terminals chosen in the picker: the app sends the new task and, on its reply, returns to the main screen. */
    protected MainActivity confirmTerminalsOfNewTask() {
        phone.idle(1100);
        phone.touch(phone.view(R.id.common_top_bar_vew01_sure_text));
        return waitForMainBroughtToFront();
    }

    /**
     * Waits until the app starts MainActivity again and does what Android does for its launchMode singleTask (the
     * phone-host stand-in starts every activity anew): the running MainActivity comes to the front, the screens
     * above it close.
     */
    protected MainActivity waitForMainBroughtToFront() {
        long end = System.currentTimeMillis() + WAIT;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent next = shadowOf(phone.app()).peekNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                started = shadowOf(phone.app()).getNextStartedActivity();
            } else if (next != null) {
                phone.step();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("MainActivity started", started != null);
        while (!(phone.top() instanceof MainActivity)) {
            phone.top().finish();
            phone.step();
        }
        return (MainActivity) phone.top();
    }
}
