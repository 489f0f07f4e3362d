/*
 * Pauses the shared PCM recorder while a phone call rings or is active, and resumes it when the
 * line goes idle. The first broadcast this receiver gets registers a call-state listener through
 * the telephony service, and the manager field then marks that registration as done.
 */
package com.branevia.ipnewprotocol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;

public class PhoneReceiver extends BroadcastReceiver {

    private TelephonyManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A non-null manager means this instance already listens, so later broadcasts don't add
        // another listener.
        if (manager == null) {
            listenerPhone(context);
        }

    }

    private void listenerPhone(Context context) {
        manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE: // 空闲
                        PCMRecorderHelper.getInstance().pauseRecordAudio(false);
                        break;

                    // Ringing falls through to off-hook, so both states pause recording.
                    case TelephonyManager.CALL_STATE_RINGING: // 响铃
                    case TelephonyManager.CALL_STATE_OFFHOOK: // 摘机，通话中
                        PCMRecorderHelper.getInstance().pauseRecordAudio(true);
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
