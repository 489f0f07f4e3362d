/*
 * Lists text broadcast history with time and content, and shows a checkbox on each row only in
 * multi-select mode; long presses on the content and taps on the checkbox go to the adapter's item
 * child listeners.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.TTSHistoryBean;

public class TextBroadCastAdapter extends BaseQuickAdapter<TTSHistoryBean, BaseViewHolder> {
    private boolean multiSelectMode;

    public TextBroadCastAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        // Rebinds all rows so every checkbox shows or hides at once.
        notifyDataSetChanged();
    }

    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TTSHistoryBean item) {
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_textbroadcast_content, item.getTextContent());
        if (multiSelectMode) {
            helper.setVisible(R.id.cb_checkbox, true);// 显示checkbox
        } else {
            helper.setVisible(R.id.cb_checkbox, false);// 隐藏checkbox
            // Leaving multi-select mode also unticks each rebound checkbox, so ticks do not carry
            // into the next selection.
            helper.setChecked(R.id.cb_checkbox, false);// 取消勾选

        }
        helper.addOnLongClickListener(R.id.tv_textbroadcast_content);
        helper.addOnClickListener(R.id.cb_checkbox);
    }

}
