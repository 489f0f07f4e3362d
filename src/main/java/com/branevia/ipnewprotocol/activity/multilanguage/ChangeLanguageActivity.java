/*
 * Lets the user pick the app's display language from six rows and save the choice. The selected
 * code is kept in currentSelectLanguage, and a tick icon marks the matching row. On save, the code
 * is written to the AppDataCache key "multi_language". The header text is then reset and a
 * LanguageChangeEvent is posted on the EventBus. If a room broadcast, a terminal broadcast or an
 * intercom is running, a confirmation dialog must be accepted before any of this happens;
 * otherwise it happens at once. Leaving by the back control discards the pending choice.
 */
package com.branevia.ipnewprotocol.activity.multilanguage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailIntercomControl;
import com.branevia.ipnewprotocol.event.LanguageChangeEvent;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改语言界面
 */
public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvSure;
    private TextView tvChinese;
    private TextView tvChineseHK;
    private TextView tvEnglish;
    private TextView tvFrench;
    private TextView tvKorean;
    private TextView tvRussian;

    private Context mContext;

    /**
     * The one tick drawable that is moved between rows; a row is cleared by passing null in its
     * place.
     */
    private Drawable selectDrawable;
    /**
     * Language code chosen but not yet saved; it starts as the cached "multi_language" value, and
     * after any row tap it is one of "zh", "zh-rHK", "en", "fr", "ko" or "ru".
     */
    private String currentSelectLanguage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        mContext = this;
        initView();
        initData();
    }


    private void initView() {
        tvBack = findViewById(R.id.common_top_bar_back_image);
        tvTitle = findViewById(R.id.common_top_bar_view01_title_text);
        tvSure = findViewById(R.id.common_top_bar_vew01_sure_text);
        tvChinese = findViewById(R.id.tv_chinese);
        tvChineseHK = findViewById(R.id.tv_chinese_hk);
        tvEnglish = findViewById(R.id.tv_english);
        tvFrench = findViewById(R.id.tv_french);
        tvKorean = findViewById(R.id.tv_korean);
        tvRussian = findViewById(R.id.tv_russian);

        tvBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvChinese.setOnClickListener(this);
        tvChineseHK.setOnClickListener(this);
        tvEnglish.setOnClickListener(this);
        tvFrench.setOnClickListener(this);
        tvKorean.setOnClickListener(this);
        tvRussian.setOnClickListener(this);
    }

    private void initData() {
        tvTitle.setText(getString(R.string.right_navigation_text_multi_language));
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText(getString(R.string.save));

        currentSelectLanguage = AppDataCache.getInstance().getString("multi_language");
        UiUtil.setMultilingualCompatibility(tvTitle, 100, 100);

        selectDrawable = getDrawable(com.branevia.allskinpackage.R.mipmap.icon_select_blue);
        // setCompoundDrawables draws using the drawable's own bounds, so without these bounds the
        // tick would have no size and would not show.
        selectDrawable.setBounds(0, 0, selectDrawable.getIntrinsicWidth(), selectDrawable.getIntrinsicHeight());
        // Ticks the row of the language already saved, so the screen opens showing the current
        // setting.
        selectItemIcon(currentSelectLanguage, selectDrawable);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_bar_back_image:
                finish();
                break;

            case R.id.tv_chinese:
                // Each row clears the tick from the previous choice before moving it. For example,
                // with "en" selected, tapping French removes the tick from English, sets the code
                // to "fr", then ticks French, so only one row is ever marked.
                selectItemIcon(currentSelectLanguage, null);
                currentSelectLanguage = "zh";
                selectItemIcon("zh", selectDrawable);
                break;
            case R.id.tv_chinese_hk:
                selectItemIcon(currentSelectLanguage, null);
                currentSelectLanguage = "zh-rHK";
                selectItemIcon("zh-rHK", selectDrawable);
                break;
            case R.id.tv_english:
                selectItemIcon(currentSelectLanguage, null);
                currentSelectLanguage = "en";
                selectItemIcon("en", selectDrawable);
                break;
            case R.id.tv_french:
                selectItemIcon(currentSelectLanguage, null);
                currentSelectLanguage = "fr";
                selectItemIcon("fr", selectDrawable);
                break;
            case R.id.tv_korean:
                selectItemIcon(currentSelectLanguage, null);
                currentSelectLanguage = "ko";
                selectItemIcon("ko", selectDrawable);
                break;
            case R.id.tv_russian:
                selectItemIcon(currentSelectLanguage, null);
                currentSelectLanguage = "ru";
                selectItemIcon("ru", selectDrawable);
                break;
            case R.id.common_top_bar_vew01_sure_text:
                //弹框提示确认
                if (BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess() || TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess() || TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    CommonDialog mCommonDialog = new CommonDialog(mContext, false, new CommonDialog.OnOkClickListener() {
                        @Override
                        public void onClick() {
                            // Same save steps as the direct branch below, run only after the user
                            // accepts.
                            AppDataCache.getInstance().putString("multi_language", currentSelectLanguage);
                            IPBroadcastApplication.getInstance().resetHeaderText();
                            EventBus.getDefault().post(new LanguageChangeEvent());
                            finish();
                        }
                    });
                    mCommonDialog.show();
                    mCommonDialog.setTitles(R.string.common_reminder_2);
                    mCommonDialog.setContentText(R.string.common_change_language_hint);
                } else {
                    // The cache is written before resetHeaderText and the event post, and finish
                    // comes last; only this branch and the dialog's OK write "multi_language", so
                    // any other exit keeps the old language.
                    AppDataCache.getInstance().putString("multi_language", currentSelectLanguage);
                    IPBroadcastApplication.getInstance().resetHeaderText();
                    EventBus.getDefault().post(new LanguageChangeEvent());
                    finish();
                }


                break;
        }
    }

    /**
     * Sets the tick drawable, or null to clear it, on the row for a language code. A code matching
     * none of the six cases changes nothing. The String switch throws NullPointerException if
     * language is null.
     */
    public void selectItemIcon(String language, Drawable drawable) {
        switch (language) {
            case "zh":
                tvChinese.setCompoundDrawables(null, null, drawable, null);
                break;
            case "zh-rHK":
                tvChineseHK.setCompoundDrawables(null, null, drawable, null);
                break;
            case "en":
                tvEnglish.setCompoundDrawables(null, null, drawable, null);
                break;
            case "fr":
                tvFrench.setCompoundDrawables(null, null, drawable, null);
                break;
            case "ko":
                tvKorean.setCompoundDrawables(null, null, drawable, null);
                break;
            case "ru":
                tvRussian.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }


}
