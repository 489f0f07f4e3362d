/*
 * A wrap-content menu popup with six text actions. Any tap passes the tapped view to
 * onTextBroadListener and then closes the menu. The caller tells the actions apart by the view's
 * id, because the listener receives no other argument.
 */
package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;

public class TextBroadRightClickDialog extends PopupWindow implements View.OnClickListener {
    private TextView tvEditText, tvPushAgain, tvDel, tvDetail, tvMultiSelect, tvAddToPhrase;
    private Context mContext;
    private onTextBroadListener listener;

    public void setListener(onTextBroadListener listener) {
        this.listener = listener;
    }

    public TextBroadRightClickDialog(Context context) {
        mContext = context;
        intPopup();
    }

    private void intPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_dialog_textbroad_right_click, null);
        setContentView(view);
        tvEditText = view.findViewById(R.id.tv_edit_text);
        tvPushAgain = view.findViewById(R.id.tv_push_again);
        tvDel = view.findViewById(R.id.tv_del);
        tvDetail = view.findViewById(R.id.tv_detail);
        tvMultiSelect = view.findViewById(R.id.tv_multi_select);
        tvAddToPhrase = view.findViewById(R.id.tv_add_to_phrase);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        tvEditText.setOnClickListener(this);
        tvPushAgain.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvMultiSelect.setOnClickListener(this);
        tvAddToPhrase.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All six ids share one branch; the dialog itself does nothing specific to any action.
        switch (view.getId()) {
            case R.id.tv_edit_text:
            case R.id.tv_push_again:
            case R.id.tv_del:
            case R.id.tv_detail:
            case R.id.tv_multi_select:
            case R.id.tv_add_to_phrase:
                if (listener != null) {
                    listener.onClick(view);
                }
                // The menu closes after any action, even when no listener is set.
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the tapped menu view; the caller switches on view.getId() to choose the action.
     */
    public interface onTextBroadListener {
        void onClick(View view);
    }
}
