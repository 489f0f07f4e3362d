/*
 * Checks runtime permissions for recording audio, external storage and phone state through one
 * shared instance. When any permission in a group is missing, it opens the permission screen for
 * that group. getInstance must run before any check, because it stores the context and builds the
 * checker that every check uses. A check returns false when it had to launch the request, and
 * returns true only when nothing was lacking.
 */
package com.branevia.ipnewprotocol.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.pelralia.cameratakedemo.PermissionsActivity;
import com.pelralia.cameratakedemo.PermissionsChecker;

public class PermissionHelper {
//录音所需权限控制
   private static PermissionsChecker mPermissionsChecker;
    /**
     * All three checks launch the permission screen with this same request code.
     */
    private static final int REQUEST_PERMISSION = 0x04;//申请相册录音回调
    private static final String[] PERMISSIONS_RECORD_AUDIO = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};
    private static final String[] PERMISSIONS_WRITE_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static Context context;
    private static PermissionHelper permissionHelper;

    /**
     * Only the first call's context is kept, and later arguments are ignored. The second null test
     * inside the lock stops two racing threads from each building an instance and a checker.
     */
    public static PermissionHelper getInstance(Context context) {
        if (permissionHelper == null) {
            synchronized (PermissionHelper.class) {
                if (permissionHelper == null) {
                    PermissionHelper.context = context;
                    permissionHelper = new PermissionHelper();
                    mPermissionsChecker = new PermissionsChecker(PermissionHelper.context);
                }
            }
        }
        return permissionHelper;
    }

    public boolean isHasAudioPermissions() {
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS_RECORD_AUDIO)) {
            // The stored context is cast here, so the context given to the first getInstance call
            // must be an Activity.
            PermissionsActivity.startActivityForResult((Activity) context, REQUEST_PERMISSION,
                    "录音权限使用说明:用于终端广播、对讲等场景", PERMISSIONS_RECORD_AUDIO);
            return false;
        }
        return true;
    }
    public boolean isHasStoragePermissions() {
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS_WRITE_STORAGE)) {
            PermissionsActivity.startActivityForResult((Activity) context, REQUEST_PERMISSION,
                    "存储权限说明: 用于访问相册，上传头像等场景", PERMISSIONS_WRITE_STORAGE);
            return false;
        }
        return true;
    }
    public boolean isHasPhoneIsInUse(){
        if(mPermissionsChecker.lacksPermissions(Manifest.permission.READ_PHONE_STATE)){
            PermissionsActivity.startActivityForResult((Activity) context, REQUEST_PERMISSION, "",Manifest.permission.READ_PHONE_STATE);
            return false;
        }
        return true;
    }
}
