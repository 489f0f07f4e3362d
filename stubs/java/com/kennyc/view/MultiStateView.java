// A small working replacement of the MultiStateView 1.x API subset this project calls, written from
// this project's callers: a FrameLayout whose XML child is the content view; the empty and error views are
// inflated from the msv_emptyView / msv_errorView layout attributes (stubs/res/values/attrs.xml, usually set
// through a style); setViewState shows the view of that state and hides the others (re-posted to the main
// thread when called off it).
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    private View contentView;
    private View errorView;
    private View emptyView;
    private int viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        emptyView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        errorView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    private View inflateState(int layout) {
        if (layout == 0) {
            return null;
        }
        View v = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(v);
        return v;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView && child != errorView) {
                contentView = child;
                break;
            }
        }
        applyState();
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyState();
        } else {
            post(this::applyState);
        }
    }

    private void applyState() {
        int state = viewState;
        View shown = state == VIEW_STATE_ERROR ? errorView : state == VIEW_STATE_EMPTY ? emptyView : contentView;
        if (shown == null) {
            shown = contentView;
        }
        for (View v : new View[]{contentView, errorView, emptyView}) {
            if (v != null) {
                v.setVisibility(v == shown ? VISIBLE : GONE);
            }
        }
    }
}
