/*
 * Asks for the permissions passed in by the static starter and reports the outcome to the caller
 * as RESULT_OK or RESULT_CANCELED. onCreate rejects an Intent without the permission extra.
 * onResume checks the permissions once, and either finishes at once with RESULT_OK or shows the
 * optional description dialog and asks the system. onRequestPermissionsResult then closes the
 * dialog and finishes with the result.
 */
package com.pelralia.cameratakedemo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * 权限获取页面：显示权限用途说明并申请权限，全部授予时返回 RESULT_OK，否则返回 RESULT_CANCELED。
 * It must be declared in the manifest.
 */
public class PermissionsActivity extends Activity {
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限申请的请求码
    private static final String EXTRA_PERMISSIONS = "com.pelralia.cameratakedemo.permission.extra_permission"; // 权限参数
    private static final String EXTRA_DESCRIPTION = "com.pelralia.cameratakedemo.permission.extra_description"; // 权限说明

    private PermissionsChecker mChecker; // 权限检测器
    private boolean isRequireCheck; // 是否需要检测权限，申请过程中 onResume 会再次调用，不重复申请
    private PermissionDescDialog mDescDialog;

    /**
     * 启动当前权限页面
     *
     * @param activity    调用的 Activity
     * @param requestCode 请求码，结果通过 onActivityResult 返回
     * @param description 权限用途说明，空字符串时不显示说明
     * @param permissions 需要申请的权限
     */
    public static void startActivityForResult(Activity activity, int requestCode, String description, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        // The caller's requestCode comes back in its own onActivityResult. The code 0 used inside
        // this screen is only for the system prompt.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            // If every permission is already granted, neither the dialog nor the prompt appears
            // and the screen closes at once.
            if (mChecker.lacksPermissions(permissions)) {
                showDescription();
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted(); // 全部权限都已获取
            }
            isRequireCheck = false;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void showDescription() {
        String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        // A null or an empty description both skip the dialog, which leaves mDescDialog null for
        // the result handler.
        if (description == null || description.length() == 0) return;
        mDescDialog = new PermissionDescDialog(this);
        mDescDialog.show();
        mDescDialog.setText(description);
    }

    private void allPermissionsGranted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The description dialog is closed before finishing. The field is null when no description
        // was shown.
        if (mDescDialog != null) {
            mDescDialog.dismiss();
            mDescDialog = null;
        }
        // A result for any other request code, or one with any denial, finishes with
        // RESULT_CANCELED.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            allPermissionsGranted();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    // 含有全部的权限
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result, which the system gives when the prompt is interrupted, counts as not
        // granted rather than as all granted.
        if (grantResults.length == 0) return false;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
