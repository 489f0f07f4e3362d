package com.branevia.ipnewprotocol.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;

/**
 * Privacy consent dialog. The content may carry ClickableSpans (the user agreement and privacy
 * policy links, which the caller makes open PolicyAndProtocolActivity), so its text view handles
 * link taps. Each button closes the dialog and then runs its callback. Back does not close it, so
 * the user has to answer.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private CharSequence mContent;
    private String mConfirmText, mCancelText;
    private Runnable mOnConfirm, mOnCancel;

    public PrivacyDialog(Activity activity, CharSequence content, String confirmText, String cancelText,
                         Runnable onConfirm, Runnable onCancel) {
        super(activity, R.style.Alert_Dialog_Style);
        this.mActivity = activity;
        this.mContent = content;
        this.mConfirmText = confirmText;
        this.mCancelText = cancelText;
        this.mOnConfirm = onConfirm;
        this.mOnCancel = onCancel;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welcome);
        TextView tv_dialog_alert = findViewById(R.id.tv_dialog_alert);
        Button bt_dialog_confirm = findViewById(R.id.bt_dialog_confirm);
        Button bt_dialog_cancel = findViewById(R.id.bt_dialog_cancel);

        tv_dialog_alert.setText(mContent);
        tv_dialog_alert.setMovementMethod(LinkMovementMethod.getInstance());
        // No highlight block behind a tapped link.
        tv_dialog_alert.setHighlightColor(Color.TRANSPARENT);
        bt_dialog_confirm.setText(mConfirmText);
        bt_dialog_cancel.setText(mCancelText);
        bt_dialog_confirm.setOnClickListener(this);
        bt_dialog_cancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.85);
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_confirm:
                dismiss();
                if (mOnConfirm != null) {
                    mOnConfirm.run();
                }
                break;
            case R.id.bt_dialog_cancel:
                dismiss();
                if (mOnCancel != null) {
                    mOnCancel.run();
                }
                break;
        }
    }
}
