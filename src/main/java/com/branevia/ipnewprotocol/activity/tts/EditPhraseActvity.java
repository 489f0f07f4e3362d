/*
 * Creates a new text-to-speech phrase or edits an existing one, and saves it through
 * TTSPhraseGreenDaoUtil. The launching intent's "phrase_extra" picks the mode: "phrase_add" or
 * "phrase_edit". In edit mode, "phrase_content" carries the phrase as JSON, which is read back
 * into ttsPhraseBean. A text watcher caps the input at 300 characters and updates a character
 * counter. Confirm checks the text, inserts or updates the record and returns RESULT_OK. Cancel
 * returns RESULT_CANCELED.
 */
package com.branevia.ipnewprotocol.activity.tts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.greendaoUtil.TTSPhraseGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.GsonUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;

/**
 * 编辑常用语页面
 */
public class EditPhraseActvity extends BaseActivity implements View.OnClickListener {
    private TextView toolbarBack;
    private TextView toolbarTitle;
    private TextView toolbarComnfirm;
    private TextView tvNumCount;
    private EditText etPhraseInput;

    private Context mContext;

    private TTSPhraseBean ttsPhraseBean;

    /**
     * Mode from the intent; initData and the confirm handler both branch on it.
     */
    private String launchExtra;
    /**
     * Text as it was just before the latest change, used to undo an edit that goes past the limit.
     */
    private String beforeString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phrase);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        toolbarBack = findViewById(R.id.common_top_bar_back_image);
        toolbarTitle = findViewById(R.id.common_top_bar_view01_title_text);
        toolbarComnfirm = findViewById(R.id.common_top_bar_vew01_sure_text);
        tvNumCount = findViewById(R.id.tv_number_count);
        etPhraseInput = findViewById(R.id.et_phrase_input);

        toolbarBack.setOnClickListener(this);
        toolbarComnfirm.setOnClickListener(this);
    }

    private void initData() {
        // The intent must carry "phrase_extra"; a null value throws on the equals calls below. Any
        // other value leaves the title unset, and confirm then writes nothing but still returns
        // RESULT_OK.
        launchExtra = getIntent().getStringExtra("phrase_extra");

        toolbarBack.setText(getResources().getString(R.string.common_cancel));
        toolbarBack.setCompoundDrawables(null, null, null, null);
        toolbarComnfirm.setText(getResources().getString(R.string.common_sure));
        toolbarComnfirm.setVisibility(View.VISIBLE);
        if (launchExtra.equals("phrase_add")) {
            toolbarTitle.setText(getString(R.string.phrase_manage_add));
        } else if (launchExtra.equals("phrase_edit")) {
            toolbarTitle.setText(getString(R.string.phrase_manage_edit));
            String str = getIntent().getStringExtra("phrase_content");
            // The edit target is rebuilt from JSON, and its date field holds the phrase text shown
            // in the input.
            ttsPhraseBean = GsonUtil.gsonToBean(str, TTSPhraseBean.class);
            etPhraseInput.setText(ttsPhraseBean.getDate());
            tvNumCount.setText("" + etPhraseInput.getText().toString().length());
        }
        etPhraseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Taken on every change, including the reverting setText below.
                beforeString = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 300 characters reverts to the snapshot. For example, pasting into 298
                // characters to make 305 restores the 298-character text. That setText runs the
                // watcher again: the snapshot becomes the 305-character text, and this check then
                // sees 298 and updates the counter to 298.
                if (etPhraseInput.getText().toString().length() > 300) {
                    etPhraseInput.setText(beforeString);
                    ToastUtil.show(EditPhraseActvity.this, getString(R.string.phrase_manage_exceed_tip));
                } else {
                    tvNumCount.setText("" + etPhraseInput.getText().toString().length());
                    tvNumCount.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue_common));
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_bar_back_image:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.common_top_bar_vew01_sure_text:
                // Empty text is refused; the length check repeats the watcher's 300-character
                // limit.
                if (etPhraseInput.getText() == null || etPhraseInput.getText().toString().equals("")) {
                    ToastUtil.show(this, R.string.input_phrase_data_null);
                    return;
                }
                if (etPhraseInput.getText() != null && etPhraseInput.getText().toString().length() > 300) {
                    ToastUtil.show(this, R.string.input_phrase_data_out_num);
                    return;
                }

                // A new phrase is tagged with the cached server IP and account, which
                // ManagePhraseActivity uses to filter its list.
                if (launchExtra.equals("phrase_add")) {
                    if (ttsPhraseBean == null) {
                        ttsPhraseBean = new TTSPhraseBean();
                    }
                    ttsPhraseBean.setServerIp(AppDataCache.getInstance().getString("saveServiceIp"));
                    ttsPhraseBean.setUserAccount(AppDataCache.getInstance().getString("saveAccount"));
                    ttsPhraseBean.setDate(etPhraseInput.getText().toString());
                    TTSPhraseGreenDaoUtil.getInstance().insertTTSPhraseArray(ttsPhraseBean);
                } else if (launchExtra.equals("phrase_edit")) {
                    // The decoded bean is updated with the new text and written back through
                    // updateTTSPhraseArray.
                    ttsPhraseBean.setDate(etPhraseInput.getText().toString());
                    TTSPhraseGreenDaoUtil.getInstance().updateTTSPhraseArray(ttsPhraseBean);

                }
                // RESULT_OK tells the caller to reload its list from the database.
                setResult(RESULT_OK);

                finish();
                break;
        }

    }
}
