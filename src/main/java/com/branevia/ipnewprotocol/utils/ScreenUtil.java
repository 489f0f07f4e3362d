package com.branevia.ipnewprotocol.utils;

import android.content.Context;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;

/**
 * 描述：[屏幕尺寸与单位换算]
 * <p>
 * A null context (Kotlin callers pass a nullable one) falls back to the application context.
 */
public class ScreenUtil {

    /**
     * 屏幕宽度，单位像素
     */
    public static int getScreenWidth(Context context) {
        return getContext(context).getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度，单位像素
     */
    public static int getScreenHeight(Context context) {
        return getContext(context).getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px
     */
    public static int dipToPx(Context context, int dp) {
        float density = getContext(context).getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private static Context getContext(Context context) {
        return context != null ? context : IPBroadcastApplication.getContext();
    }
}
