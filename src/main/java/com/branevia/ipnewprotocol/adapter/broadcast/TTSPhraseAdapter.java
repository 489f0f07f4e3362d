/*
 * Lists saved text-to-speech phrases, showing each bean's getDate value as the content, and
 * registers the delete and edit views so their taps reach the adapter's item child click listener
 * with the row position.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBean;

public class TTSPhraseAdapter extends BaseQuickAdapter<TTSPhraseBean, BaseViewHolder> {
    public TTSPhraseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTSPhraseBean item) {
        helper.setText(R.id.tv_phrase_content, item.getDate());
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edit);
    }
}
