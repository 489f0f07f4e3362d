/*
 * Lets the user pick terminals on tabbed pages, which CommonControl builds into the tab strip and
 * ViewPager. The mere presence of the "isSingle" extra turns on single selection and picks the
 * title. On leaving, by the toolbar arrow or the back key, initBackData writes the terminal list
 * held by BroadcastRoomBroadcastControl to the database before finishing. The search field opens
 * SearchTerminalActivity, and onDestroy asks CommonControl to release its fragment reference.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.widget.PagerSlidingTabStrip;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TerminalSelectActivity extends BaseActivity implements View.OnClickListener, CommonControl.OnPageSelectedListener {

    private TextView tvCommonTopBarView01TitleText;
    private View vCommonTopBarView02;
    private EditText etCommonTopBar02;
    private PagerSlidingTabStrip pstTerminalSelectTabs;
    private ViewPager vpTerminalSelect;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_select);
        mContext = this;
        initView();
        initData();
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);
    }

    private void initView() {
        findViewById(R.id.common_top_bar_back_image).setOnClickListener(this);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);
        vCommonTopBarView02 = findViewById(R.id.common_top_bar_view02);
        etCommonTopBar02 = findViewById(R.id.common_top_bar_view02_edit);
        SkinUtil.setSearchBackground(this, etCommonTopBar02);
        pstTerminalSelectTabs = findViewById(R.id.terminal_select_tabs);
        vpTerminalSelect = findViewById(R.id.terminal_select_viewPager);
        etCommonTopBar02.setOnClickListener(this);
    }

    private void initData() {
        boolean isSingle = false;
        // Only the key's presence counts; an "isSingle" extra of false still selects single mode.
        if (getIntent().hasExtra("isSingle")) {
            isSingle = true;
        }
        tvCommonTopBarView01TitleText.setText(isSingle ? R.string.broadcast_select_terminal : R.string.music_create_task_hint3);
        vCommonTopBarView02.setVisibility(View.GONE);
        // Clickable but not focusable, so a tap fires onClick and opens the search screen instead
        // of raising the keyboard.
        etCommonTopBar02.setClickable(true);
        etCommonTopBar02.setFocusable(false);
        CommonControl.Companion.getInstance(mContext).initTerminalTabs(pstTerminalSelectTabs, isSingle, 1, vpTerminalSelect, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_bar_back_image:
                initBackData();
                this.finish();
                break;
            case R.id.common_top_bar_view02_edit:
                Intent intent = new Intent(mContext, SearchTerminalActivity.class);
                // Search is always opened with isSingleSelect false, whatever mode this screen is
                // in.
                intent.putExtra("isSingleSelect", false);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSkinSuccessEvent update) {
        SkinUtil.setSearchBackground(this, etCommonTopBar02);
    }

    /**
     * 返回数据通知
     */
    private void initBackData() {
        List<TerminalBean> terminalList = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
        // A null or empty list leaves the stored selection in the database unchanged.
        if (terminalList != null && terminalList.size() > 0) {
            TerminalGreenDaoUtil.getInstance().updateMultSelectTerminal(true, terminalList);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                initBackData();
                this.finish();
                break;

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fragment reference kept by the shared CommonControl instance, which otherwise
        // outlives this activity.
        CommonControl.Companion.getInstance(mContext).terminalSelectFragmentSetNull();

    }

    @Override
    public void onPageSelected(int position) {

    }
}
