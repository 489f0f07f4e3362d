/*
 * Checks that broadcasting from the Hall terminal waits for the microphone permission. Without the
 * permission, the broadcast button starts PermissionsActivity for a result. tapBroadcastAndAnswer
 * builds that activity by hand, answers its permission request and hands its result code back to
 * the detail screen. A refusal yields RESULT_CANCELED and a grant RESULT_OK, and neither starts a
 * task. Only a later tap, with the permission held, starts the broadcast on endpoint 101.
 */
package com.pelralia.cameratakedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.branevia.ipnewprotocol.LiveAudioTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.TerminalDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The live broadcast's permission gate: without the microphone, the broadcast button asks for it through PermissionsActivity. */
public class PermissionsActivityTest extends LiveAudioTest {

    @Test
    public void broadcastWaitsForTheMicrophonePermission() {
        login();
        openTerminal("Hall");
        assertEquals(Activity.RESULT_CANCELED, tapBroadcastAndAnswer(false));
        assertNull("refused: no broadcast", taskOn(101));

        // The grant returns RESULT_OK, but 300 ms on there is still no task.
        assertEquals(Activity.RESULT_OK, tapBroadcastAndAnswer(true));
        phone.idle(300);
        assertNull("the grant alone starts nothing", taskOn(101));

        phone.idle(2100);
        // A fresh tap with the permission now held starts the broadcast.
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        waitForTaskOn(101);
    }

    /**
     * Taps broadcast without the microphone: the app opens PermissionsActivity, which explains the need and raises the
     * phone's permission prompt; the person answers it. The phone-host stand-in has no permission prompt, so this plays
     * the host's part for these two screens. Returns PermissionsActivity's result.
     */
    private int tapBroadcastAndAnswer(boolean grant) {
        phone.idle(2100);
        TerminalDetailActivity detail = (TerminalDetailActivity) phone.top();
        // performClick rather than phone.tap, so the recorded starts are read here before step
        // could act on them.
        phone.view(R.id.terminal_detail_bottom_broadcast).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        while (shadowOf(phone.app()).getNextStartedActivity() != null) ;
        assertEquals(PermissionsActivity.class.getName(), asked.intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, where it raises the
        // permission request.
        ActivityController<PermissionsActivity> screen = Robolectric.buildActivity(PermissionsActivity.class, asked.intent).setup();
        PermissionsActivity prompt = screen.get();
        // The permission request shows up as a started ACTION_REQUEST_PERMISSIONS intent, drained
        // from the application's record in the same way.
        assertEquals("the phone's permission prompt", PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(prompt).getNextStartedActivityForResult().intent.getAction());
        while (shadowOf(phone.app()).getNextStartedActivity() != null) ;
        assertTrue("explains the microphone", ((TextView) phone.dialog().findViewById(R.id.tv_permission_desc))
                .getText().toString().startsWith("录音权限"));

        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        // On a grant the application holds the permissions before the answer arrives, so checks
        // made while handling it see them held.
        if (grant) shadowOf(phone.app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue("PermissionsActivity closes", prompt.isFinishing());
        int result = shadowOf(prompt).getResultCode();
        // The result goes back to the detail screen under its original request intent.
        shadowOf(detail).receiveResult(asked.intent, result, shadowOf(prompt).getResultIntent());
        // Ended here directly, since this activity never joined the host's stack.
        screen.pause().stop().destroy();
        // step runs what the detail screen does with the result.
        phone.step();
        return result;
    }
}
