/*
 * Lists text-to-speech engines by name and marks the selected one with a blue tick from the skin
 * package's resources.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.TTSEngineBean;

public class TTSEngineAdapter extends BaseQuickAdapter<TTSEngineBean.TTSEngineInfoBean, BaseViewHolder> {

    public TTSEngineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTSEngineBean.TTSEngineInfoBean item) {
        helper.setText(R.id.tv_tts_engine_name, item.getEngineName());
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_checked, com.branevia.allskinpackage.R.mipmap.icon_select_blue);
        } else {
            // Rows are recycled, so unselected engines must have their image cleared; otherwise a
            // reused row would keep another engine's tick.
            helper.setImageBitmap(R.id.iv_checked, null);
        }
    }

}
