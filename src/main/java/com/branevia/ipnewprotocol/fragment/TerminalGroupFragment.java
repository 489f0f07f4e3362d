/*
 * Shows the terminal groups stored in the database as a checkable list, with an extra "all" row on
 * top, and writes each checkbox change back to the database. onViewCreated finds the views,
 * registers with EventBus and loads the groups. loadGroupData copies the stored groups, drops the
 * last one and hands the list to setDataToAdapter on the UI thread, which prepends the "all" row
 * and fills or refreshes the adapter. A FormatGroupDataEvent repeats that load on a background
 * thread. Checkbox clicks return through groupIAdapterClickListener, which keeps the "all" row and
 * the real groups consistent, saves them and posts a SelectGroupItemEvent.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.TerminalGroupFragmentAdapter;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.event.FormatGroupDataEvent;
import com.branevia.ipnewprotocol.event.SelectGroupItemEvent;
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TerminalGroupFragment extends Basev4Fragment implements TerminalGroupFragmentAdapter.IGroupAdapterCheckBoxClickListener{

    private LinearLayout include_top_bar_view02;
    private MultiStateView mMultiStateView;
    private RecyclerView rlv_search;
    /**
     * Used both as the Context for views and strings and to post work back to the UI thread from
     * loadGroupData.
     */
    private Activity mActivity;
    private TerminalGroupFragmentAdapter terminalGroupFragmentAdapter;
    private FrameLayout flSearchAdd;
    /**
     * Once content is shown, index 0 holds the synthetic "all" row and the stored groups start at
     * index 1; the click handler relies on that offset.
     */
    private List<GroupArrayBean> groupArray;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the search layout; the title bar and add button that this screen does not need
        // are hidden in initData.
        return inflater.inflate(R.layout.activity_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = getActivity();

        initView(view);

        initData();
    }

    private void initView(View view){
        include_top_bar_view02 = view.findViewById(R.id.include_top_bar_view02);
        mMultiStateView = view.findViewById(R.id.mMultiStateView);
        rlv_search = view.findViewById(R.id.rlv_search);
        flSearchAdd = view.findViewById(R.id.search_rl_add);
    }
    private void initData() {
        // Paired with the unregister in onDestroyView, so each created view registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // 没有top标题栏,隐藏起来
        include_top_bar_view02.setVisibility(View.GONE);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //分隔线
        rlv_search.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rlv_search.setLayoutManager(linearLayoutManager);

        flSearchAdd.setVisibility(View.GONE);
        loadGroupData();
    }

    // 加载数据库中所有组数据
    private void loadGroupData(){
        final List<GroupArrayBean> newGroupArray = new ArrayList<>();
        List<GroupArrayBean> list = GroupArrayGreenDaoUtil.getInstance().queryAllTerminalGroup();
        for (GroupArrayBean groupBean : list){
            // Fresh beans are built so the displayed list, which later gets an "all" row inserted
            // and selection flags changed, holds its own objects rather than the ones the query
            // returned.
            GroupArrayBean bean = new GroupArrayBean();
            bean.setGroupName(groupBean.getGroupName());
            bean.setGroupID(groupBean.getGroupID());
            bean.setIsSelected(groupBean.getIsSelected());
            bean.setChildHaveSelect(groupBean.getChildHaveSelect());
            // The id is copied so a bean later passed to updateTerminalGroup still carries the
            // stored row's key.
            bean.setId(groupBean.getId());
            bean.setGroupOnlineNum(groupBean.getGroupOnlineNum());
            newGroupArray.add(bean);
        }
        //去除最后一组
        if (newGroupArray.size() >0){
            // The last stored group is never shown. If the query returns no groups, or exactly one
            // stored group, the list ends up empty, and the empty state is shown.
            GroupArrayBean groupBean = newGroupArray.get(newGroupArray.size()-1);
            newGroupArray.remove(groupBean);
        }

        // loadGroupData can run on an EventBus background thread, so the list swap and all view
        // changes are posted to the UI thread, where the click handler also reads groupArray.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                groupArray = newGroupArray;
                setDataToAdapter();
            }
        });
    }
    // 将数据加载到显示列表中
    private void setDataToAdapter(){
        // On an empty list only the empty state is shown; the adapter keeps whatever data it had.
        if (groupArray.size() == 0){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);



            //判断列表数据中是否有选中项
            int hasSelected = 0;
            // Counts the selected stored groups to decide the state of the "all" row added below.
            for (int i = 0; i < groupArray.size(); i++) {
                if (groupArray.get(i).getIsSelected()) {
                    hasSelected++;
                }
            }
            // 每次显示的时候，新建一个名字为“全部”的组GroupArrayBean，对它的选中项做特殊处理。
            // 此组的被选中状态应当与其它所有组的状态相关。
            if (hasSelected < 1){
                // No group selected: "all" is unchecked and not marked as partly selected.
                GroupArrayBean groupBean0 = new GroupArrayBean();
                groupBean0.setGroupName(mActivity.getString(R.string.terminal_all_partition));
                groupBean0.setIsSelected(false);
                groupBean0.setChildHaveSelect(false);
                //把"全部"组添加到数据中
                groupArray.add(0, groupBean0);
            }else if (hasSelected == groupArray.size()){
                // Every group selected: "all" is checked and marked as having selected children.
                GroupArrayBean groupBean0 = new GroupArrayBean();
                groupBean0.setGroupName(mActivity.getString(R.string.terminal_all_partition));
                groupBean0.setIsSelected(true);
                groupBean0.setChildHaveSelect(true);
                //把"全部"组添加到数据中
                groupArray.add(0, groupBean0);
            }else {
                // Some but not all selected, e.g. two of four: "all" stays unchecked but
                // childHaveSelect is true, marking a partial selection.
                GroupArrayBean groupBean0 = new GroupArrayBean();
                groupBean0.setGroupName(mActivity.getString(R.string.terminal_all_partition));
                groupBean0.setIsSelected(false);
                groupBean0.setChildHaveSelect(true);
                //把"全部"组添加到数据中
                groupArray.add(0, groupBean0);
            }
            //填充数据
            if (terminalGroupFragmentAdapter == null){
                // The adapter is created once and kept across reloads; later loads only push the
                // new list into it.
                terminalGroupFragmentAdapter = new TerminalGroupFragmentAdapter(mActivity, groupArray);
                rlv_search.setAdapter(terminalGroupFragmentAdapter);
                terminalGroupFragmentAdapter.setIGroupAdapterCheckBoxClickListener(this);
            }else {
                terminalGroupFragmentAdapter.updateDataToAdapter(groupArray);
                // Reattaches the kept adapter when the RecyclerView is not showing it, such as a
                // RecyclerView from a re-created view.
                if (rlv_search.getAdapter() != terminalGroupFragmentAdapter){
                    rlv_search.setAdapter(terminalGroupFragmentAdapter);
                }
            }
        }
    }



    /**
     * ASYNC delivers this on a background thread, so the database query
     * in loadGroupData runs off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onFormatGroupDataEvent(FormatGroupDataEvent event){
        loadGroupData();
    }


    /**
     * position indexes groupArray directly, so 0 is the "all" row and 1 onward are stored groups.
     */
    @Override
    public void groupIAdapterClickListener(CheckBox cb, int position) {
        // 在列表开头增加了一个全部的“组”，所以 position =0 时表示的是“全部”这个组而非之前的第一个组
        if (position == 0){
            //当设置“全部”这个组的状态时，需要设置所有组的数据库中的状态
            for (int i=0; i<groupArray.size()-1; i++){
                // Each pass sets row i and row i+1, so rows 0 through size-1 all take the checkbox
                // state, but only rows 1 onward are saved; the "all" row is never stored. With
                // three groups (size 4), i runs 0 to 2 and saves rows 1, 2 and 3.
                groupArray.get(i).setIsSelected(cb.isChecked());
                GroupArrayBean groupArrayBean = groupArray.get(i+1);
                groupArrayBean.setIsSelected(cb.isChecked());
                GroupArrayGreenDaoUtil.getInstance().updateTerminalGroup(groupArrayBean);
            }

        }else {
            // 设置选中项的组的数据库中的状态
            GroupArrayBean groupArrayBean = groupArray.get(position);
            // Saves only the clicked group, then recomputes the "all" row from the stored groups.
            groupArrayBean.setIsSelected(cb.isChecked());
            GroupArrayGreenDaoUtil.getInstance().updateTerminalGroup(groupArrayBean);

            //判断列表数据中是否有选中项
            int hasSelected = 0;
            // Starts at 1 to skip the "all" row. With three groups, all three selected gives 3 ==
            // size-1 and checks "all"; any fewer unchecks it.
            for (int i = 1; i < groupArray.size(); i++) {
                GroupArrayBean boxState = groupArray.get(i);
                if (boxState.getIsSelected()){
                    hasSelected++;
                }
            }
            // 当选中项等于列表所有组以后，“全部”也被置为选中状态。
            if (hasSelected == groupArray.size()-1){
                groupArray.get(0).setIsSelected(true);
            }else {
                groupArray.get(0).setIsSelected(false);
            }

        }

        // Refreshes the list in place so the "all" row and group rows show the new states.
        terminalGroupFragmentAdapter.updateDataToAdapter(groupArray);
        // The event carries no data; it is posted after the database writes above, signalling that
        // the selection changed.
        EventBus.getDefault().post(new SelectGroupItemEvent());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery with the view, so a later FormatGroupDataEvent does not reload into
        // views that no longer exist.
        EventBus.getDefault().unregister(this);
    }

}
