/*
 * Keeps one static Timer that, once started, runs a task every 2000 ms from time zero, and stores
 * the local IP as bytes. Stopping cancels the timer and clears it, so the next start creates a new
 * one.
 */
package com.branevia.ipnewprotocol.audio;

import com.branevia.ipnewprotocol.utils.NetWorkUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PCMNoListenerRecorder {
    private static byte[] localIpByte;
    private static Timer timer;
    private static byte[] sendData = new byte[148];
    private static final int SEND_PCM_SIZE = 128;

    public static void startPCMNoListenerRecorder(String localIp) {
        localIpByte = NetWorkUtil.getLocalIpByte(localIp);
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0, 2000);
    }

    public static void stopPCMNoListenerRecorder() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
