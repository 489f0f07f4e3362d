/*
 * Fills a wheel with the strings "1" through totalNum, read from the XML attributes along with the
 * visible count and text colour. Without attributes, the wheel gets ten items with five of them
 * visible.
 */
package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.widget.wheelView.MyWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Number wheel of layout num_pick_dialog_view: the numbers 1..totalNum, showNum of them visible,
 * the selected one in textColor (R.styleable.NumPickView).
 */
public class NumPickView extends MyWheelView {

    public NumPickView(Context context) {
        this(context, null);
    }

    public NumPickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing defStyleAttr lets a theme style supply these attributes when the layout does
        // not.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumPickView, defStyleAttr, 0);
        int totalNum = a.getInt(R.styleable.NumPickView_totalNum, 10);
        int showNum = a.getInt(R.styleable.NumPickView_showNum, 5);
        // When no textColor is given, setTextColor is never called, so the wheel keeps the colour
        // its superclass set.
        if (a.hasValue(R.styleable.NumPickView_textColor)) {
            setTextColor(a.getColor(R.styleable.NumPickView_textColor, 0));
        }
        // The values are already copied into locals, so the TypedArray can be recycled before the
        // list is built.
        a.recycle();
        List<String> numbers = new ArrayList<>();
        // The labels start at 1, not 0. For example, totalNum 3 gives "1", "2", "3", and a
        // totalNum of 0 or less gives an empty list.
        for (int i = 1; i <= totalNum; i++) {
            numbers.add(String.valueOf(i));
        }
        setItemsVisibleCount(showNum);
        setItems(numbers);
    }
}
