/*
 * Runs a once-per-second stopwatch that reports the time elapsed since start as an hh:mm:ss string
 * to a callback. startChronometer records the start instant and schedules a task on a
 * java.util.Timer, which calls back on the timer's own thread. closeChronometer cancels both and
 * drops the callback and the reused text buffer.
 */
package com.branevia.ipnewprotocol.utils;

import android.os.SystemClock;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class ChronometerUtil {

    private static ChronometerUtil util;

    public static ChronometerUtil getInstance() {
        if (util == null) {
            util = new ChronometerUtil();
        }
        return util;
    }

    private long baseTimer;    //记录启动时间

    private ChronometerTimerTask chronometerTimerTask;
    private Timer chronometerTimer;

    private StringBuilder builder;


    public void startChronometer(ChronometerResultCallback chronometerResultCallback) {
        this.mChronometerResultCallback = chronometerResultCallback;
        // elapsedRealtime is monotonic, so wall-clock changes don't disturb the count.
        baseTimer = SystemClock.elapsedRealtime();
        chronometerTimer = new Timer();
        chronometerTimerTask = new ChronometerTimerTask();
        // A zero delay sends "00:00:00" at once, then one update every 1000 ms.
        chronometerTimer.schedule(chronometerTimerTask, 0, 1000);
    }

    public void closeChronometer() {
        if (chronometerTimer != null) {
            chronometerTimer.cancel();
            chronometerTimer = null;
        }
        if (chronometerTimerTask != null) {
            chronometerTimerTask.cancel();
            chronometerTimerTask = null;
        }

        if (mChronometerResultCallback != null) {
            mChronometerResultCallback = null;
        }
        if (builder != null) {
            builder.setLength(0);
            builder = null;
        }
    }

    private class ChronometerTimerTask extends TimerTask {

        @Override
        public void run() {
            // The buffer is recreated lazily because closeChronometer sets it to null.
            StringBuilder sb = builder;
            if (sb == null) {
                sb = new StringBuilder();
                builder = sb;
            }
            // Example: 3725 s gives hours 3725/3600=1, minutes 125/60=2 and seconds 5, so
            // "01:02:05"; past 99 hours the "00" pattern just widens.
            int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
            DecimalFormat df = new DecimalFormat("00");
            String hh = df.format(time / 3600);
            String mm = df.format(time % 3600 / 60);
            String ss = df.format(time % 60);

            if (sb.length() > 0) {
                sb.delete(0, sb.length());
            }
            sb.append(hh).append(":").append(mm).append(":").append(ss);
            // Reading the field into a local lets a concurrent close set it to null without the
            // call failing.
            ChronometerResultCallback callback = mChronometerResultCallback;
            if (callback != null) {
                callback.resultCallback(sb.toString());
            }
        }
    }

    public interface ChronometerResultCallback {
        void resultCallback(String result);
    }

    private ChronometerResultCallback mChronometerResultCallback;
}
