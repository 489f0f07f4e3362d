/*
 * Reuses the about-page layout to show instructions. When started with an "isInstruct" extra,
 * which counts by presence alone, it retitles the bar, hides the top section and shows the
 * instruction section. Without the extra the layout keeps its default visibility. It registers
 * itself in ActivityCollectorUtil, and the toolbar arrow finishes it.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

/**
 * Description: 操作说明
 */
public class UseInstructionActivity extends BaseActivity implements View.OnClickListener{

    private TextView tvCommonTopBarView01TitleText;
    private RelativeLayout rlAboutTop;
    private LinearLayout llAboutInstruct;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {

        findViewById(R.id.common_top_bar_back_image).setOnClickListener(this);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);
        rlAboutTop = findViewById(R.id.about_top_rl);
        llAboutInstruct = findViewById(R.id.about_instruct_ll);
    }

    private void initData() {
        // Registered under its simple class name, so it shares a key with any other instance of
        // this class.
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);

        if(getIntent().hasExtra("isInstruct")){
            tvCommonTopBarView01TitleText.setText(R.string.about_instruct);
            // Applied only after the title text is set, so the multilingual adjustment works on
            // the final string.
            UiUtil.setMultilingualCompatibility(tvCommonTopBarView01TitleText,100,100);
            rlAboutTop.setVisibility(View.GONE);
            llAboutInstruct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_top_bar_back_image:
            finish();
            break;
        }
    }
}
