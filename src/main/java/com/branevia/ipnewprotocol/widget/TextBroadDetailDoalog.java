/*
 * A popup that shows the time, push IP and push terminal of a text broadcast, with a close icon
 * that dismisses it. The constructor finds the three text views, and setdata writes the given
 * strings into them.
 */
package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;

public class TextBroadDetailDoalog extends PopupWindow implements View.OnClickListener {

    private TextView tvTime, tvPushIp, tvPushTerminal;
    private ImageView ivClose;
    private Context mContext;
    private String date, pushIp, pushTerminal;

    /**
     * Stores the three strings and shows them straight away; it relies on the constructor having
     * found the views, so it can be called before or after the popup is shown.
     */
    public void setdata(String date, String pushIp, String pushTerminal) {
        this.date = date;
        this.pushIp = pushIp;
        this.pushTerminal = pushTerminal;
        tvTime.setText(date);
        tvPushIp.setText(pushIp);
        tvPushTerminal.setText(pushTerminal);
    }

    public TextBroadDetailDoalog(Context context) {
        mContext = context;
        intPopup();
    }

    private void intPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_dialog_see_textbroad_detail, null);
        setContentView(view);
        tvTime = view.findViewById(R.id.tv_time);
        tvPushIp = view.findViewById(R.id.tv_push_ip);
        tvPushTerminal = view.findViewById(R.id.tv_push_terminal);
        ivClose = view.findViewById(R.id.iv_close);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
