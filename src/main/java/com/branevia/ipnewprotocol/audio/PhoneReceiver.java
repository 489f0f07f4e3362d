/*
 * Pauses the shared PCMRecorderHelper recording while a phone call rings or is in progress, and
 * resumes it once the line is idle. The first broadcast this receiver gets registers a call-state
 * listener with the telephony service, and that listener sets the pause state from then on.
 */
package com.branevia.ipnewprotocol.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneReceiver extends BroadcastReceiver {

    private TelephonyManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The manager field serves as a once-only guard, so later broadcasts to this instance add
        // no second listener.
        if (manager == null) {
            listenerPhone(context);
        }
    }

    private void listenerPhone(Context context) {
        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE: {
                        PCMRecorderHelper.getInstance().pauseRecordAudio(false);
                    }
                    break;
                    // Ringing falls through to off-hook, so both states pause recording.
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK: {
                        PCMRecorderHelper.getInstance().pauseRecordAudio(true);
                    }
                    break;
                    default:
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
