/*
 * Filters out repeated taps by remembering the last accepted tap's time and view id in static
 * fields shared by every caller. The no-argument form uses a single shared id, so any two taps
 * within 1000 ms are treated as repeats.
 */
package com.branevia.ipnewprotocol.utils;

/**
 * 描述：[防止按钮快速重复点击]
 */
public class ButtonUtils {
    private static final long DEFAULT_INTERVAL = 1000;
    private static final int ANY_VIEW_ID = -1;
    private static long lastClickTime = 0;
    private static int lastViewId = ANY_VIEW_ID;

    /**
     * 任意按钮在默认间隔内再次点击时返回 true
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(ANY_VIEW_ID, DEFAULT_INTERVAL);
    }

    /**
     * 同一个 viewId 在 intervalMs 毫秒内再次点击时返回 true，调用方忽略这次点击
     */
    public static synchronized boolean isFastDoubleClick(int viewId, long intervalMs) {
        long now = System.currentTimeMillis();
        long passed = now - lastClickTime;
        // passed >= 0 lets a tap through if the clock has moved backwards. A tap on a different
        // view id always passes and becomes the new reference.
        if (lastViewId == viewId && passed >= 0 && passed < intervalMs) {
            return true;
        }
        // Only accepted taps update the reference, so continuous rapid tapping is rejected only
        // until intervalMs has passed since the last accepted tap.
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
