/*
 * Maps phone call states onto PCMRecorderHelper.pauseRecordAudio. It passes true while the phone
 * rings or a call is off-hook and false when the state returns to idle. Any other state value does
 * nothing.
 */
package com.branevia.ipnewprotocol.receiver

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper

class MyPhoneStateListener : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        when (state) {
            //无电话状态
            TelephonyManager.CALL_STATE_IDLE -> {
                Log.e("TAG", "onCallStateChanged: ???")
                // Idle follows both a finished call and a rejected or missed ringing call, so each
                // of those passes false.
                PCMRecorderHelper.getInstance().pauseRecordAudio(false)
            }
            //有电话来
            TelephonyManager.CALL_STATE_RINGING -> {
                Log.e("TAG", "onCallStateChanged: !!!")
                PCMRecorderHelper.getInstance().pauseRecordAudio(true)
            }
            //电话接通
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                Log.e("TAG", "onCallStateChanged: @@@@")
                // Off-hook is reported both for an answered incoming call and for an outgoing
                // call, so dialling out also passes true.
                PCMRecorderHelper.getInstance().pauseRecordAudio(true)
            }
        }
    }
}
