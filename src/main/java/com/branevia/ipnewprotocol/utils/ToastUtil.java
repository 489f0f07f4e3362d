package com.branevia.ipnewprotocol.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {
    /**
     * One Toast is shared, so a new message replaces the text of the current one instead of
     * queueing; it keeps the application context.
     */
    private static Toast toast = null;

    /**
     * 显示toast
     *
     * @param mContext
     * @param namber   id
     */
    public static void show(Context mContext, @StringRes int namber) {
        show(mContext, namber, Toast.LENGTH_SHORT);
    }

    public static void show(Context mContext, String data) {
        show(mContext, data, Toast.LENGTH_SHORT);
    }

    public static void show(Context mContext, Integer namber, int length) {
        // The resource id is turned into text, then shown through the shared toast.
        String data = mContext.getResources().getString(namber);
        show(mContext, data, length);
    }


    public static void show(Context mContext, String data, int length) {
        if (toast == null) {
            toast = Toast.makeText(mContext.getApplicationContext(), data, length);
        }
        toast.setText(data);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(length);
        toast.show();
    }

    /**
     * 每次新建一个toast显示，不复用共享实例
     *
     * @param mContext
     * @param data
     */
    public static void showCompatiblePhone(Context mContext, String data) {
        // Keeps the system's default position and does not replace a toast already showing.
        Toast toast = Toast.makeText(mContext, data, Toast.LENGTH_SHORT);
        toast.show();
    }
}
