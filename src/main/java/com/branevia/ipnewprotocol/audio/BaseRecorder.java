/*
 * Abstract Observable base for recorders. It holds at most one acoustic echo canceler per instance
 * and turns a 16-bit PCM buffer into a volume figure, which subclasses store in mVolume and report
 * through getRealVolume.
 */
package com.branevia.ipnewprotocol.audio;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;

import java.util.Observable;

public abstract class BaseRecorder  extends Observable {
    public int mVolume;
    private AcousticEchoCanceler m_canceler;

    public static boolean isDeviceSupport() {
        return AcousticEchoCanceler.isAvailable();
    }
    public int getSessionId(AudioRecord record){
        return record.getAudioSessionId();
    }
    /**
     * Only the first successful call creates a canceler. Later calls return false and leave the existing one
     * untouched.
     */
    public boolean initAEC(int sessionId){
        if(null != m_canceler) {
            return false;
        }
        m_canceler = AcousticEchoCanceler.create(sessionId);
        if(null == m_canceler) {
            return false;
        }
        m_canceler.setEnabled(true);
        return m_canceler.getEnabled();
    }
    public void releaseAEC() {
        if(null != m_canceler) {
            m_canceler.setEnabled(false);
            m_canceler.release();
        }
    }

    /**
     * Reads little-endian 16-bit samples, folds each negative sample to 0xffff minus its value,
     * sums them, divides by twice the byte length and returns 10*log10(mean+1), so silence gives
     * 0. Example: bytes 10 00 F0 FF give 16+15=31, then 31/4/2=3.875, result about 6.9. The buffer
     * length must be even.
     */
    protected double calculateVolume(byte[] buffer) {
        double decibel = 0;
        long v = 0;
        int tempV = 0;
        for (int i = 0; i < buffer.length; i += 2) {
            tempV = (buffer[i] & 0xFF) + ((buffer[i + 1] & 0xFF) << 8);
            if (tempV >= 0x8000) {
                tempV = 0xffff - tempV;
            }
            v += Math.abs(tempV);
        }
        decibel = v / (double) buffer.length / 2;
        decibel = 10 * Math.log10(decibel + 1);
        return decibel;
    }
    public abstract int getRealVolume();
}
