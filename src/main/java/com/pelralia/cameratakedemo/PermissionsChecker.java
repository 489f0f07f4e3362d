/*
 * Tells whether any of a set of runtime permissions is not yet granted to the app.
 */
package com.pelralia.cameratakedemo;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 检查权限的工具类
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 判断权限集合，缺少任意一个权限时返回 true
     */
    public boolean lacksPermissions(String... permissions) {
        // Returns on the first denied permission. When no permissions are given the loop is
        // skipped and the answer is false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
