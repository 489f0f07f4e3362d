/*
 * One test of the media library tab: the title shows the chosen folder's name with its song count,
 * and tapping a folder filters the song list. When the server pushes a new song, the tab updates
 * the count for the folder still chosen.
 */
package com.branevia.ipnewprotocol.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;

import org.junit.Test;

/** The server's media library on tab 3. */
public class MediaLibraryFragmentTest extends AppTest {

    @Test
    public void tabShowsServerFoldersAndSongsAndKeepsTheChosenFolderOnTheMusicPush() {
        login();
        phone.tap(phone.view(R.id.main_tab_tv_timeTask));
        TextView title = phone.view(R.id.tv_all);
        // The title reads as folder name plus song count.
        assertTrue(phone.waitUntil(() -> title.getText().toString().equals("Default library (2)"), WAIT));
        RecyclerView folders = phone.view(R.id.mSongFolderRv);
        RecyclerView songs = phone.view(R.id.mSongRv);
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals(2, songs.getAdapter().getItemCount());

        // Position 1 is the second folder, Morning, which holds one song.
        phone.tap(folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_bg));
        assertEquals("Morning (1)", title.getText().toString());
        assertEquals(1, songs.getAdapter().getItemCount());

        // After the pushed song, the title must still name Morning with the count raised to 2,
        // which shows the chosen folder was kept.
        server.addSong(2, 10, "anthem.mp3", 40);
        assertTrue(phone.waitUntil(() -> title.getText().toString().equals("Morning (2)"), WAIT));
        assertEquals(2, songs.getAdapter().getItemCount());
    }
}
