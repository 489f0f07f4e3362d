/*
 * Attaches SeekBar listeners that stay silent while the thumb moves and report once, when the user
 * lets go, passing the final progress to a caller-supplied ISeekBarListener. The three
 * registration methods behave alike. Each one replaces any change listener the bar already had,
 * because a SeekBar keeps only one.
 */
package com.branevia.ipnewprotocol.utils;

import android.widget.SeekBar;

public class SeekBarUtil {

    private static SeekBarUtil seekBarUtil;

    /**
     * Lazily creates one shared instance; it holds no state, so every caller gets the same
     * behaviour.
     */
    public static SeekBarUtil getInstance() {
        if (seekBarUtil == null) {
            seekBarUtil = new SeekBarUtil();
        }
        return seekBarUtil;
    }

    public interface ISeekBarListener {
        void onISeekBarResult(SeekBar seekBar, int progress);
    }

    public void setIOnSeekBarChangeListener(SeekBar seekBar, ISeekBarListener iSeekBarListener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress changes, including those from setProgress, are not reported here.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads getProgress at release time, so only the value where dragging ended
                // reaches the callback.
                iSeekBarListener.onISeekBarResult(seekBar, seekBar.getProgress());
            }
        });
    }

    /**
     * Same release-only reporting as setIOnSeekBarChangeListener.
     */
    public void setIOnSeekBarChangeListener2(SeekBar seekBar, ISeekBarListener iSeekBarListener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                iSeekBarListener.onISeekBarResult(seekBar, seekBar.getProgress());
            }
        });
    }
    /**
     * Same release-only reporting as setIOnSeekBarChangeListener.
     */
    public void setIOnSeekBarChangeListener3(SeekBar seekBar, ISeekBarListener iSeekBarListener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                iSeekBarListener.onISeekBarResult(seekBar, seekBar.getProgress());
            }
        });
    }
}
