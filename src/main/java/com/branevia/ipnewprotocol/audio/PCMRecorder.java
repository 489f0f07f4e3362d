/*
 * Captures 16 kHz mono 16-bit microphone audio and streams it over UDP to the host, while a second
 * thread plays PCM packets received from the host. The constructor sets up the AudioRecord, audio
 * focus and speaker or Bluetooth SCO routing. startAudio clears the shared stop and pause flags,
 * then starts the receive thread and a PcmRunnable send thread. Both loops poll those volatile
 * flags, so setPause, seStop, resolveStopRecord and the focus listener control them from any
 * thread. Errors go to the caller's Handler as ERROR_PRMISSION_TYPE or ERROR_SEND_TYPE.
 */
package com.branevia.ipnewprotocol.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailIntercomControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.utils.BluetoothUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;

import java.net.InetAddress;

public class PCMRecorder extends BaseRecorder {
    private final static int DEFAULT_SAMPLING_RATE = 16000;
    private final static int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private final static int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private final static int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    private AudioRecord mAudioRecord = null;
    private byte[] mPCMBuffer;
    private int mBufferSize;

    private String hostIp;
    private byte[] localIpByte;
    // 20字节包头 + 320字节PCM数据
    private byte[] sendData = new byte[ConfigUtil.SEND_PCM_HEAD_SIZE + ConfigUtil.SEND_PCM_DATA_SIZE];
    private Handler errorHandler;
    /**
     * Set by the send loop at its first error, so that loop reports at most one error per
     * recorder. The permission message sent from startAudio does not check it.
     */
    private boolean mSendError;
    /**
     * Number of SEND_PCM_DATA_SIZE chunks in one capture buffer; each chunk goes out as its own
     * UDP packet.
     */
    private int size;

    private static final int MAX_VOLUME = 2000;
    public static final int ERROR_PRMISSION_TYPE = 22;
    public static final int ERROR_SEND_TYPE = 23;
    private AudioManager audioManager;
    private PcmRunnable pcmRunnable;
    private Context context;

    /**
     * Regaining focus resumes both loops. A transient loss stops every room, broadcast or intercom
     * task whose ID is set. A full loss or a duck request is only logged.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.e("PCMRecordAudioFocus", "AUDIOFOCUS_GAIN");
                    setPause(false);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.e("PCMRecordAudioFocus", "AUDIOFOCUS_LOSS");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Each control is asked for its task ID and only non-null IDs are stopped. Any
                    // exception is printed so it does not escape the callback.
                    try {
                        String audioResumeTaskId = TerminalDetailBroadcastControl.getInstance().getTerminalTaskID();
                        String intercomTaskId = TerminalDetailIntercomControl.getInstance().getTerminalTaskID();
                        String roomTaskId = BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID();
                        if (roomTaskId != null)
                            WebSocketRequest.getInstance().stopCommonTask(roomTaskId);
                        if (audioResumeTaskId != null)
                            WebSocketRequest.getInstance().stopCommonTask(audioResumeTaskId);
                        if (intercomTaskId != null)
                            WebSocketRequest.getInstance().stopCommonTask(intercomTaskId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("PCMRecordAudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT");

                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.e("PCMRecordAudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;

            }
        }
    };

    public PCMRecorder(Context context, String hostIp, String localIp, Handler errorHandler) {
        this.hostIp = hostIp;
        this.errorHandler = errorHandler;
        this.context = context;
        initAudioRecorder(localIp);
    }

    private void initAudioRecorder(String loaclIp) {
        //预计的buffer大小
        mBufferSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLING_RATE, DEFAULT_CHANNEL_CONFIG, DEFAULT_AUDIO_FORMAT);
        // Rounds the platform minimum up to the next multiple of one PCM chunk, adding a whole
        // chunk even when it already divides evenly. Example with a 320-byte chunk: a minimum of
        // 1280 gives (1280/320+1)*320 = 1600, so size is 5.
        mBufferSize = (mBufferSize / ConfigUtil.SEND_PCM_DATA_SIZE + 1) * ConfigUtil.SEND_PCM_DATA_SIZE;
        size = mBufferSize / ConfigUtil.SEND_PCM_DATA_SIZE;
        localIpByte = NetWorkUtil.getLocalIpByte(loaclIp);

        Log.i("lood", "initAudioRecorder: "+loaclIp+"====="+mBufferSize);

        BluetoothUtil.getInstance(context).openSco(new BluetoothUtil.IBluetoothConnectListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
            }
        });
        //创建AudioRecorder对象
        mAudioRecord = new AudioRecord(DEFAULT_AUDIO_SOURCE, DEFAULT_SAMPLING_RATE, DEFAULT_CHANNEL_CONFIG, DEFAULT_AUDIO_FORMAT, mBufferSize);
        mAudioRecord.startRecording();
        mPCMBuffer = new byte[mBufferSize];
        pcmRunnable = new PcmRunnable();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Focus is requested on the voice-call stream with full gain; the listener above
            // reacts to later changes.
            audioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        }

        if (audioManager.isWiredHeadsetOn()) {
//        使用有线耳机时，关闭扬声器，音频输出到有线耳机
            audioManager.setSpeakerphoneOn(false);
        }
        // Routes audio through Bluetooth SCO only when SCO is usable off-call and already on,
        // switching to communication mode and turning the speaker off.
        if (audioManager != null && audioManager.isBluetoothScoAvailableOffCall() && audioManager.isBluetoothScoOn()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    public void startAudio(boolean isBroadcast) {
        // Resets StreamHeader's number to 1 before any packet of this session is built.
        StreamHeader.setNumber(1);
        // Both flags are cleared before the threads start; a leftover stop or pause flag would
        // make the loops exit or idle right away.
        pcmRunnable.setMStop(false);
        pcmRunnable.setMPause(false);
        try {
            // A failure to start recording is reported as a missing microphone permission, and
            // both threads are still started.
            mAudioRecord.startRecording();
        } catch (Exception e) {
            errorHandler.sendEmptyMessage(ERROR_PRMISSION_TYPE);
        }

        receiveAudio();
        new Thread(pcmRunnable).start();
    }

    //接收终端对讲音频并播放
    private void receiveAudio() {
        // One chunk is both the playback buffer size and the amount copied out of each received
        // packet.
        int mAudBufSize2 = ConfigUtil.SEND_PCM_DATA_SIZE; // 10ms 16000*1*(16/8)*0.01s
        final byte[] tempBuffer2 = new byte[mAudBufSize2];

        final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, DEFAULT_SAMPLING_RATE,
                AudioFormat.CHANNEL_OUT_MONO, DEFAULT_AUDIO_FORMAT,
                mAudBufSize2, AudioTrack.MODE_STREAM);
        audioTrack.play();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Shares pcmRunnable's flags with the send loop; while paused, it loops
                    // without receiving.
                    while (!pcmRunnable.isMStop()) {
                        if (pcmRunnable.isMPause()) {
                            continue;
                        }
                        // Takes the next packet for the local PCM port and copies exactly one
                        // chunk from just past the header. A packet shorter than header plus chunk
                        // makes arraycopy throw, which ends the thread.
                        byte[] receiveAudioData = UdpPCMMessageUtil.getInstance().receivePCMDataFormService(ConfigUtil.LOCAL_AUDIO_PCM_PORT_UDP);
                        System.arraycopy(receiveAudioData, ConfigUtil.SEND_PCM_HEAD_SIZE, tempBuffer2, 0, tempBuffer2.length);
                        // Packets whose first payload byte is 0 or -1 are dropped rather than
                        // played.
                        if (tempBuffer2[0] == -1 || tempBuffer2[0] == 0) {
                            continue;
                        }
                        audioTrack.write(tempBuffer2, 0, tempBuffer2.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The track stops and is released however this thread leaves.
                    audioTrack.release();
                }
            }
        }).start();
    }

    /**
     * Pauses or resumes both the send and the receive loop; they keep running but skip their work.
     */
    public void setPause(boolean isPause) {
        pcmRunnable.setMPause(isPause);
    }

    public void seStop(boolean stop) {
        pcmRunnable.setMStop(stop);
    }

    /**
     * Releases in order: Bluetooth SCO, audio focus, then the AudioRecord, and drops pcmRunnable.
     * An exception is printed, and the steps after it are skipped.
     */
    private void recyleAudio() {
        try {
            //关闭蓝牙SCO
            BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance(context);
            bluetoothUtil.closeSco();

            if (audioManager != null && mAudioFocusChangeListener != null) {
                audioManager.abandonAudioFocus(mAudioFocusChangeListener);
            }

            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }
            if (pcmRunnable != null) {
                pcmRunnable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRealVolume() {
        return mVolume;
    }


    /**
     * Same value as getRealVolume, but capped at MAX_VOLUME.
     */
    public int getVolume() {
        if (mVolume >= MAX_VOLUME) {
            return MAX_VOLUME;
        }
        return mVolume;
    }

    /**
     * Raises stop and pause together so both loops leave at their next flag check. It then
     * releases resources at once, without waiting for the threads.
     */
    public void resolveStopRecord() {
        Log.e("hxm", "停止了———" );
        try {
            if (pcmRunnable != null) {
                pcmRunnable.setMStop(true);
                pcmRunnable.setMPause(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyleAudio();
    }

    /**
     * Send loop. mStop and mPause are volatile because other threads write them while this loop
     * and the receive thread read them.
     */
    private class PcmRunnable implements Runnable {

        private boolean isMPause() {
            return mPause;
        }

        private void setMPause(boolean mPause) {
            this.mPause = mPause;
        }

        private volatile boolean mStop;

        private boolean isMStop() {
            return mStop;
        }

        private void setMStop(boolean mStop) {
            this.mStop = mStop;
        }

        private volatile boolean mPause;

        @Override
        public void run() {
            InetAddress address;
            try {
                // hostIp is taken as host:port, and everything before the last colon is resolved
                // as the address. Without a colon, substring throws and the loop never runs.
                address = InetAddress.getByName(hostIp.substring(0, hostIp.lastIndexOf(":")));
                byte[] header = new byte[ConfigUtil.SEND_PCM_HEAD_SIZE];
                while (!mStop) {
                    if (mPause)
                        continue;

                    // A negative return is an error code; a positive one is the number of bytes
                    // read.
                    int readWanted = mAudioRecord.read(mPCMBuffer, 0, mBufferSize);
                    // mSendError latches on the first failure, so at most one error is handled per
                    // recorder. A failed read is reported as the missing microphone permission.
                    if (readWanted == AudioRecord.ERROR_INVALID_OPERATION
                            || readWanted == AudioRecord.ERROR_BAD_VALUE) {
                        /*readWanted == -3: 没有录音权限，导致录制失败*/
                        if (errorHandler != null && !mSendError) {
                            mSendError = true;
                            errorHandler.sendEmptyMessage(ERROR_PRMISSION_TYPE);
                        }
                    }
                    else if (readWanted > 0) {
                        // Each positive read updates mVolume from the whole buffer, then sends the
                        // buffer as size packets. Chunk i is copied after the header slot, a fresh
                        // header is built and copied in front, and the packet goes to the host's
                        // PCM port. Example: a 1600-byte buffer with 320-byte chunks gives 5
                        // packets, with a 7 ms sleep after each.
                        mVolume = (int) calculateVolume(mPCMBuffer);
                        for (int i = 0; i < size; i++) {
                            System.arraycopy(mPCMBuffer, i * ConfigUtil.SEND_PCM_DATA_SIZE, sendData, ConfigUtil.SEND_PCM_HEAD_SIZE, ConfigUtil.SEND_PCM_DATA_SIZE);
                            byte[] headerBtye = StreamHeader.getPCMHeader(header, localIpByte, 5120, ConfigUtil.SEND_PCM_DATA_SIZE, 4);
                            System.arraycopy(headerBtye, 0, sendData, 0, ConfigUtil.SEND_PCM_HEAD_SIZE);
                            UdpPCMMessageUtil.getInstance().sendPCMDataToService(address, ConfigUtil.SERVICE_PCM_PORT_UDP, sendData, ConfigUtil.LOCAL_AUDIO_PCM_PORT_UDP, true);
                            Thread.sleep(7);
                        }
                    }
                    else {
                        // A read of 0, or any other negative code, is reported once as a send
                        // error.
                        if (errorHandler != null && !mSendError) {
                            mSendError = true;
                            errorHandler.sendEmptyMessage(ERROR_SEND_TYPE);
                        }
                    }
                }
                // On a normal exit the send thread stops and releases the recorder itself; an
                // exception skips this step and is printed.
                if (mAudioRecord != null) {
                    mAudioRecord.stop();
                    mAudioRecord.release();
                    mAudioRecord = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
