/*
 * Shows one of two panes, chosen by the launching Intent: if the "isInstruct" extra is present
 * (its value is never read) the instructions pane is shown, otherwise the about pane with the app
 * info text. onCreate inflates the layout, then initView looks up the views, then initData picks
 * the pane; the click handler either finishes the screen or opens UseExplainActivity.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.AppUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

/**
 *          当前版本、使用说明
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private TextView tvCommonTopBarView01TitleText;

    private RelativeLayout rlAboutTop;
    private TextView tvAboutVersionText;

    private LinearLayout llAboutInstruct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initView, because findViewById returns null until
        // then.
        setContentView(R.layout.activity_about);
        this.mContext = this;

        // initView must run first, since initData reads the view fields it fills.
        initView();
        initData();
    }

    private void initView() {

        findViewById(R.id.common_top_bar_back_image).setOnClickListener(this);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);

        rlAboutTop = findViewById(R.id.about_top_rl);
        tvAboutVersionText = findViewById(R.id.about_version_text);

        findViewById(R.id.about_instruct_text).setOnClickListener(this);
        llAboutInstruct = findViewById(R.id.about_instruct_ll);
    }

    private void initData() {

        // Registers this instance under its simple class name, so a second AboutActivity uses the
        // same key.
        ActivityCollectorUtil.getInstance().addActivity(getClass().getSimpleName(), this);
        UiUtil.setMultilingualCompatibility(tvCommonTopBarView01TitleText, 100, 100);

        // Only the presence of the key counts, so an extra of false still selects the instructions
        // pane.
        if (getIntent().hasExtra("isInstruct")) {
            tvCommonTopBarView01TitleText.setText(R.string.about_instruct);

            rlAboutTop.setVisibility(View.GONE);
            llAboutInstruct.setVisibility(View.VISIBLE);

        } else {
            tvCommonTopBarView01TitleText.setText(R.string.set_about);

            rlAboutTop.setVisibility(View.VISIBLE);
            llAboutInstruct.setVisibility(View.GONE);

            // The app info text is set only in the about pane; the instructions pane leaves it
            // unset.
            tvAboutVersionText.setText(AppUtil.getAppInfo(AboutActivity.this));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_bar_back_image:
                finish();
                break;

            case R.id.about_instruct_text:
                startActivity(new Intent(mContext, UseExplainActivity.class));
                break;

        }
    }

}
