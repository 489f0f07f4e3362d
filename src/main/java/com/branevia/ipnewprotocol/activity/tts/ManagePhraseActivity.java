/*
 * Lists the text-to-speech phrases saved for the cached server IP and account, and lets the user
 * add, edit or delete them. Add and edit open EditPhraseActvity for a result. When it returns
 * RESULT_OK, the list is reloaded from the database. Delete goes through one confirmation dialog
 * that is created once and reused; it removes the phrase from the database and from the list.
 * Leaving by the toolbar or the system back button always returns RESULT_OK.
 */
package com.branevia.ipnewprotocol.activity.tts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.adapter.broadcast.TTSPhraseAdapter;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.greendaoUtil.TTSPhraseGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.GsonUtil;
import com.branevia.ipnewprotocol.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class ManagePhraseActivity extends BaseActivity implements View.OnClickListener {
    private TextView toolbarBack;
    private TextView toolbarTitle;
    private TextView tvAddPhrase;
    private RecyclerView rvCenter;

    private Context mContext;

    private TTSPhraseAdapter ttsPhraseAdapter;
    private CommonDialog mCommonDialog;
    // position of the phrase the reused delete dialog currently refers to
    private int deletePosition;

    /**
     * Rows shown by the adapter; changed in place and followed by notifyDataSetChanged.
     */
    private List<TTSPhraseBean> ttsPhraseLists;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_phrase);
        mContext = this;
        initView();
        initData();
    }


    private void initView() {
        toolbarBack = findViewById(R.id.common_top_bar_back_image);
        toolbarTitle = findViewById(R.id.common_top_bar_view01_title_text);
        tvAddPhrase = findViewById(R.id.tv_add_phrase);
        rvCenter = findViewById(R.id.rv_center);

        toolbarBack.setOnClickListener(this);
        tvAddPhrase.setOnClickListener(this);
    }

    private void initData() {
        toolbarTitle.setText(R.string.phrase_manage);
        if (ttsPhraseLists == null) {
            ttsPhraseLists = new ArrayList<>();
        }
        // Only phrases saved under the current server IP and account are loaded; EditPhraseActvity
        // tags new phrases with the same two values.
        ttsPhraseLists.addAll(TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds(AppDataCache.getInstance().getString("saveServiceIp"), AppDataCache.getInstance().getString("saveAccount")));
        if (ttsPhraseAdapter == null) {
            ttsPhraseAdapter = new TTSPhraseAdapter(R.layout.item_phrase);
            ttsPhraseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_edit:
                            Intent intent = new Intent(ManagePhraseActivity.this, EditPhraseActvity.class);
                            intent.putExtra("phrase_extra", "phrase_edit");
                            // The editor gets a JSON copy of the row and writes changes to the
                            // database itself; this list changes only on the reload in
                            // onActivityResult.
                            intent.putExtra("phrase_content", GsonUtil.gsonString(ttsPhraseLists.get(position)));
                            startActivityForResult(intent, ConfigUtil.PHRASE_REQUEST_CODE);
                            break;

                        case R.id.tv_del:
                            // Stored before showing the dialog, because the shared OK listener
                            // reads this field when pressed. For example, tapping delete on row 2
                            // and then on row 0 deletes row 0.
                            deletePosition = position;
                            if (mCommonDialog == null) {
                                mCommonDialog = new CommonDialog(mContext, false, new CommonDialog.OnOkClickListener() {
                                    @Override
                                    public void onClick() {
                                        // The database row is deleted first, then the same
                                        // position is removed from the list, keeping the screen in
                                        // line with the stored data.
                                        TTSPhraseGreenDaoUtil.getInstance().deleteTTSPhraseData(ttsPhraseLists.get(deletePosition));
                                        ttsPhraseLists.remove(deletePosition);
                                        ttsPhraseAdapter.notifyDataSetChanged();

                                    }
                                });
                            }
                            mCommonDialog.show();
                            mCommonDialog.setTitles(R.string.common_reminder);
                            mCommonDialog.setContentText(R.string.comfirm_to_del_phrase);
                            break;
                    }

                }
            });
            rvCenter.setLayoutManager(new LinearLayoutManager(this));
            rvCenter.setAdapter(ttsPhraseAdapter);
        }
        // The list is passed to the adapter only here; later changes edit it in place and call
        // notifyDataSetChanged.
        ttsPhraseAdapter.setNewData(ttsPhraseLists);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is cleared and queried again rather than patched, so adds and edits both show.
        // A cancelled editor leaves the list untouched.
        if (requestCode == ConfigUtil.PHRASE_REQUEST_CODE && resultCode == RESULT_OK) {
            ttsPhraseLists.clear();
            ttsPhraseLists.addAll(TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds(AppDataCache.getInstance().getString("saveServiceIp"), AppDataCache.getInstance().getString("saveAccount")));
            ttsPhraseAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_bar_back_image:
                // Back always reports RESULT_OK, whether or not any phrase changed.
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.tv_add_phrase:
                Intent intent = new Intent(this, EditPhraseActvity.class);
                intent.putExtra("phrase_extra", "phrase_add");
                startActivityForResult(intent, ConfigUtil.PHRASE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button returns the same RESULT_OK as the toolbar back control.
        setResult(RESULT_OK);
        finish();
    }


}
