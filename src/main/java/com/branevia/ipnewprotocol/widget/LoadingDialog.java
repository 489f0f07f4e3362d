package com.branevia.ipnewprotocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;


import com.branevia.ipnewprotocol.R;

/**
 * Wait box: a spinning progress with a message.
 */
public class LoadingDialog extends Dialog {

    private TextView tv_message;
    private String mMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.Alert_Dialog_Style);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_loading);
        tv_message = findViewById(R.id.tv_message);
        tv_message.setText(mMessage);
    }

    /**
     * Callers set the message before show(), when the views do not exist yet, so it is kept and
     * applied in onCreate.
     */
    public void setMessage(String message) {
        this.mMessage = message;
        if (tv_message != null) {
            tv_message.setText(message);
        }
    }
}
