/*
 * Dialog that inflates the permission-description layout and shows a caller-supplied message in
 * its single text view.
 */
package com.pelralia.cameratakedemo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

public class PermissionDescDialog extends Dialog {


    private TextView tvPermissionDesc;

    public PermissionDescDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public PermissionDescDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PermissionDescDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_desc);
        tvPermissionDesc = findViewById(R.id.tv_permission_desc);
    }

    /**
     * The text view is only looked up in onCreate, which Dialog runs on first show or create, so
     * this must be called after that.
     */
    public void setText(String msg) {
        tvPermissionDesc.setText(msg);
    }
}
