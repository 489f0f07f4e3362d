/*
 * Shows an OK / cancel dialog set to 80% of the screen width. onCreate inflates the layout, uses
 * the constructor flag to pick either the message text or the input box, and hides the close icon.
 * OK runs the optional listener and then dismisses. Cancel and the close icon only dismiss. The
 * setters write straight into views found in onCreate, so the class has no state to replay.
 */
package com.branevia.ipnewprotocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.branevia.ipnewprotocol.R;

/**
 * Reminder dialog with a title, a message and OK / cancel buttons. The views are created when
 * show() first runs, so the setters must be called after show().
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Used in onCreate for the screen width and in setTitleLeftDrawable for the density.
     */
    private Context mContext;
    /**
     * True shows the input box in place of the message text.
     */
    private boolean isShowEdit;
    /**
     * Checked for null before use, so a dialog without one just closes on OK.
     */
    private OnOkClickListener mOnOkClickListener;

    private TextView custom_okcancel_dialog_title, custom_okcancel_dialog_content;
    private TextView custom_ok_dialog_confirm, custom_cancel_dialog_confirm;
    private EditText custom_edit_dialog_content;
    private LinearLayout custom_cancel_or_ok_dialog_ll;
    private ImageView iv_close;

    /**
     * @param listener run when OK is pressed; may be null
     */
    public CommonDialog(Context context, boolean isShowEdit, OnOkClickListener listener) {
        // The dialog's look comes from this style and not from the default theme.
        super(context, R.style.Alert_Dialog_Style);
        this.mContext = context;
        this.isShowEdit = isShowEdit;
        this.mOnOkClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_ok_or_cancel_dialog);
        custom_okcancel_dialog_title = findViewById(R.id.custom_okcancel_dialog_title);
        custom_okcancel_dialog_content = findViewById(R.id.custom_okcancel_dialog_content);
        custom_edit_dialog_content = findViewById(R.id.custom_edit_dialog_content);
        custom_ok_dialog_confirm = findViewById(R.id.custom_ok_dialog_confirm);
        custom_cancel_dialog_confirm = findViewById(R.id.custom_cancel_dialog_confirm);
        custom_cancel_or_ok_dialog_ll = findViewById(R.id.custom_cancel_or_ok_dialog_ll);
        iv_close = findViewById(R.id.iv_close);

        // Exactly one of the input box and the message text is shown. Neither is ever visible
        // alongside the other.
        custom_edit_dialog_content.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        custom_okcancel_dialog_content.setVisibility(isShowEdit ? View.GONE : View.VISIBLE);
        // Only showCloseImage() brings the close icon up.
        iv_close.setVisibility(View.GONE);

        // The dialog handles all three clicks itself in onClick and tells them apart by view id.
        custom_ok_dialog_confirm.setOnClickListener(this);
        custom_cancel_dialog_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // 宽度为屏幕的80%
        Window dialogWindow = getWindow();
        // getWindow can be null, and then the default width is kept.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // For example, a screen 1080 px wide gives a width of 864.
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            dialogWindow.setAttributes(lp);
        }
    }

    public void setTitles(@StringRes int resId) {
        custom_okcancel_dialog_title.setText(resId);
    }

    public void setContentText(@StringRes int resId) {
        custom_okcancel_dialog_content.setText(resId);
    }

    public void setTextOK(String text) {
        custom_ok_dialog_confirm.setText(text);
    }

    /**
     * Puts the drawable at its own size to the left of the title.
     */
    public void setTitleLeftDrawable(Drawable drawable) {
        custom_okcancel_dialog_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The gap is 8 dp in pixels. For example, density 3 gives 24 px.
        custom_okcancel_dialog_title.setCompoundDrawablePadding(
                (int) (8 * mContext.getResources().getDisplayMetrics().density));
    }

    /**
     * Brings up the icon that onCreate hides. Its click goes to onClick and dismisses the dialog.
     */
    public void showCloseImage() {
        iv_close.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the OK / cancel bar; the close icon is then the way out.
     */
    public void hideBottomLayout() {
        custom_cancel_or_ok_dialog_ll.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // OK calls the listener before dismissing. Cancel and close share one dismiss branch.
        // Other ids are ignored.
        switch (view.getId()) {
            case R.id.custom_ok_dialog_confirm:
                if (mOnOkClickListener != null) {
                    mOnOkClickListener.onClick();
                }
                dismiss();
                break;
            case R.id.custom_cancel_dialog_confirm:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Called with no argument, so a caller that shows the input box must read the text itself.
     */
    public interface OnOkClickListener {
        void onClick();
    }
}
