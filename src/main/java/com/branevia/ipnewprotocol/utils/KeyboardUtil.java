/*
 * Shows and hides the soft keyboard and supplies input filters. The hide and show helpers go
 * through InputMethodManager with a view's window token or an EditText. The entry-time show sets
 * the window's soft input mode instead. isSoftShowing estimates whether the keyboard is visible by
 * comparing the window's visible frame with the height of the root view.
 */
package com.branevia.ipnewprotocol.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描述：[软键盘显示/隐藏与输入过滤]
 * <p>
 * Kotlin callers may pass a null activity; then the methods do nothing (isSoftShowing is false).
 */
public class KeyboardUtil {

    /**
     * 软键盘是否显示：可见区域比窗口根视图矮出屏幕高度的 1/4 以上时认为键盘弹出
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) return false;
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        // Before layout the root view's height is 0, so the estimate would be meaningless and
        // false is returned.
        if (screenHeight == 0) return false;
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // For example, with a height of 2000 and a visible bottom of 1200, the gap is 800, which
        // is more than 500, so the result is true. A navigation bar gap of 130 gives false.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    /**
     * 隐藏当前焦点所在窗口的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // The root view is used when nothing has focus, because hideSoftInputFromWindow only needs
        // a token from the same window.
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached has a null window token, and then the call does nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 进入界面时弹出软键盘
     */
    public static void showKeyboard(Activity activity) {
        if (activity == null) return;
        // This sets a window mode rather than showing the keyboard directly, so it takes effect
        // when the window next gains focus. It is meant to be called while the screen is being set
        // up.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        // Focus is requested first because showSoftInput only works for the view that is serving
        // input. With SHOW_IMPLICIT, the system may still decline to show the keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 屏蔽表情符号
     */
    public static InputFilter setEmojiFilter(Context context) {
        // The context argument is unused; the filter comes from the Kotlin EditTextFilterUtil
        // object.
        return EditTextFilterUtil.INSTANCE.inputFilterEmoji();
    }

    /**
     * 用户名只允许输入字母、数字和下划线
     */
    public static InputFilter setUserNameNumberFilter(Context context) {
        // The context argument is unused. The filter keeps only ASCII letters, digits and '_' from
        // each inserted chunk.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_') {
                    builder.append(c);
                }
            }
            // Returning null keeps the input as it is. Otherwise the kept characters replace it,
            // so pasting "a_b!" inserts "a_b".
            return builder.length() == end - start ? null : builder;
        };
    }
}
