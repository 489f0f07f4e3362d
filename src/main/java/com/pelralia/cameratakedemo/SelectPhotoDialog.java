/*
 * Builds a full-width dialog pinned to the bottom of the screen. Each of its three entries closes
 * it, and only album and camera clicks reach the listener given at construction.
 */
package com.pelralia.cameratakedemo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 选择头像对话框：相册、拍照、取消。
 * A click on the album or camera entry goes to the given listener, then the dialog closes.
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
    private final View.OnClickListener mListener;

    public SelectPhotoDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.Alert_Dialog_Style);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_select_photo);
        findViewById(R.id.tv_photo).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if ((id == R.id.tv_photo || id == R.id.tv_camera) && mListener != null) {
            // The clicked view itself is passed on, so the listener tells album from camera by its
            // id.
            mListener.onClick(v);
        }
        // Cancel only closes the dialog. A null listener turns all three entries into plain close
        // buttons.
        dismiss();
    }
}
