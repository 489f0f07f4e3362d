/*
 * Opens the existing task Morning music from the music room and edits it through the song and
 * terminal pages of its pager, the header form, the play-mode button and the terminal picker. Each
 * edit is checked on the server through serverTaskWith or serverTaskNow, then on screen through
 * rows, toasts or labels. The task starts with song1.mp3 (7) and song2.mp3 (8) and terminals Hall
 * (101) and Gate (102). The last test shows that edits are refused while the task plays.
 */
package com.branevia.ipnewprotocol.activity.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A music task's songs and terminals, and their edits. */
public class MusicRoomDetailActivityTest extends MusicRoomAppTest {

    @Test
    public void detailShowsSongsAndTerminalsAndADeletedTerminalIsSavedAndConfirmed() {
        openMusicRoom();
        openDetail("Morning music");
        RecyclerView songs = phone.view(R.id.music_room_song_rv);
        waitForRow(songs, "song1.mp3");
        waitForRow(songs, "song2.mp3");

        ((ViewPager) phone.view(R.id.music_list_pager)).setCurrentItem(1);
        // Page 1 holds the terminal list; step() lets it attach before its RecyclerView is looked
        // up.
        phone.step();
        RecyclerView terminals = phone.view(R.id.music_room_terminal_rlv);
        waitForRow(terminals, "Hall");
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        phone.tap(waitForRow(terminals, "Gate").findViewById(R.id.cl_terminal));
        phone.tap(phone.view(R.id.music_room_terminal_edit_delete_text));
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));

        // Removing Gate (102) leaves only Hall's "101,".
        assertEquals("101,", serverTaskWith("Morning music", "EndPointIDs", "101,"));
        assertTrue("confirmed", phone.waitUntil(() -> phone.app().getString(R.string.success_to_edit)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // row gives null once Gate's row has left the list.
        assertNull(row(terminals, "Gate"));
    }

    @Test
    public void namePriorityAndVolumeEditedFromTheHeaderAreSaved() {
        openMusicRoom();
        openDetail("Morning music");
        waitForRow(phone.view(R.id.music_room_song_rv), "song1.mp3");
        tapLater(phone.view(R.id.music_room_detail_rl));
        waitFor(CreateMusicTaskActivity.class);
        // Tapping the header opens CreateMusicTaskActivity filled from the task, so the volume
        // shows 60.
        assertEquals("60", ((TextView) phone.view(R.id.tv_volume)).getText().toString());
        tapLater(phone.view(R.id.cl_task_name));
        typeAndFinish("Breakfast");
        tapLater(phone.view(R.id.cl_level));
        typeAndFinish("40");
        waitFor(CreateMusicTaskActivity.class);
        SeekBar volume = phone.view(R.id.seekBar);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand through
        // the Robolectric shadow, as a finished drag would do.
        volume.setProgress(30);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(MusicRoomDetailActivity.class);
        // Volume is checked first, then Priority is read once from the same saved task.
        assertEquals("30", serverTaskWith("Breakfast", "Volume", "30"));
        assertEquals("40", serverTaskNow("Breakfast").get("Priority").getAsString());
        assertTrue(phone.waitUntil(() -> "Breakfast".contentEquals(
                ((TextView) phone.view(R.id.music_room_detail_top_name_text)).getText()), WAIT));
    }

    @Test
    public void songsAreAddedAndDeletedButOneStays() {
        openMusicRoom();
        openDetail("Morning music");
        RecyclerView songs = phone.view(R.id.music_room_song_rv);
        waitForRow(songs, "song1.mp3");
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        tapLater(phone.view(R.id.music_room_song_edit_add));

        waitFor(WebPlayConfigurationActivity.class);
        // The Morning row's cb_bg is ticked before bell.mp3 is picked, and the result 7,8,9 keeps
        // the task's two songs and adds bell as 9.
        phone.tap(waitForRow(phone.view(R.id.rv_song_list), "Morning").findViewById(R.id.cb_bg));
        phone.tap(waitForRow(phone.view(R.id.rv_song), "bell.mp3"));
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(MusicRoomDetailActivity.class);
        assertEquals("7,8,9,", serverTaskWith("Morning music", "MusicIDs", "7,8,9,"));
        waitForRow(songs, "bell.mp3");

        // Selecting all songs and deleting is refused with delete_keep_last_music, so a task keeps
        // at least one song.
        phone.tap(phone.view(R.id.music_room_song_all_select_cb));
        tapLater(phone.view(R.id.music_room_song_edit_delete));
        assertEquals(phone.app().getString(R.string.delete_keep_last_music), ShadowToast.getTextOfLatestToast());
        // The second all-select tap clears the selection; only song1.mp3 is then marked and
        // deleted through the confirm dialog.
        phone.tap(phone.view(R.id.music_room_song_all_select_cb));
        phone.tap(waitForRow(songs, "song1.mp3"));
        tapLater(phone.view(R.id.music_room_song_edit_delete));
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));
        assertEquals("8,9,", serverTaskWith("Morning music", "MusicIDs", "8,9,"));
        // Both rows are polled together, so the check cannot pass while the list is momentarily
        // empty.
        assertTrue("song gone", phone.waitUntil(() -> row(songs, "song1.mp3") == null && row(songs, "song2.mp3") != null, WAIT));

        // A song added without opening the other folder keeps that folder's song in the task.
        tapLater(phone.view(R.id.music_room_song_edit_add));
        waitFor(WebPlayConfigurationActivity.class);
        phone.tap(waitForRow(phone.view(R.id.rv_song), "song1.mp3"));
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(MusicRoomDetailActivity.class);
        // The re-added 7 lands after 8 and 9, so the list keeps the order in which songs were
        // added, not ID order.
        assertEquals("8,9,7,", serverTaskWith("Morning music", "MusicIDs", "8,9,7,"));
    }

    @Test
    public void playModeOfAnIdleTaskIsSavedInTheTask() {
        openMusicRoom();
        openDetail("Morning music");
        waitForRow(phone.view(R.id.music_room_song_rv), "song1.mp3");
        tapLater(phone.view(R.id.music_room_song_play_mode_iv));
        // With the task idle, the play-mode button saves random_mode into the server task's
        // AudioProp before the toast appears.
        assertEquals("random_mode", serverPlayMode("Morning music", "random_mode"));
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.music_playing_random_mode)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void terminalAddedThroughThePickerIsSavedAndConfirmed() {
        openMusicRoom();
        openDetail("Morning music");
        ((ViewPager) phone.view(R.id.music_list_pager)).setCurrentItem(1);
        phone.step();
        waitForRow(phone.view(R.id.music_room_terminal_rlv), "Gate");
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        tapLater(phone.view(R.id.music_room_terminal_edit_add));

        waitFor(TerminalSelectActivity.class);
        tickTerminal("Office");
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(MusicRoomDetailActivity.class);
        // Office (103) is appended after the existing 101 and 102.
        assertEquals("101,102,103,", serverTaskWith("Morning music", "EndPointIDs", "101,102,103,"));
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.success_to_edit).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        waitForRow(phone.view(R.id.music_room_terminal_rlv), "Office");
    }

    @Test
    public void aPlayingTaskCannotBeEdited() {
        openMusicRoom();
        playFromDetail("Morning music", "song1.mp3");
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        // While the task plays, the sure button only shows music_playing_no_edit and the song edit
        // bar cl_choose stays hidden.
        assertEquals(phone.app().getString(R.string.music_playing_no_edit), ShadowToast.getTextOfLatestToast());
        assertFalse("no song edit bar", phone.view(R.id.cl_choose).isShown());
        // The header tap is refused the same way and the detail screen stays on top.
        tapLater(phone.view(R.id.music_room_detail_rl));
        assertTrue("stays on the detail", phone.top() instanceof MusicRoomDetailActivity);
        assertEquals(phone.app().getString(R.string.music_playing_no_edit), ShadowToast.getTextOfLatestToast());
    }

    /** The server's play mode of a task, once it equals the expected one (else the last value). */
    private String serverPlayMode(String name, String expected) {
        // A one-element array lets the lambda keep each polled value; the wait's result is ignored
        // so that the caller's assertEquals reports the last value seen.
        String[] mode = new String[1];
        phone.waitUntil(() -> expected.equals(mode[0] = serverTask(name).getAsJsonObject("AudioProp").get("play_model").getAsString()), WAIT);
        return mode[0];
    }
}
