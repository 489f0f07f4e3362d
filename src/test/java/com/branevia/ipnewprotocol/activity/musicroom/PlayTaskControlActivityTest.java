/*
 * Drives the running-task screen on a simulated phone against a test server. Each test starts a
 * task from the music room, or starts none, then opens the screen from the main tab's music icon.
 * It then compares the rows of the task list with what the server reports as running. The first
 * test sets the volume and then stops the same task, so its stop step relies on the volume step
 * leaving exactly one task on the server. chooseType serves the filter test and works through the
 * popup picker that the type selector opens.
 */
package com.branevia.ipnewprotocol.activity.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomAppTest;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.kennyc.view.MultiStateView;

import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The screen of all running tasks, opened from the rotating music icon. */
public class PlayTaskControlActivityTest extends MusicRoomAppTest {

    @Test
    public void runningTaskIsListedAndItsVolumeSetAndItStops() {
        openMusicRoom();
        playFromDetail("Morning music", "song1.mp3");
        // Going back from the music room detail returns to the main screen, where the music icon
        // lives.
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        waitFor(MainActivity.class);

        tapLater(phone.view(R.id.main_tab_iv_music));
        waitFor(PlayTaskControlActivity.class);
        RecyclerView tasks = phone.view(R.id.mSongTaskRv);
        waitForRow(tasks, "Morning music");

        // Here the top bar's sure text opens the volume control; the empty-list test expects it to
        // be disabled when nothing runs.
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        SeekBar volume = phone.view(R.id.mVolumeSeekBar);
        volume.setProgress(30);
        // setProgress alone does not call onStopTrackingTouch, so the listener's stop-tracking
        // callback is invoked by hand, as the end of a drag would.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // Checking the size first keeps get(0) safe; the server must report the single task with
        // TaskVolume 30.
        assertTrue("volume set", phone.waitUntil(() -> server.runningTasks().size() == 1
                && server.runningTasks().get(0).getAsJsonObject().get("TaskVolume").getAsInt() == 30, WAIT));
        phone.tap(phone.view(R.id.volume_layout));

        phone.tap(phone.view(R.id.tvStopTask));
        assertTrue("task stopped", phone.waitUntil(() -> server.runningTasks().size() == 0, WAIT));
        // The row must leave the list, and the stop bar must hide once no task remains.
        assertTrue("list empty", phone.waitUntil(() -> row(tasks, "Morning music") == null
                && !phone.view(R.id.rlStopTask).isShown(), WAIT));
    }

    @Test
    public void everyRunningTaskIsListedFilteredByTypeAndAMusicTaskOpensItsDetail() throws Exception {
        openMusicRoom();
        playFromDetail("Morning music", "song1.mp3");
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        // A second operator signed in through try-with-resources, so its session closes even when
        // an assertion fails.
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            other.broadcastTo(103);
            tapLater(phone.view(R.id.main_tab_iv_music));
            waitFor(PlayTaskControlActivity.class);
            RecyclerView tasks = phone.view(R.id.mSongTaskRv);
            waitForRow(tasks, "Morning music");
            waitForRow(tasks, "Mobile broadcast");

            // With the IP broadcast type chosen, only the other operator's broadcast may stay
            // listed.
            chooseType(R.string.terminal_ip_broadcast);
            assertTrue("only the broadcast", phone.waitUntil(() -> row(tasks, "Morning music") == null, WAIT));
            waitForRow(tasks, "Mobile broadcast");
            chooseType(R.string.terminal_remote_playback);
            waitForRow(tasks, "Morning music");
            assertNull(row(tasks, "Mobile broadcast"));
            // The selector's label follows the chosen type.
            assertEquals(phone.app().getString(R.string.terminal_remote_playback),
                    ((TextView) phone.view(R.id.mSongTaskTv)).getText().toString());

            // The arrow on a music task's row opens its detail, which lists song2.mp3 as well as
            // the song that was played.
            phone.tap(waitForRow(tasks, "Morning music").findViewById(R.id.mNextIv));
            waitFor(MusicRoomDetailActivity.class);
            waitForRow(phone.view(R.id.music_room_song_rv), "song2.mp3");
        }
    }

    @Test
    public void withNothingRunningTheListIsEmptyAndHasNoVolume() {
        openMusicRoom();
        tapLater(phone.view(R.id.main_tab_iv_music));
        waitFor(PlayTaskControlActivity.class);
        MultiStateView list = phone.view(R.id.mPlayTaskMultiStateView);
        // MultiStateView switches to its empty state once the list loads with no tasks.
        assertTrue(phone.waitUntil(() -> list.getViewState() == MultiStateView.VIEW_STATE_EMPTY, WAIT));
        assertFalse(phone.view(R.id.rlStopTask).isShown());
        assertFalse("volume off", phone.view(R.id.common_top_bar_vew01_sure_text).isEnabled());
    }

    /** Opens the task type picker, picks the type and confirms. */
    private void chooseType(int typeName) {
        tapLater(phone.view(R.id.mSongTaskCl));
        // The picker is a popup window, so its views are found through the latest popup rather
        // than the activity.
        View picker = shadowOf(phone.app()).getLatestPopupWindow().getContentView();
        RecyclerView types = picker.findViewById(R.id.rl_center);
        // RecyclerView only binds rows near the visible area, so it first scrolls to the type's
        // index in ConfigUtil.TASK_TYPES. Boxing turns the int array into a List<Integer> so that
        // indexOf can find the resource id.
        types.scrollToPosition(Arrays.stream(ConfigUtil.TASK_TYPES).boxed().collect(Collectors.toList()).indexOf(typeName));
        // One step lets the scroll lay the row out before waitForRow looks for it.
        phone.step();
        phone.tap(waitForRow(types, phone.app().getString(typeName)));
        phone.tap(picker.findViewById(R.id.tv_confirm));
    }
}
