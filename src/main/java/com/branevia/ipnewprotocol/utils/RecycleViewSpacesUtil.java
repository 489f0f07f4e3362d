/*
 * RecyclerView item decoration that insets every item by the same pixel amount on all four sides.
 * Neighbouring items each add their own inset, so the gap between two items is twice the value: 8
 * gives a 16 pixel gap.
 */
package com.branevia.ipnewprotocol.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewSpacesUtil extends RecyclerView.ItemDecoration {

    private int recycleViewSpace;

    public RecycleViewSpacesUtil(int recycleViewSpace) {
        this.recycleViewSpace = recycleViewSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = recycleViewSpace;
        outRect.right = recycleViewSpace;
        outRect.bottom = recycleViewSpace;
        outRect.top = recycleViewSpace;
    }
}
