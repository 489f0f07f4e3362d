/*
 * RecyclerView item decoration that adds the same fixed gap in pixels below every item and no
 * offset on the other three sides, so items are spaced only vertically.
 */
package com.branevia.ipnewprotocol.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewSpacesBottomUtil extends RecyclerView.ItemDecoration {

    private int recycleViewSpace;

    public RecycleViewSpacesBottomUtil(int recycleViewSpace) {
        this.recycleViewSpace = recycleViewSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = recycleViewSpace;
    }
}
