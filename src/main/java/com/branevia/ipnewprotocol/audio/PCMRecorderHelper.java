/*
 * Lazily created singleton that owns at most one PCMRecorder at a time. initPCMToSend builds a
 * recorder from the cached host IP when none exists, then starts it. Recorder errors arrive on a
 * main-looper Handler, which shows a toast and stops both the running broadcast or intercom task
 * and the recording. stopRecordAduio closes the UDP connection and drops the recorder, so the next
 * initPCMToSend creates a fresh one. isAudioRecord probes the microphone on its own, and
 * setStreamVolume prepares the music stream and the speaker.
 */
package com.branevia.ipnewprotocol.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.TerminalDetailBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailIntercomControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.utils.ToastUtil;

public class PCMRecorderHelper {
    private PCMRecorder recorder;
    private static PCMRecorderHelper pcmRecorderHelper;
    private TelephonyManager mManager = null;

    public static PCMRecorderHelper getInstance() {
        if (pcmRecorderHelper == null) {
            synchronized (PCMRecorderHelper.class) {
                if (pcmRecorderHelper == null) {
                    pcmRecorderHelper = new PCMRecorderHelper();
                }
            }
        }
        return pcmRecorderHelper;
    }

    public void initPCMToSend(Context context, String localIp, boolean isCompress) {
        Log.i("Jfissagajgiadss", "====="+recorder);
        if (recorder == null) {
            String getServiceIP = AppDataCache.getInstance().getString("hostIp");
            // The Handler runs on the main looper, so the toasts are shown on the UI thread even
            // though the send loop posts its errors from its own thread.
            recorder = new PCMRecorder(context, getServiceIP, localIp, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Log.e("pds", "广播msg" + msg.what);
                    switch (msg.what) {
                        case PCMRecorder.ERROR_PRMISSION_TYPE:
                            ToastUtil.show(context, context.getString(R.string.terminal_permission_warn_mic), Toast.LENGTH_LONG);
                            checkStopBroadcastOrIntercomTask();
                            break;
                        case PCMRecorder.ERROR_SEND_TYPE:
                            ToastUtil.show(context, context.getString(R.string.terminal_permission_warn_net), Toast.LENGTH_LONG);
                            checkStopBroadcastOrIntercomTask();
                            break;
                        default:

                            break;
                    }
                }
            });
        }
        // Runs on every call, whether the recorder was just created or reused; isCompress is
        // passed negated.
        recorder.startAudio(!isCompress);
    }

    /**
     * Probes the microphone with a throwaway 16 kHz mono recorder. The result is true only if the
     * recorder starts in the stopped state and reaches the recording state after startRecording.
     * An IllegalStateException gives false, and the recorder is released in every case.
     */
    public boolean isAudioRecord(){
        int bufferSizeInBytes= 1600;
        boolean isRecord=false;
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
        try{
            int audioStatus = audioRecord.getRecordingState();
            if(audioStatus== AudioRecord.RECORDSTATE_STOPPED) {
                isRecord=true;
            }
            audioRecord.startRecording();//开始录制
            int recordingState = audioRecord.getRecordingState();
            if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                isRecord=false;
                audioRecord.stop();
            }
            audioRecord.stop();
        }catch (IllegalStateException e) {
            isRecord=false;
        }finally {
            audioRecord.release();
            audioRecord = null;
        }
        Log.i("JIfesghesgdf", "===="+isRecord);
        return isRecord;

    }

    private void checkStopBroadcastOrIntercomTask() {
        //停止正在进行的广播或对讲任务
        String taskId = null;
        // If both tasks report success, the intercom ID is used because it is checked last; if
        // neither does, null is passed on.
        if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
            taskId = TerminalDetailBroadcastControl.getInstance().getTerminalTaskID();
        }
        if (TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
            taskId = TerminalDetailIntercomControl.getInstance().getTerminalTaskID();
        }
        WebSocketRequest.getInstance().stopCommonTask(taskId);
        stopRecordAduio();
    }

    public void pauseRecordAudio(boolean isPause) {
        if (recorder != null)
            recorder.setPause(isPause);
    }

    /**
     * The UDP connection is closed before the recorder is stopped. Clearing recorder makes the
     * next initPCMToSend build a new PCMRecorder.
     */
    public void stopRecordAduio() {
        UdpPCMMessageUtil.getInstance().closeUdpConnect();
        if (recorder != null) {
            recorder.resolveStopRecord();
            recorder = null;
        }
        if (mManager != null) {
            mManager = null;
        }
    }

    public void sendInitDataToService(Context context) {
        AppDataCache.getInstance().getString("saveServiceIp");
        AppDataCache.getInstance().getString("localIP");
        AppDataCache.getInstance().getString("localMac");
        setStreamVolume(context);
    }

    /**
     * Sets the music stream to half its maximum by integer division (a maximum of 15 gives 7) with
     * no UI flags, then switches to communication mode with the speaker on.
     */
    public void setStreamVolume(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            maxVolume /= 2;
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.setSpeakerphoneOn(true);
        }
    }
}
