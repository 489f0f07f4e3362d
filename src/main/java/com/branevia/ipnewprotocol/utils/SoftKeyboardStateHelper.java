/*
 * Reports soft keyboard open and close changes by re-checking, on every global layout of the
 * watched view's tree, how much of the root lies below the visible window frame. The constructor
 * registers the helper with the tree observer itself. A single flag keeps the last state, so
 * listeners hear one call per change rather than one per layout pass.
 */
package com.branevia.ipnewprotocol.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：[监听软键盘弹出/收起]
 * <p>
 * Watches the layout of the view's root: when the visible part of the window is shorter than the
 * root by more than a quarter of its height, the keyboard counts as open.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * A copy-on-write list lets a listener be added while onGlobalLayout is looping over it.
     */
    private final List<SoftKeyboardStateListener> listeners = new CopyOnWriteArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened = false;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View rootView = activityRootView.getRootView();
        int rootHeight = rootView.getHeight();
        // Before the first layout the root has no height, so there is nothing to compare yet.
        if (rootHeight == 0) return;
        Rect rect = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(rect);
        // rect.bottom is the lowest visible row of the window, so the difference is the covered
        // height. For example, a root of 1920 with a visible bottom of 1100 gives 820, which is
        // above 1920 / 4 = 480, so the keyboard opens with 820.
        int heightDiff = rootHeight - rect.bottom;
        if (!isSoftKeyboardOpened && heightDiff > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
