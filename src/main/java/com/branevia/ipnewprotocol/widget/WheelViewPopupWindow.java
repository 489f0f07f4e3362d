package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branevia.ipnewprotocol.R;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with a wheel of TTS speeds "1".."9" (plain numbers: callers parse the choice with
 * toInt()). Finish hands the chosen text to IGetItemSelected; cancel or a tap on the dimmed area
 * closes it.
 */
public class WheelViewPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private WheelView wheelview;
    private List<String> mItems;
    private IGetItemSelected mIGetItemSelected;

    public WheelViewPopupWindow(Context context) {
        mContext = context;
        intPopup();
        initWheelView();
    }

    public void setIGetItemSelected(IGetItemSelected iGetItemSelected) {
        this.mIGetItemSelected = iGetItemSelected;
    }

    /**
     * Moves the wheel to the item with this text; other text leaves it where it is.
     */
    public void setSelectItem(String current) {
        int index = mItems.indexOf(current);
        if (index >= 0) {
            wheelview.setCurrentItem(index);
        }
    }

    private void intPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wheel, null);
        setContentView(view);
        wheelview = view.findViewById(R.id.wheelview);
        view.findViewById(R.id.num_pick_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.num_pick_dialog_finish).setOnClickListener(this);
        view.findViewById(R.id.view_bg).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.dialogWindowAnimation);
    }

    /**
     * Nine speed levels; index 4 ("5") is the normal speed.
     */
    private void initWheelView() {
        mItems = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            mItems.add(String.valueOf(i));
        }
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return mItems.size();
            }

            @Override
            public String getItem(int index) {
                return mItems.get(index);
            }

            @Override
            public int indexOf(String o) {
                return mItems.indexOf(o);
            }
        });
        wheelview.setCurrentItem(4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.num_pick_dialog_finish:
                if (mIGetItemSelected != null) {
                    mIGetItemSelected.getItemSelected(mItems.get(wheelview.getCurrentItem()));
                }
                dismiss();
                break;
            case R.id.num_pick_dialog_cancel:
            case R.id.view_bg:
                dismiss();
                break;
        }
    }

    public interface IGetItemSelected {
        void getItemSelected(String data);
    }
}
