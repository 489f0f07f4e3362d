// A small working replacement of the Baidu OCR SDK ocr_ui module's ButtonUtils, written from this project's
// callers: true when called again within one second (a double click to ignore).
package com.baidu.ocr.ui.util;

import android.os.SystemClock;

public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
