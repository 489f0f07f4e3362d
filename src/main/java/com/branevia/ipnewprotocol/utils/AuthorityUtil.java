/*
 * Reports whether a phone call is in progress, and returns false when READ_PHONE_STATE is not
 * granted. A false result therefore covers both no call and a state the app may not read.
 */
package com.branevia.ipnewprotocol.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;

import androidx.core.app.ActivityCompat;

public class AuthorityUtil {
    public static boolean phoneIsInUse(Context context) {
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            //未获得通话权限
            return false;
        } else {
            //判断通话状态
            return manager.isInCall();
        }
    }
}
