/*
 * Shows text-to-speech phrases in a list built on BaseQuickAdapter, writing the value from each
 * bean's getDate into the phrase content view; rows have no click wiring.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBean;

public class FastTTSPhraseAdapter extends BaseQuickAdapter<TTSPhraseBean, BaseViewHolder> {
    public FastTTSPhraseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTSPhraseBean item) {
        helper.setText(R.id.tv_phrase_content, item.getDate());
    }
}
