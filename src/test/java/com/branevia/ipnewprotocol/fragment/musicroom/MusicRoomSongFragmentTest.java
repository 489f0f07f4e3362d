/*
 * Drives a music task's song list: play, pause, resume and stop, starting from a chosen song,
 * changing play mode mid-play, tasks that cannot play, and a task that ends by itself. Each test
 * opens the room and a task's detail and waits for the song rows. It then taps controls and polls
 * the server's running tasks, which buttons show, and whether the main tab's music icon carries an
 * animation. That animation marks playing: it is set while a task runs and cleared on pause, stop
 * or the task's end.
 */
package com.branevia.ipnewprotocol.fragment.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Playing a music task from its song list, with its progress and the rotating music icon. */
public class MusicRoomSongFragmentTest extends MusicRoomAppTest {

    @Test
    public void playPauseResumeAndStopATaskWhileItsProgressShows() {
        openMusicRoom();
        openDetail("Morning music");
        RecyclerView songs = phone.view(R.id.music_room_song_rv);
        // The rows are awaited before playing so the playing-marker checks find their views.
        waitForRow(songs, "song1.mp3");
        // The main tab's music icon is read while the detail screen is on top.
        View mainIcon = main.findViewById(R.id.main_tab_iv_music);

        tapLater(phone.view(R.id.music_room_song_play_text));
        // Play runs exactly one task on the server.
        assertTrue("task runs", phone.waitUntil(() -> server.runningTasks().size() == 1, WAIT));
        assertTrue("pause offered", phone.waitUntil(() -> phone.view(R.id.music_room_song_pause_iv).isShown(), WAIT));
        assertTrue("first song marked as playing", phone.waitUntil(
                () -> waitForRow(songs, "song1.mp3").findViewById(R.id.mPlayingIv).isShown(), WAIT));
        assertTrue("music icon rotates", phone.waitUntil(() -> mainIcon.getAnimation() != null, WAIT));

        // Pause swaps the button back to play and clears the icon's animation.
        tapLater(phone.view(R.id.music_room_song_pause_iv));
        assertTrue("play offered again", phone.waitUntil(() -> phone.view(R.id.music_room_song_play_text).isShown(), WAIT));
        assertTrue("music icon stops", phone.waitUntil(() -> mainIcon.getAnimation() == null, WAIT));
        // Resume uses the same play button and brings pause back.
        tapLater(phone.view(R.id.music_room_song_play_text));
        assertTrue("pause offered again", phone.waitUntil(() -> phone.view(R.id.music_room_song_pause_iv).isShown(), WAIT));

        // Stop empties the server's running tasks, hides the stop button and leaves the icon
        // still.
        tapLater(phone.view(R.id.music_room_song_stop_iv));
        assertTrue("task stopped", phone.waitUntil(() -> server.runningTasks().size() == 0, WAIT));
        assertTrue("stop hidden", phone.waitUntil(() -> !phone.view(R.id.music_room_song_stop_iv).isShown(), WAIT));
        assertTrue("music icon still", phone.waitUntil(() -> mainIcon.getAnimation() == null, WAIT));
    }

    @Test
    public void tappingASongPlaysTheTaskFromThatSong() {
        openMusicRoom();
        openDetail("Morning music");
        RecyclerView songs = phone.view(R.id.music_room_song_rv);
        // Tapping the second row starts the task at that song, so the marker shows on song2 and
        // stays hidden on song1.
        tapLater(waitForRow(songs, "song2.mp3"));
        assertTrue("task runs", phone.waitUntil(() -> server.runningTasks().size() == 1, WAIT));
        assertTrue("second song marked as playing", phone.waitUntil(
                () -> waitForRow(songs, "song2.mp3").findViewById(R.id.mPlayingIv).isShown(), WAIT));
        assertFalse(waitForRow(songs, "song1.mp3").findViewById(R.id.mPlayingIv).isShown());
    }

    @Test
    public void playModeChangedWhilePlayingGoesToThePlayAndTheTask() {
        openMusicRoom();
        playFromDetail("Morning music", "song1.mp3");
        // One tap on the mode button saves random_mode in the task's AudioProp.play_model on the
        // server, and the play keeps going.
        tapLater(phone.view(R.id.music_room_song_play_mode_iv));
        assertTrue("saved in the task", phone.waitUntil(() -> "random_mode".equals(serverTaskNow("Morning music")
                .getAsJsonObject("AudioProp").get("play_model").getAsString()), WAIT));
        assertEquals("still playing", 1, server.runningTasks().size());
    }

    @Test
    public void taskWithoutUsableTerminalsDoesNotPlay() {
        openMusicRoom();
        // Nowhere and Lunch music fail in two ways, each with its own toast. The first asks to
        // select an execution area terminal, and the second reports that the terminal selection
        // failed.
        openDetail("Nowhere");
        waitForRow(phone.view(R.id.music_room_song_rv), "bell.mp3");
        tapLater(phone.view(R.id.music_room_song_play_text));
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.terminal_request_select_execution_area_terminal)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // Back returns to the room so the next detail opens from it.
        phone.tap(phone.view(R.id.common_top_bar_back_image));

        openDetail("Lunch music");
        waitForRow(phone.view(R.id.music_room_song_rv), "bell.mp3");
        tapLater(phone.view(R.id.music_room_song_play_text));
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.terminal_request_select_failed)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // Neither attempt leaves a task running, and play stays offered.
        assertEquals(0, server.runningTasks().size());
        assertTrue(phone.view(R.id.music_room_song_play_text).isShown());
    }

    @Test
    public void taskThatEndsByItselfResetsTheControls() {
        openMusicRoom();
        playFromDetail("Bell", "bell.mp3");
        // Bell holds one song, so the wait is 20 s rather than WAIT to let it play through.
        assertTrue("the one song played through", phone.waitUntil(() -> server.runningTasks().size() == 0, 20000));
        assertTrue("play offered again", phone.waitUntil(() -> phone.view(R.id.music_room_song_play_text).isShown()
                && !phone.view(R.id.music_room_song_stop_iv).isShown(), WAIT));
        assertTrue("music icon still", phone.waitUntil(() -> main.findViewById(R.id.main_tab_iv_music).getAnimation() == null, WAIT));
    }
}
