/*
 * Searches the terminals stored in the local database as the user types and lists matches with
 * higher status first. Each text change records the key and runs the query on a dedicated
 * executor, then swaps mTerminalBeanList and the adapter data on the UI thread; the first result
 * creates the adapter. In single-select mode, tapping a result opens its detail screen and closes
 * the search. In multi-select mode, checkboxes mark the beans and the add button posts a
 * SearchTerminalSureEvent with the selection. A FormatGroupDataEvent repeats the current search,
 * and leaving without the add button clears the selection flags on the shown beans.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.SearchTerminalAdapter;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.event.FormatGroupDataEvent;
import com.branevia.ipnewprotocol.event.SearchTerminalSureEvent;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.EditTextTextWatcherUtil;
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil;
import com.branevia.ipnewprotocol.utils.KeyboardUtil;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索终端的界面
 */
public class SearchTerminalActivity extends BaseActivity implements View.OnClickListener, EditTextTextWatcherUtil.IEditTextListener {

    private Context mContext;
    /**
     * 搜索结果列表
     */
    private RecyclerView rlvSearch;
    private SearchTerminalAdapter mSearchTerminalAdapter;

    private TextView tvCommonTopBarMoreText;
    /**
     * EditText 输入框
     * rlSearchAdd 添加按钮所在区域, 单选时隐藏
     */
    private EditText etCommonTopBar02;
    private FrameLayout rlSearchAdd;

    /**
     * Each new query result replaces this list, and it is reassigned together with the adapter
     * update so click positions index the same list the adapter shows.
     */
    private List<TerminalBean> mTerminalBeanList = new ArrayList<>();//搜索到的终端列表

    /**
     * 是否点击了添加按钮
     */
    private boolean mIsCheckSearchAddBtn;

    /**
     * 单选还是多选
     */
    private boolean mIsSingleSelect;

    /**
     * 搜索的关键字
     */
    private String mCurKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mContext = this;

        //获取实例,将当前实例添加到Activity的管理者中
        ActivityCollectorUtil.getInstance().addActivity(getClass().getSimpleName(), this);

        initView();
        initData();
    }

    private void initView() {
        //TopBar
        tvCommonTopBarMoreText = findViewById(R.id.common_top_bar_more_text);//取消按钮

        etCommonTopBar02 = findViewById(R.id.common_top_bar_view02_edit);//输入框

        SkinUtil.setSearchBackground(this,etCommonTopBar02);

        rlvSearch = findViewById(R.id.rlv_search);

        rlSearchAdd = findViewById(R.id.search_rl_add);

        View btnSingInButton = findViewById(R.id.search_sign_in_button);//确认 - 添加 按钮

        btnSingInButton.setOnClickListener(this);
        tvCommonTopBarMoreText.setOnClickListener(this);
    }

    private void initData() {
        tvCommonTopBarMoreText.setVisibility(View.VISIBLE);
        tvCommonTopBarMoreText.setText(R.string.common_cancel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvSearch.setLayoutManager(linearLayoutManager);
        rlvSearch.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));//设置分割线


        EditTextTextWatcherUtil.getInstance(mContext).setTextEditTextWatcher(etCommonTopBar02, this);

        switchIntentInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        KeyboardUtil.hideKeyboard(this);

        SkinUtil.setSearchBackground(this,etCommonTopBar02);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_top_bar_more_text://取消按钮
                finish();
                break;
            case R.id.search_sign_in_button://添加按钮
                mIsCheckSearchAddBtn = true;
                // With no adapter, no search has produced results yet, so there is nothing to post
                // and the screen just closes.
                if (mSearchTerminalAdapter != null) {//搜索结果不为空
                    // If there are results but none is checked, a toast is shown and the screen
                    // stays open.
                    if (mSearchTerminalAdapter.getSelectNum() == 0) {
                        ToastUtil.show(mContext, R.string.terminal_request_select_terminal);
                        return;
                    }
                    //获取选中的终端列表
                    List<TerminalBean> selectTerminalLis = mSearchTerminalAdapter.getSearchSelectTerminalList();

                    EventBus.getDefault().post(new SearchTerminalSureEvent(selectTerminalLis));
                }
                finish();
                break;
            default:
                break;
        }
    }

    public void switchIntentInfo() {
        Intent intent = getIntent();
        // A missing extra means multi-select, which shows the add button area.
        mIsSingleSelect = intent.getBooleanExtra("isSingleSelect", false);

        if (mIsSingleSelect) {
            rlSearchAdd.setVisibility(View.GONE);
        } else {
            rlSearchAdd.setVisibility(View.VISIBLE);
        }
    }

    //监听输入框文字变化,执行搜索
    @Override
    public void onIEditTextResult(View view, final String str) {
        // Before the first result there is no adapter, so empty text falls through and is queried
        // like any other key.
        if(mSearchTerminalAdapter != null && (StringUtil.isEmpty(str))){
            //关键字为空.清空搜索结果列表
            mCurKey = null;
            mTerminalBeanList.clear();
            mSearchTerminalAdapter.updateDataToAdapter(mTerminalBeanList);
            return;
        }
        // The key is stored before the query so a later FormatGroupDataEvent repeats the latest
        // search.
        mCurKey = str;

        ExecutorServiceUtil.getSearchTerminalExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                final List<TerminalBean> list = queryTerminalsOnlineFirst(str);

                // Only the UI thread assigns the list and touches the adapter; the background
                // thread just builds the result list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTerminalBeanList = list;
                        if (mSearchTerminalAdapter == null) {
                            // The first result creates and attaches the adapter and its click
                            // handler; later results only refresh its data.
                            mSearchTerminalAdapter = new SearchTerminalAdapter(mContext, mTerminalBeanList, mIsSingleSelect);
                            rlvSearch.setAdapter(mSearchTerminalAdapter);
                            mSearchTerminalAdapter.setIAdapterClickListener(new myIAdapterClickListener());
                        } else {
                            mSearchTerminalAdapter.updateDataToAdapter(mTerminalBeanList);
                        }
                    }
                });
            }
        });
    }

    /**
     * adapter点击监听
     */
    private class myIAdapterClickListener implements IAdapterClickListener {
        @Override
        public void adapterClick(View view, int position) {
            // Position matches mTerminalBeanList because the same list is handed to the adapter at
            // every update.
            TerminalBean terminalBean = mTerminalBeanList.get(position);

            if (mIsSingleSelect) {//单选直接跳转到终端详情界面,不需要按了确认按钮才发起请求
                Intent intent = new Intent(mContext, TerminalDetailActivity.class);
                intent.putExtra("terminalBean", terminalBean);
                startActivity(intent);
                finish();
            } else {
                //条目中的 复选框
                CheckBox checkBox = (CheckBox) view;
                // In multi-select mode the clicked view is the row's checkbox, and its state is
                // copied onto the bean, so the selection is kept on the bean objects themselves.
                terminalBean.setIsSelected(checkBox.isChecked());
            }
        }
    }

    //未点击添加按钮退出时清除选中状态
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the search executor when the screen goes away.
        ExecutorServiceUtil.closeSearchTerminalExecutorService();

        if (!mIsCheckSearchAddBtn) {
            clearAllSelectTerminal();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onFormatGroupDataEvent(FormatGroupDataEvent event) {
        // ASYNC delivery runs this off the main thread, so the query can run here directly; the
        // key is read once so one value is used even if typing changes it meanwhile.
        final String key = mCurKey;
        // With no current key the list is left as is, but the adapter is still refreshed below.
        final List<TerminalBean> list = key != null ? queryTerminalsOnlineFirst(key) : null;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (list != null) {
                    mTerminalBeanList = list;
                }
                if (mSearchTerminalAdapter != null) {
                    mSearchTerminalAdapter.updateDataToAdapter(mTerminalBeanList);
                }
            }
        });
    }

    /**
     * Terminals whose name matches key, those with the higher status first.
     */
    private List<TerminalBean> queryTerminalsOnlineFirst(String key) {
        //模糊查询终端列表
        List<TerminalBean> list = TerminalGreenDaoUtil.getInstance().queryTerminalLikeByQueryBuilder(key);
        //按照在线状态进行排序
        list.sort(new Comparator<TerminalBean>() {
            @Override
            public int compare(TerminalBean o1, TerminalBean o2) {
                // Sorts by status, highest first: for statuses 1 and 0, compare returns 0 - 1 =
                // -1, so the status-1 terminal comes first.
                return o2.getStatus() - o1.getStatus();
            }
        });
        return list;
    }

    public void clearAllSelectTerminal() {
        // Null and empty lists are skipped; otherwise every bean in the current list is unchecked.
        if (mTerminalBeanList != null && mTerminalBeanList.size() > 0) {
            for (int i = 0; i < mTerminalBeanList.size(); i++) {
                mTerminalBeanList.get(i).setIsSelected(false);
            }
        }
    }
}
