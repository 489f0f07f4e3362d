/*
 * Attaches a watcher to an EditText that reports the trimmed text and the view to a listener after
 * each edit. One shared instance adds the watchers, and the listener receives the text after every
 * change, including changes made by code through setText.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 描述：[EditText 文字变化监听，每次变化后回调当前文字（去掉首尾空格）]
 */
public class EditTextTextWatcherUtil {

    public interface IEditTextListener {
        void onIEditTextResult(View view, String str);
    }

    /**
     * The getter does not lock, so two threads calling it at the same moment could each create an
     * instance. This is harmless because the class has no fields.
     */
    private static EditTextTextWatcherUtil editTextTextWatcherUtil = null;

    /**
     * One instance serves the whole process; it holds no views or listeners itself.
     */
    public static EditTextTextWatcherUtil getInstance(Context context) {
        // The context argument is not used.
        if (editTextTextWatcherUtil == null) {
            editTextTextWatcherUtil = new EditTextTextWatcherUtil();
        }
        return editTextTextWatcherUtil;
    }

    /**
     * Each call adds another watcher to the EditText.
     */
    public void setTextEditTextWatcher(final EditText editText, final IEditTextListener listener) {
        if (editText == null || listener == null) return;
        // The anonymous watcher holds the EditText and the listener for as long as the EditText
        // keeps it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means that typing only spaces reports "", and the view is passed back
                // so that one listener can serve several fields.
                listener.onIEditTextResult(editText, s.toString().trim());
            }
        });
    }
}
