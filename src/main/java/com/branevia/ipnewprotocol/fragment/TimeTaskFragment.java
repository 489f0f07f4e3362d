/*
 * Shows the timed-task screen. onCreateView inflates fragment_time_task without attaching it. The
 * private initView and initData set up the shared top bar, the swipe list and the pull-to-refresh
 * layout. initView registers the fragment with the CommonTopBarControl singleton, so top-bar
 * choices arrive at toChooseListener. initData reads every view field and mActivity, so all of
 * them must be assigned before it runs.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.TimeTaskAdapter;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.channels.CommonTopBarControl;
import com.branevia.ipnewprotocol.interfaces.IToChooseItemListener;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.SlideRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TimeTaskFragment extends BaseFragment implements View.OnClickListener, IToChooseItemListener
        , SlideRecyclerView.OnItemClickListener {
    private Activity mActivity;

    private TextView topBarView01Title;
    private RoundedImageView common_top_bar_avatar_image;
    private TextView common_top_bar_back_image;
    private EditText                common_top_bar_view02_edit;
    private TextView                common_top_bar_vew01_sure_text;
    private TextView                common_top_bar_vew01_edit_text;
    private View                    common_top_bar_view02;



    private SlideRecyclerView time_task_recyclerView;

    private SmartRefreshLayout time_task_smartRefreshLayout;

    private CheckBox time_task_all_cb;





    private TimeTaskAdapter timeTaskAdapter;








    //是否处于编辑状态
    private boolean                       isEdit                      = false;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                             @NonNull Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a second parent, and the
        // framework would throw.
        View content = inflater.inflate(R.layout.fragment_time_task, container, false);
        return content;
    }
    @Override
    public void onViewCreated(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    private void initView(View content){


        // The top-bar control is a process-wide singleton, so this call routes its item-choice
        // events to this fragment instance through toChooseListener.
        CommonTopBarControl.getInstance().setIToChooseItemListener(this);


    }

    private void initData(){

        CommonControl.Companion.getInstance(mActivity).setCommonTitleText(3, topBarView01Title);
        // Refresh header, footer and listeners are attached first; pullToRefreshListener
        // dereferences time_task_smartRefreshLayout, so that field must already be bound.
        pullToRefreshListener();
        common_top_bar_back_image.setVisibility(View.GONE);
        common_top_bar_view02.setVisibility(View.GONE);
        // The second top-bar row, hidden just before, gets a white search background and an icon
        // so it is ready whenever it is shown.
        common_top_bar_view02_edit.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.
                bg_edit_search_input_white));
        UiUtil.setTextViewDrawable(mActivity, 2, common_top_bar_view02_edit,
                R.mipmap.icon_xsj_h);
        common_top_bar_back_image.setVisibility(View.GONE);
        common_top_bar_avatar_image.setVisibility(View.VISIBLE);
        BitmapUtil.setDecodeThumbBitmapFormResource(mActivity, common_top_bar_avatar_image,R.mipmap.icon_head);
        common_top_bar_view02.setVisibility(View.GONE);
        common_top_bar_vew01_sure_text.setVisibility(View.VISIBLE);
        common_top_bar_vew01_edit_text.setVisibility(View.VISIBLE);
        UiUtil.setTextViewDrawable(mActivity, 2, common_top_bar_vew01_edit_text,
                R.mipmap.icon_edit_n);
        UiUtil.setTextViewDrawable(mActivity, 2, common_top_bar_vew01_sure_text,
                R.mipmap.ico_tj_n);
        // Clickable but not focusable and with no cursor, the search field acts as a tap target
        // that opens no keyboard and accepts no typing; the hint shows the all-tasks label in
        // place of entered text.
        common_top_bar_view02_edit.setClickable(true);
        common_top_bar_view02_edit.setFocusable(false);
        common_top_bar_view02_edit.setCursorVisible(false);
        common_top_bar_view02_edit.setHint(R.string.time_task_all_tasks);


        // Rows stack vertically; the adapter is built with mActivity and set last, after the
        // layout manager, animator and spacing decoration are in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        time_task_recyclerView.setLayoutManager(linearLayoutManager);
        time_task_recyclerView.setItemAnimator(new DefaultItemAnimator());
        time_task_recyclerView.addItemDecoration(UiUtil.setRecyclerViewItemDecoration(7));
        timeTaskAdapter = new TimeTaskAdapter(mActivity);
        time_task_recyclerView.setAdapter(timeTaskAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }

    }



    private void pullToRefreshListener() {
        time_task_smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        time_task_smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // With load-more switched off, an upward drag does not trigger the footer or the load-more
        // listener below; only the pull-down refresh reaches onRefresh, which logs the event.
        time_task_smartRefreshLayout.setEnableLoadMore(false);
        time_task_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("==下拉刷新==", "=====");


            }
        });
        time_task_smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("==上拉加载==", "=====");



            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void toChooseListener(int i) {

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onDeleteClick(int position) {
    }
}
