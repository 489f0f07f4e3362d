/*
 * Checks and requests runtime permissions: one method filters a permission array down to those not
 * granted, and the other passes that list to ActivityCompat. Callers typically check first and
 * then request only the missing permissions.
 */
package com.branevia.ipnewprotocol.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.pelralia.cameratakedemo.PermissionsChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：[运行时权限检查与申请]
 */
public class PermissionUtils {

    /**
     * 返回尚未授予的权限
     */
    public static List<String> checkMorePermissions(Context context, String[] permissions) {
        // A new checker is created on every call, and the order of the input array is kept in the
        // result.
        PermissionsChecker checker = new PermissionsChecker(context);
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (checker.lacksPermissions(permission)) {
                permissionList.add(permission);
            }
        }
        // An empty list means every permission is granted, so there is nothing to request.
        return permissionList;
    }

    /**
     * 申请权限，结果回调到该 Activity 的 onRequestPermissionsResult
     *
     * @param context 必须是 Activity
     */
    public static void requestMorePermissions(Context context, List<String> permissionList, int requestCode) {
        // The cast throws ClassCastException if the context is not an Activity. An empty list is
        // still passed to the request.
        ActivityCompat.requestPermissions((Activity) context, permissionList.toArray(new String[0]), requestCode);
    }
}
