/*
 * Runs intercom sessions from the terminal detail screen; startIntercom taps intercom, then waits
 * for the server task and the talk panel. The main test listens to Robolectric's AudioTrack output
 * to show that the terminal is heard. It then checks mute, speaker and task volume before hanging
 * up. The others cover the early hang-up refusal, a collecting terminal, and a server refusal
 * while another operator broadcasts to the terminal.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.branevia.ipnewprotocol.LiveAudioTest;
import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

/** Intercom (two-way talk) with one terminal from its detail screen. */
public class TerminalDetailIntercomTest extends LiveAudioTest {

    @Test
    public void intercomSendsTheMicrophoneAndPlaysTheTerminalUntilStopped() {
        AtomicInteger played = new AtomicInteger();
        // The listener is registered before login so that every AudioTrack write in the session is
        // counted, in bytes.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        login();
        grantMicrophone();
        openTerminal("Hall");
        String taskId = startIntercom(101);
        // Intercom tasks are expected to carry task type 19 on the server.
        assertEquals(19, taskOn(101).get("TaskType").getAsInt());
        assertTrue("frames reach the server", phone.waitUntil(() -> server.frameCount(taskId) > 20, WAIT));
        // Needs at least 20 * 320 = 6400 played bytes, not just a single write.
        assertTrue("the terminal is heard", phone.waitUntil(() -> played.get() >= 20 * 320, WAIT));

        AudioManager audio = (AudioManager) phone.app().getSystemService(Context.AUDIO_SERVICE);
        phone.tap(phone.view(R.id.include_talk_microphone_cb));
        // Mute is read from AudioManager, so the checkbox must change the system microphone state,
        // not only its own look.
        assertTrue("microphone muted", audio.isMicrophoneMute());
        phone.tap(phone.view(R.id.include_talk_speaker_cb));
        assertTrue("speaker on", phone.waitUntil(audio::isSpeakerphoneOn, WAIT));
        drag(phone.view(R.id.include_talk_task_voice_sb), 35);
        assertTrue("task volume", phone.waitUntil(() -> taskOn(101).get("TaskVolume").getAsInt() == 35, WAIT));

        stopAllowed();
        phone.tap(phone.view(R.id.include_talk_cancel_text));
        assertEnded(taskId);
    }

    @Test
    public void hangingUpIsRefusedForThreeSeconds() {
        login();
        grantMicrophone();
        openTerminal("Hall");
        String taskId = startIntercom(101);
        phone.tap(phone.view(R.id.include_talk_cancel_text));
        assertTrue(toasted(R.string.close_broadcast_3s_hint));
        // idle(300) gives a wrongly sent stop time to land before checking that the same task ID
        // is still on 101.
        phone.idle(300);
        assertEquals(taskId, taskOn(101).get("TaskID").getAsString());

        stopAllowed();
        phone.tap(phone.view(R.id.include_talk_cancel_text));
        assertEnded(taskId);
    }

    @Test
    public void refusedForACollectingTerminal() {
        login();
        grantMicrophone();
        openTerminal("Pickup");
        phone.tap(phone.view(R.id.terminal_detail_bottom_intercom));
        // Literal toast text again, not a string resource.
        assertTrue(ShadowToast.showedToast("无法对采集中终端发起对讲"));
        assertNull(taskOn(105));
    }

    @Test
    public void serverRefusalShowsLaunchFailed() throws Exception {
        login();
        grantMicrophone();
        openTerminal("Gate");
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            // Another operator's broadcast to Gate makes the server refuse this intercom.
            other.broadcastTo(102);
            phone.tap(phone.view(R.id.terminal_detail_bottom_intercom));
            assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_launch_intercom_fail), WAIT));
            assertFalse("no talk panel", phone.view(R.id.include_talk_state_all_view_rl).isShown());
        }
    }

    /** Taps intercom on the open detail screen; returns the task's ID once the server runs it and the talk panel shows. */
    private String startIntercom(long endpointId) {
        phone.tap(phone.view(R.id.terminal_detail_bottom_intercom));
        String taskId = waitForTaskOn(endpointId);
        assertTrue("talk panel", phone.waitUntil(() -> phone.view(R.id.include_talk_cancel_text).isShown(), WAIT));
        return taskId;
    }
}
