/*
 * Routes audio through a connected Bluetooth headset over SCO, from one process-wide instance
 * bound to the application context. openSco first checks that SCO is supported and that a headset
 * profile is connected. It then replaces any earlier state receiver with a new one, registers it
 * for SCO state updates, and starts SCO. The receiver turns the states it receives into onSuccess
 * or onError. closeSco unregisters the receiver and stops SCO. The receiver field is the only
 * shared state, and both public methods synchronize on the instance to guard it.
 */
package com.branevia.ipnewprotocol.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 描述：[蓝牙耳机 SCO 通道：录音/放音走蓝牙耳机]
 * <p>
 * openSco reports onError at once when no Bluetooth headset is connected, so recording then stays
 * on the phone's own microphone.
 */
public class BluetoothUtil {

    public interface IBluetoothConnectListener {
        void onSuccess();

        void onError(String error);
    }

    /**
     * Created lazily from the application context, so the instance never holds an Activity.
     */
    private static BluetoothUtil bluetoothUtil;
    private final Context context;
    private final AudioManager audioManager;
    /**
     * Non-null only between a successful start in openSco and the next closeSco or openSco.
     */
    private BroadcastReceiver scoReceiver;

    public static synchronized BluetoothUtil getInstance(Context context) {
        if (bluetoothUtil == null) {
            bluetoothUtil = new BluetoothUtil(context.getApplicationContext());
        }
        return bluetoothUtil;
    }

    private BluetoothUtil(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 打开蓝牙 SCO，连接成功回调 onSuccess，失败回调 onError
     */
    public synchronized void openSco(final IBluetoothConnectListener listener) {
        // Both failures are reported synchronously on the caller's thread, before any receiver is
        // registered.
        if (audioManager == null || !audioManager.isBluetoothScoAvailableOffCall()) {
            listener.onError("Bluetooth SCO is not supported");
            return;
        }
        if (!isHeadsetConnected()) {
            listener.onError("No Bluetooth headset connected");
            return;
        }
        // Removes a receiver left by an earlier openSco, so that each listener gets the states of
        // only its own attempt.
        unregisterScoReceiver();
        scoReceiver = new BroadcastReceiver() {
            // The SCO state broadcast is sticky, so registering immediately delivers the current
            // state, which is usually DISCONNECTED. That state counts as a failure only after
            // CONNECTING has been seen, so the initial broadcast is ignored.
            private boolean connecting = false;

            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                    connecting = true;
                } else if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    // Routes audio over SCO only once the link is up. The receiver stays
                    // registered after success, and connecting is not cleared here, so a later
                    // drop to DISCONNECTED also calls onError.
                    audioManager.setBluetoothScoOn(true);
                    listener.onSuccess();
                } else if (state == AudioManager.SCO_AUDIO_STATE_ERROR
                        || (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED && connecting)) {
                    // Resetting the flag means a further DISCONNECTED after an error is not
                    // reported a second time.
                    connecting = false;
                    listener.onError("Bluetooth SCO connection failed");
                }
            }
        };
        // The receiver is registered before startBluetoothSco, so the CONNECTING and CONNECTED
        // broadcasts that follow are not missed.
        context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        audioManager.startBluetoothSco();
    }

    /**
     * 关闭蓝牙 SCO
     */
    public synchronized void closeSco() {
        // Records whether openSco had started SCO before unregisterScoReceiver clears the field.
        boolean started = scoReceiver != null;
        unregisterScoReceiver();
        // Also stops SCO that is on without a receiver from this class, so closeSco can be called
        // at any time.
        if (audioManager != null && (started || audioManager.isBluetoothScoOn())) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    private void unregisterScoReceiver() {
        if (scoReceiver != null) {
            context.unregisterReceiver(scoReceiver);
            scoReceiver = null;
        }
    }

    private boolean isHeadsetConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            // 没有蓝牙权限时按未连接处理
            return false;
        }
    }
}
