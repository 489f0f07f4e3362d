package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.branevia.ipnewprotocol.widget.wheelView.MyWheelView;

/**
 * One column (year, month, day, hour, minute or second) of CustomDatePicker: a wheel that reports
 * the item it comes to rest on.
 */
public class DatePickerView extends MyWheelView {

    private OnSelectListener mOnSelectListener;

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    @Override
    protected void onItemSelected(int index) {
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(index);
        }
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }
}
