/*
 * Lays out the sheet in onCreate: it is pinned to the bottom of the window and made as wide as the
 * activity's display. The confirm and cancel views both route to onClick, and the listener from
 * the constructor is the only outside code this dialog calls.
 */
package com.branevia.ipnewprotocol.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.branevia.ipnewprotocol.R;

/**
 * Bottom sheet that asks to log out. Confirming runs the caller's listener; both choices close
 * the sheet.
 */
public class OutLoginDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private View.OnClickListener mOnConfirmListener;

    /**
     * The activity serves as the dialog's context and later supplies the display width. The
     * listener may be null.
     */
    public OutLoginDialog(Activity activity, View.OnClickListener onConfirmListener) {
        super(activity, R.style.Alert_Dialog_Style);
        this.mActivity = activity;
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_out_login);
        findViewById(R.id.out_login_text).setOnClickListener(this);
        findViewById(R.id.out_login_cancel_text).setOnClickListener(this);

        // The window attributes are changed only when a window exists. Gravity BOTTOM together
        // with the full pixel width is what makes the dialog a bottom sheet.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.out_login_text:
                // The sheet is dismissed before the listener runs, so the listener sees it already
                // closed. It receives the clicked confirm view.
                dismiss();
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onClick(view);
                }
                break;
            case R.id.out_login_cancel_text:
                dismiss();
                break;
        }
    }
}
