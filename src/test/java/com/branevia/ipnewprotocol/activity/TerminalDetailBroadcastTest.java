/*
 * Runs live microphone broadcasts from the terminal detail screen, using LiveAudioTest's server
 * and audio helpers. startBroadcast taps the broadcast button, then waits for the server task on
 * the endpoint and for the panel; its task ID is what frameCount and assertEnded are keyed on. The
 * main test checks frames, task volume, the timer and stopping. Other tests cover the early-stop
 * refusal, leaving the screen, a stop issued by a second operator through OtherOperator, an
 * unreadable microphone, and refusals during a call, for a collecting terminal, for a terminal in
 * intercom and when the server turns the request down. Apart from the server refusal, each refusal
 * test also checks the server's task on that endpoint.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.media.AudioRecord;
import android.telecom.TelecomManager;
import android.widget.TextView;

import com.branevia.ipnewprotocol.LiveAudioTest;
import com.branevia.ipnewprotocol.OtherOperator;
import com.branevia.ipnewprotocol.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** A live microphone broadcast to one terminal from its detail screen. */
public class TerminalDetailBroadcastTest extends LiveAudioTest {

    @Test
    public void broadcastSendsMicrophoneFramesForItsTaskUntilStopped() {
        login();
        grantMicrophone();
        openTerminal("Hall");
        String taskId = startBroadcast(101);
        // More than 20 frames shows that audio keeps flowing, not that one packet was sent.
        assertTrue("frames reach the server", phone.waitUntil(() -> server.frameCount(taskId) > 20, WAIT));

        drag(phone.view(R.id.include_broadcast_task_voice_sb), 35);
        // The panel's own seek bar sets the task's volume, which is read back from the server's
        // task on endpoint 101.
        assertTrue("task volume", phone.waitUntil(() -> taskOn(101).get("TaskVolume").getAsInt() == 35, WAIT));
        // stopAllowed comes before the stop tap, and the timer text must be non-empty while the
        // task still runs.
        stopAllowed();
        assertFalse("timer runs", ((TextView) phone.view(R.id.include_broadcast_time_text)).getText().toString().isEmpty());

        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertEnded(taskId);
    }

    @Test
    public void stopIsRefusedForThreeSecondsThenLeavingAsksToStop() {
        login();
        grantMicrophone();
        openTerminal("Hall");
        String taskId = startBroadcast(101);

        // A stop right after the start is refused with the three-second hint, and the task must
        // still be on the server.
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        assertTrue(toasted(R.string.close_broadcast_3s_hint));
        assertTrue("still running", taskOn(101) != null);

        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_top_image)); // the panel shrinks off the detail screen's top bar
        // Back with a live broadcast raises a confirm dialog; confirming it must end the task and
        // return to MainActivity.
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));
        assertEnded(taskId);
        assertTrue("detail screen closed", phone.waitUntil(() -> phone.top() instanceof MainActivity, WAIT));
    }

    @Test
    public void taskStopPushEndsTheBroadcast() throws Exception {
        login();
        grantMicrophone();
        openTerminal("Hall");
        String taskId = startBroadcast(101);
        assertTrue(phone.waitUntil(() -> server.frameCount(taskId) > 0, WAIT));

        // try-with-resources closes the second operator's session even if stopTask throws; the
        // stop comes from outside this console, so this screen can only learn of it through the
        // server.
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            other.stopTask(taskId);
        }
        // The hint toast, the end of the task and the closing of the panel are each awaited
        // separately, because all three follow the server's push asynchronously.
        assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_disconnect_task_hint), WAIT));
        assertEnded(taskId);
        assertTrue("panel closed", phone.waitUntil(() -> !phone.view(R.id.include_broadcast_state_all_view_rl).isShown(), WAIT));
    }

    @Test
    public void aMicrophoneThatCannotBeReadEndsTheBroadcastWithItsWarning() {
        login();
        grantMicrophone();
        // The Robolectric audio source makes every read return ERROR_INVALID_OPERATION; it is set
        // before the screen opens so that the recorder the broadcast creates reads from it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        openTerminal("Hall");
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_permission_warn_mic), WAIT));
        // Waiting for no task on 101 also covers a task that started and was then stopped.
        assertTrue("task stopped", phone.waitUntil(() -> taskOn(101) == null, WAIT));
    }

    @Test
    public void refusedDuringAPhoneCall() {
        login();
        grantMicrophone();
        // READ_PHONE_STATE is granted along with the shadowed in-call state, so that a call-state
        // check is not stopped by the missing permission.
        shadowOf(phone.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelecomManager) phone.app().getSystemService(Context.TELECOM_SERVICE)).setIsInCall(true);
        openTerminal("Hall");
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        assertTrue(toasted(R.string.phone_calling));
        // The intercom button is tried as well; idle(500) gives any request time to reach the
        // server before the test asserts that none did.
        phone.tap(phone.view(R.id.terminal_detail_bottom_intercom));
        phone.idle(500);
        assertNull("no task", taskOn(101));
    }

    @Test
    public void refusedForACollectingTerminal() {
        login();
        grantMicrophone();
        openTerminal("Pickup");
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        // The toast is matched as literal text, not through a string resource, so changing the
        // translation breaks this check.
        assertTrue(ShadowToast.showedToast("无法对采集中终端发起广播"));
        assertNull(taskOn(105));
    }

    @Test
    public void refusedForATerminalInIntercom() throws Exception {
        login();
        grantMicrophone();
        TerminalDetailActivity detail = openTerminal("Gate");
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            other.talkTo(102);
            // Tapping before the screen's TerminalBean shows task type 19 could race the push of
            // the other operator's talk.
            assertTrue("the screen learns of the talk", phone.waitUntil(() -> detail.getTerminalBean().getTaskType() == 19, WAIT));
            phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
            assertTrue(ShadowToast.showedToast("目标终端正在对讲,无法发起广播"));
            phone.idle(500);
            // The only task on 102 must still be the other operator's, with TaskID other-102.
            assertEquals("only the other operator's talk", "other-102", taskOn(102).get("TaskID").getAsString());
        }
    }

    @Test
    public void serverRefusalShowsLaunchFailed() throws Exception {
        login();
        grantMicrophone();
        openTerminal("Gate");
        try (OtherOperator other = new OtherOperator("operator", "operator1")) {
            // The other operator's broadcast keeps Gate busy, so this console's request is
            // expected to fail with the launch-failed toast and no panel.
            other.broadcastTo(102);
            phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
            assertTrue(phone.waitUntil(() -> toasted(R.string.terminal_launch_broadcast_fail), WAIT));
            assertFalse("no panel", phone.view(R.id.include_broadcast_state_all_view_rl).isShown());
        }
    }

    /** Taps broadcast on the open detail screen; returns the task's ID once the server runs it and the panel shows. */
    private String startBroadcast(long endpointId) {
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        String taskId = waitForTaskOn(endpointId);
        assertTrue("broadcast panel", phone.waitUntil(() -> phone.view(R.id.include_broadcast_state_btn).isShown(), WAIT));
        return taskId;
    }
}
