/*
 * Drives the music room's task grid through the phone host and the server, covering deletes,
 * pull-to-refresh and tasks made elsewhere. Each test opens the room first, then taps views and
 * polls the server or the grid's adapter with waitUntil and the WAIT timeout. A delete needs a
 * fixed order of taps: edit, tick the cells, sure, then confirm in the dialog. The server starts
 * with five tasks: four music tasks shown in the grid and the text task Notice, since deleting one
 * leaves four.
 */
package com.branevia.ipnewprotocol.fragment.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The music room's task grid on tab 1. */
public class MusicRoomFragmentTest extends MusicRoomAppTest {

    @Test
    public void gridListsTheMusicTasksAndDeletesTheTickedOne() {
        View room = openMusicRoom();
        RecyclerView grid = room.findViewById(R.id.music_room_recyclerView);
        gridCell("Morning music");
        // Four music tasks show, while Notice, which the server also holds, gets no row.
        assertEquals("music tasks only", 4, grid.getAdapter().getItemCount());
        assertNull(row(grid, "Notice"));

        // Edit mode is entered before any cell's tick box is tapped.
        phone.tap(room.findViewById(R.id.common_top_bar_vew01_edit_text));
        phone.tap(gridCell("Lunch music").findViewById(R.id.lin_check));
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        // Accepting the dialog that follows the sure tap is what sends the delete.
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));

        // Five tasks less the ticked one leaves four on the server, and the grid then drops from
        // four cells to three.
        assertTrue("deleted on the server", phone.waitUntil(() -> server.remoteTasks().size() == 4, WAIT));
        assertNull(serverTaskNow("Lunch music"));
        assertTrue("gone from the grid", phone.waitUntil(() -> grid.getAdapter().getItemCount() == 3, WAIT));
        assertNotNull(row(grid, "Morning music"));
    }

    @Test
    public void deleteKeepsTheTaskThatPlays() {
        View room = openMusicRoom();
        // A task must be playing so the room has a task it refuses to delete.
        playFromDetail("Morning music", "song1.mp3");
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        assertTrue("music icon rotates", phone.waitUntil(() -> main.findViewById(R.id.main_tab_iv_music).getAnimation() != null, WAIT));

        // Sure with nothing ticked only toasts delete_remote_play_task.
        tapLater(room.findViewById(R.id.common_top_bar_vew01_edit_text));
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        assertEquals(phone.app().getString(R.string.delete_remote_play_task), ShadowToast.getTextOfLatestToast());

        // Ticking only the playing task gives the second toast, delete_remote_play_task2.
        phone.tap(gridCell("Morning music").findViewById(R.id.lin_check));
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        assertEquals(phone.app().getString(R.string.delete_remote_play_task2), ShadowToast.getTextOfLatestToast());

        // Select-all ticks the playing cell too, yet the delete still goes ahead for the others.
        phone.tap(room.findViewById(R.id.cb_all_task));
        tapLater(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));
        // Three of the five go, leaving the playing Morning music and Notice: two.
        assertTrue("others deleted", phone.waitUntil(() -> server.remoteTasks().size() == 2, WAIT));
        assertNotNull(serverTaskNow("Morning music"));
        assertNotNull("the text task is not in the grid, so not deleted", serverTaskNow("Notice"));
        // The final toast reports that the playing task was kept.
        assertTrue(phone.waitUntil(() -> phone.app().getString(R.string.common_no_del_playing_success)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void pullingTheGridDownReloadsItWithoutTheLoadingDialog() {
        View room = openMusicRoom();
        SmartRefreshLayout refresh = room.findViewById(R.id.music_room_smartRefreshLayout);
        pullDown(refresh);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        // Written so that no dialog at all also passes.
        assertFalse("no loading dialog", phone.dialog() != null && phone.dialog().isShowing());
        assertTrue("refresh ends with the reply", phone.waitUntil(() -> refresh.getState() == RefreshState.None, WAIT));
        assertEquals(4, ((RecyclerView) room.findViewById(R.id.music_room_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void taskCreatedOnAnotherConsoleAppearsInTheGrid() throws Exception {
        openMusicRoom();
        // No assert follows, so the test's outcome rests on the gridCell call.
        otherConsoleCreates("Supper");
        gridCell("Supper");
    }

    /** A finger drags the layout down by half its height and lets go. */
    private void pullDown(View view) {
        // All events share the down time t. Moves come 20 ms apart and the release at t+220, after
        // the last move at t+200.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The finger lands 10 px from the top, at the horizontal centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps of y/10. On a 1000 px tall layout y is 500, so the finger passes 60,
            // 110 and on to 510.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + y * i / 10, 0));
        }
        // Release at the full drag, 10 + y, half the height below the start.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 10 + y, 0));
    }
}
