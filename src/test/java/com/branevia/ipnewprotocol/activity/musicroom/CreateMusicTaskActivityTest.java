/*
 * Walks the music-task creation flow from the music room. CreateMusicTaskActivity takes the name
 * and priority, WebPlayConfigurationActivity the songs and play mode, and TerminalSelectActivity
 * the terminals, after which the task is read from the server. Values are entered through tapLater
 * and typeAndFinish on shared editing screens. Results come back as Gson objects from serverTask
 * or serverTaskNow, with ID lists ending in a comma. The tests cover a full creation, name and
 * priority refusals, search and shuffle with the required choices, and a name taken by another
 * console just before the final confirm.
 */
package com.branevia.ipnewprotocol.activity.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomAppTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Creating a music task from the server's songs. */
public class CreateMusicTaskActivityTest extends MusicRoomAppTest {

    @Test
    public void newMusicTaskWithChosenSongsAndTerminalReachesTheServerAndTheGrid() {
        View room = openMusicRoom();
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        tapLater(phone.view(R.id.cl_task_name));
        typeAndFinish("Evening");
        // The typed name must show on the form before the flow moves on.
        assertEquals("Evening", ((TextView) phone.view(R.id.tv_task_name)).getText().toString());
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(WebPlayConfigurationActivity.class);
        // Only song2.mp3 is picked, so MusicIDs must hold a single ID.
        phone.tap(waitForRow(phone.view(R.id.rv_song), "song2.mp3"));
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(TerminalSelectActivity.class);
        tickTerminal("Gate");
        confirmTerminalsOfNewTask();

        JsonObject task = serverTask("Evening");
        assertNotNull("task created", task);
        assertEquals("mp3", task.get("TaskType").getAsString());
        // Lists are comma-terminated: song2.mp3 is 8 on the server, so one song gives "8,", and
        // Gate's 102 gives "102,".
        assertEquals("8,", task.get("MusicIDs").getAsString());
        assertEquals("102,", task.get("EndPointIDs").getAsString());
        // No play type was picked in this flow, so list_cycle_mode is what an untouched form
        // sends.
        assertEquals("list_cycle_mode", task.getAsJsonObject("AudioProp").get("play_model").getAsString());
        gridCell("Evening");
    }

    @Test
    public void takenNameAndPriorityOutOfRangeAreRefused() {
        View room = openMusicRoom();
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);

        tapLater(phone.view(R.id.cl_task_name));
        // Bell is an existing task name, so it is refused with a toast and the editor stays open
        // for the retry with Dinner.
        typeAndFinish("Bell");
        assertEquals(phone.app().getString(R.string.music_has_same_song_name), ShadowToast.getTextOfLatestToast());
        typeAndFinish("Dinner");
        waitFor(CreateMusicTaskActivity.class);

        tapLater(phone.view(R.id.cl_level));
        // The hint appends the server's priority for remote tasks in parentheses, 5 here; then 9
        // is refused with level_error_hint and 20 is accepted.
        assertEquals("the server's priority of remote tasks", phone.app().getString(R.string.level_hint) + "(5)",
                ((TextView) phone.view(R.id.text_edit_select_common_hint_text)).getText().toString());
        typeAndFinish("9");
        assertEquals(phone.app().getString(R.string.level_error_hint), ShadowToast.getTextOfLatestToast());
        typeAndFinish("20");
        waitFor(CreateMusicTaskActivity.class);
        assertEquals("Dinner", ((TextView) phone.view(R.id.tv_task_name)).getText().toString());
        assertEquals("20", ((TextView) phone.view(R.id.tv_level)).getText().toString());
    }

    @Test
    public void songFoundBySearchAndShufflePlayGoIntoTheTaskOnceASongAndATerminalAreChosen() {
        View room = openMusicRoom();
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        tapLater(phone.view(R.id.cl_task_name));
        typeAndFinish("Dinner");
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(WebPlayConfigurationActivity.class);
        waitForRow(phone.view(R.id.rv_song), "song1.mp3");
        // Confirming with no song picked is refused with please_choose_song, and the screen stays
        // open.
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.please_choose_song).equals(ShadowToast.getTextOfLatestToast()), WAIT));

        phone.tap(phone.view(R.id.mSearchTv));
        waitFor(MusicSearchActivity.class);
        ((EditText) phone.view(R.id.common_top_bar_view02_edit)).setText("bell");
        phone.tap(waitForRow(phone.view(R.id.mMusicSearchRV), "bell.mp3").findViewById(R.id.cl_song));
        phone.tap(phone.view(R.id.mSureBtn));
        waitFor(WebPlayConfigurationActivity.class);

        tapLater(phone.view(R.id.cl_play_type));
        waitFor(CommonTextSelectActivity.class);
        // The second option of the shared text picker is expected to be shuffle, which tv_play
        // confirms next.
        phone.tap(phone.view(R.id.text_select_common02_text));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(WebPlayConfigurationActivity.class);
        assertEquals(phone.app().getString(R.string.shuffle_playback), ((TextView) phone.view(R.id.tv_play)).getText().toString());
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(TerminalSelectActivity.class);
        // Confirming with no terminal ticked is refused with the select-terminal hint before Hall
        // is ticked.
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        assertEquals(phone.app().getString(R.string.terminal_request_select_terminal_or_group), ShadowToast.getTextOfLatestToast());
        tickTerminal("Hall");
        confirmTerminalsOfNewTask();

        JsonObject task = serverTask("Dinner");
        // bell.mp3 is 9 on the server; song1.mp3 was only waited for, never picked, so it is
        // absent.
        assertEquals("9,", task.get("MusicIDs").getAsString());
        assertEquals("101,", task.get("EndPointIDs").getAsString());
        assertEquals("random_mode", task.getAsJsonObject("AudioProp").get("play_model").getAsString());
    }

    @Test
    public void nameTakenOnAnotherConsoleMeanwhileIsRefusedByTheServer() throws Exception {
        View room = openMusicRoom();
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        tapLater(phone.view(R.id.cl_task_name));
        typeAndFinish("Supper");
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(WebPlayConfigurationActivity.class);
        phone.tap(waitForRow(phone.view(R.id.rv_song), "song1.mp3"));
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(TerminalSelectActivity.class);
        tickTerminal("Gate");
        // The other console creates Supper after the name passed the form's check but before the
        // final confirm, so only the server can refuse it.
        otherConsoleCreates("Supper");

        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.music_has_same_song_name_error)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // The picker stays open, and the server keeps the other console's task on 101, not this
        // console's Gate.
        assertTrue("stays on the picker", phone.top() instanceof TerminalSelectActivity);
        assertEquals("the other console's task", "101,", serverTaskNow("Supper").get("EndPointIDs").getAsString());
    }
}
