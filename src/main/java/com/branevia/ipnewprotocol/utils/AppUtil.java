/*
 * Answers small questions about the app itself: whether a service with a given class name is
 * running, the app's display label, and its version name prefixed with "V". Each method reads
 * directly from ActivityManager or PackageManager on every call and keeps no state.
 */
package com.branevia.ipnewprotocol.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 描述：[应用信息与服务状态]
 */
public class AppUtil {
    /**
     * WebSocket 长连接服务的类名
     */
    public static final String SERVICE_NAME = "com.branevia.ipnewprotocol.channels.websocket.WebSocketService";

    /**
     * 判断服务是否正在运行
     *
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        // On newer Android versions this call lists only the calling app's own services, which is
        // enough to find the app's own service by name.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            // The match is exact on the full class name, so a short name such as
            // "WebSocketService" never matches.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 获取应用版本信息，如 "V1.0.0"
     */
    public static String getAppInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName "1.0.0" gives "V1.0.0"; a missing versionName gives
            // "Vnull".
            return "V" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty string lets callers show the label text without a null check.
            return "";
        }
    }
}
