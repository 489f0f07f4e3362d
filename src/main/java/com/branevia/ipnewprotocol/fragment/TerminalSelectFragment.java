/*
 * Shows terminals grouped in an expandable list, lets the user tick whole groups or single
 * terminals, and confirms the choice in one of three modes read from CommonControl: broadcast
 * room, creating a music task, or adding terminals to a music task. Loading runs on a background
 * executor, the grouped lists arrive through FormatSelectGroupDataEvent on the main thread, and a
 * group with ID 0 holding all sorted online terminals is put in front. A second executor then
 * recounts each group's flags from the database and the total shown on the confirm button. Tick
 * state is kept in the database through TerminalGreenDaoUtil, and
 * isIntoBroadcastRoomSelectTerminal picks which flag is used. groupArray and childList are shared
 * between the main thread and both executors.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.adapter.TerminalAdapter;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.channels.TerminalControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.CreatePlayTasktEvent;
import com.branevia.ipnewprotocol.event.FormatGroupDataEvent;
import com.branevia.ipnewprotocol.event.FormatSelectGroupDataEvent;
import com.branevia.ipnewprotocol.event.SearchTerminalSureEvent;
import com.branevia.ipnewprotocol.event.SelectGroupItemEvent;
import com.branevia.ipnewprotocol.event.SelectTerminalSureEvent;
import com.branevia.ipnewprotocol.event.UpdateDataEvent;
import com.branevia.ipnewprotocol.event.UpdatePartitionDataEvent;
import com.branevia.ipnewprotocol.greendaoUtil.EndpointArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ButtonUtils;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.widget.PartitionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's listener for partition taps, group checkboxes and child checkboxes, and as
 * the click listener for the confirm text in the activity's top bar.
 */
public class TerminalSelectFragment extends Basev4Fragment implements View.OnClickListener,
        TerminalAdapter.PartitionSelectIClickListener, TerminalAdapter.IGroupAdapterCheckBoxClickListener,
        TerminalAdapter.IChildAdapterCheckBoxClickListener{
    private Activity mActivity;
    private SmartRefreshLayout smartRefreshLayout;
    private ExpandableListView expandableListView;
    /**
     * Parallel to childList: childList.get(i) holds the terminals of groupArray.get(i), and index
     * 0 becomes the all-terminals group.
     */
    private List<GroupArrayBean> groupArray = new ArrayList<>();
    private List<List<TerminalBean>> childList = new ArrayList<>();
    private TerminalAdapter terminalAdapter;
    /**
     * Set to true by initData and consumed once in initAllSelectGroup, so the broadcast room's
     * terminals are ticked only on the first load.
     */
    private boolean isFirstLoadData;
    private TextView common_top_bar_vew01_sure_text;
    /**
     * Selected groups plus selected terminals, as last counted by getCurSelectTerminal; onClick
     * blocks confirming on zero in some modes.
     */
    private int allSelectNum;
    /**
     * Starts as an empty bean so the endpoint ID comparison in the partition event handler has an
     * object to read before any dialog is opened.
     */
    private TerminalBean curTerminalBean = new TerminalBean();
    private boolean isIntoBroadcastRoomSelectTerminal;
    /**
     * Written on the select-terminal executor and reused as the child list of the all-terminals
     * group.
     */
    private List<TerminalBean> terminalSortList;
    private boolean isMusicTaskAddTerminal;
    private boolean isCreateMusicSelectTerminal = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terminal_select,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initView, which looks up the confirm text in the host activity's
        // layout rather than in this fragment's view.
        mActivity = getActivity();
        initView(view);
        initData();
    }

    private void initView(View view){
        smartRefreshLayout = view.findViewById(R.id.terminal_smartRefreshLayout);
        expandableListView = view.findViewById(R.id.terminal_expandableListView);

        common_top_bar_vew01_sure_text = mActivity.findViewById(R.id.common_top_bar_vew01_sure_text);
        common_top_bar_vew01_sure_text.setOnClickListener(this);
    }

    private void initData(){
        // Registered before the background load starts, so the subscribers below are live when the
        // loaded data comes back.
        EventBus.getDefault().register(this);

        // Both pull gestures are off, so the refresh layout only wraps the list.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        // The pager makes this page while the screen is laid out, and a button shown then is not laid out:
        // it is shown once that layout is done.
        common_top_bar_vew01_sure_text.post(() -> common_top_bar_vew01_sure_text.setVisibility(View.VISIBLE));

        // The three mode flags are read once here; onClick tests them in the order broadcast room,
        // create music task, add to music task, so the first true flag decides.
        isIntoBroadcastRoomSelectTerminal = CommonControl.Companion.getInstance(mActivity).isIntoBroadcastRoomSelectTerminal();
        isMusicTaskAddTerminal = CommonControl.Companion.getInstance(mActivity).isMusicTaskAddTerminal();

        isCreateMusicSelectTerminal = CommonControl.Companion.getInstance(mActivity).isCreateMusicSelectTerminal();

        // loadTerminalInfoData always returns true, so isFirstLoadData always starts as true.
        isFirstLoadData = loadTerminalInfoData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is null until the first formatted data has arrived.
        if (null != terminalAdapter){
            terminalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns at once; the database reads and the grouping run later on the select-terminal
     * executor.
     */
    private boolean loadTerminalInfoData(){
        ExecutorServiceUtil.getSelectTerminalExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                List groupArrays = GroupArrayGreenDaoUtil.getInstance().queryAllTerminalGroup();
                List endpointArrayInfo = EndpointArrayGreenDaoUtil.getInstance().queryAllEndpointArray();
                Log.e("hua","saveGroupArray: " + groupArrays.toString());
                Log.e("hua","endpointArray: " + endpointArrayInfo.toString());

                // Kept in a field because addAllTerminalOneGroup later uses this sorted list as
                // the children of group 0.
                terminalSortList = TerminalGreenDaoUtil.getInstance().onlineAllTerminalSortByQueryBuilder();
                TerminalControl.formatGroupingData(1,groupArrays,endpointArrayInfo,terminalSortList);
            }
        });

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormatSelectGroupDataEvent event) throws Exception {
        handleAfterFormatData(event.getMGroupArray(),event.getMChildList());
    }

    /**
     * A FormatGroupDataEvent starts a full reload from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormatGroupDataEvent event) throws Exception {
        loadTerminalInfoData();
    }

    /**
     * Takes the lists by reference, so later changes made by the recount and the checkbox handlers
     * act on the same objects the adapter holds.
     */
    private void handleAfterFormatData(List<GroupArrayBean> groupArrays, List<List<TerminalBean>> childLists) {
        groupArray = groupArrays;
        childList = childLists;

        // On a size mismatch the new lists are kept, but the adapter is not updated and nothing is
        // recounted.
        if(groupArray.size() != childList.size()){
            return;
        }
        // Runs before the adapter is built or updated, so the all-terminals group is already at
        // index 0 when the list is drawn.
        addAllTerminalOneGroup();

        // The adapter is built and wired only once; later loads only push the new lists into it.
        if(null == terminalAdapter)  {
            terminalAdapter = new TerminalAdapter(mActivity,false,groupArray,childList);
            expandableListView.setAdapter(terminalAdapter);

            terminalAdapter.setPartitionSelectIClickListener(TerminalSelectFragment.this);
            terminalAdapter.setIGroupAdapterCheckBoxClickListener(TerminalSelectFragment.this);
            terminalAdapter.setIChildAdapterCheckBoxClickListener(TerminalSelectFragment.this);
        }else {
            terminalAdapter.setUpdateDataToAdapter(groupArray,childList);
        }

        initAllSelectGroup();
    }

    /**
     * Runs on the update-group-select executor so the database queries stay off the main thread.
     */
    private void initAllSelectGroup(){
        ExecutorServiceUtil.getUpdateGroupSelectExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                if (isIntoBroadcastRoomSelectTerminal){
                    // Only on the first load in broadcast room mode: the saved broadcast room
                    // ticks are cleared, then the terminals in BroadcastRoomBroadcastControl's
                    // list are marked, so the list opens with the room's current terminals ticked.
                    // Later reloads keep the user's changes.
                    if (isFirstLoadData){
                        isFirstLoadData = false;

                        TerminalGreenDaoUtil.getInstance().cancelMusicRoomOrBroadcastRoomSelectTerminal(isIntoBroadcastRoomSelectTerminal);
                        List<TerminalBean> terminalList = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
                        TerminalGreenDaoUtil.getInstance().updateMultSelectTerminal(isIntoBroadcastRoomSelectTerminal,terminalList);
                    }
                }
                updateAllGroupSelectState();
            }
        });
    }

    /**
     * The ID 0 check stops a second all-terminals group from being added. Example: groups with IDs
     * [5, 7] become [0, 5, 7], and childList becomes [terminalSortList, list5, list7].
     */
    private void addAllTerminalOneGroup(){
        if (groupArray.size() > 0){
            if (0 == groupArray.get(0).getGroupID()){
                return;
            }
        }
        List<TerminalBean> terminalAllOnlineList = TerminalGreenDaoUtil.getInstance().queryAllOnlineByQueryBuilder();
        GroupArrayBean groupArrayBean = new GroupArrayBean();
        groupArrayBean.setGroupID(0L);
        groupArrayBean.setGroupName(getString(R.string.terminal_all_endPoint));
        // The online count comes from its own query, while the children come from
        // terminalSortList.
        groupArrayBean.setGroupOnlineNum(terminalAllOnlineList.size());
        groupArray.add(0,groupArrayBean);

        childList.add(0,terminalSortList);
    }

    /**
     * Runs on an executor thread: it changes the group beans in place and then hands the adapter
     * update to the UI thread.
     */
    private void updateAllGroupSelectState(){
        Log.e("hua","updateAllGroupSelectState: " + groupArray.toString());
        for (int i = 0; i < groupArray.size(); i++){
            GroupArrayBean groupArrayBean = groupArray.get(i);
            updateCurGroupSelectState(groupArrayBean,i);
        }

        getCurSelectTerminal();

        if (mActivity != null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != terminalAdapter){
                        terminalAdapter.setUpdateDataToAdapter(groupArray,childList);
                    }
                }
            });
        }
    }

    /**
     * A group is ticked only when the expected count is above zero and equals the number of
     * selected children found in the database. Example: 4 children, 2 of them online, 2 selected:
     * ticked in broadcast room mode, which compares with the online count, but not in the other
     * modes, which need all 4. childHaveSelect is true as soon as one child is selected.
     */
    private void updateCurGroupSelectState(GroupArrayBean curGroupArrayBean,int childLocation){
        List<TerminalBean> curChildList = childList.get(childLocation);
        List<TerminalBean> curSelectTerminal = TerminalGreenDaoUtil.getInstance().queryTerminalListByQueryBuilder(isIntoBroadcastRoomSelectTerminal,curChildList);

        int selectNum;
        if (isIntoBroadcastRoomSelectTerminal){
            selectNum = curGroupArrayBean.getGroupOnlineNum();
        }else {
            selectNum = curChildList.size();
        }

        if (selectNum > 0 && selectNum == curSelectTerminal.size()){
            curGroupArrayBean.setIsSelected(true);
        }else {
            curGroupArrayBean.setIsSelected(false);
        }

        curGroupArrayBean.setChildHaveSelect(curSelectTerminal.size() > 0);
    }

    /**
     * Returns early when no activity is attached, because both the count text and the UI-thread
     * post need it.
     */
    private void getCurSelectTerminal(){
        if (null == mActivity){
            return;
        }

        int groupSize = 0;
        // Selected groups are counted only outside broadcast room mode. Example: 2 selected groups
        // and 3 selected terminals give allSelectNum 5, and the button shows the common_sure text
        // followed by "(5)".
        if (!isIntoBroadcastRoomSelectTerminal){
            List<GroupArrayBean> groupSelectNum = GroupArrayGreenDaoUtil.getInstance().queryAllGroupSelectByQueryBuilder();
            groupSize= groupSelectNum.size();
        }

        List<TerminalBean> terminalBeanList = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(isIntoBroadcastRoomSelectTerminal);

        allSelectNum = groupSize + terminalBeanList.size();

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String text = mActivity.getString(R.string.common_sure) + "(" + allSelectNum + ")";
                common_top_bar_vew01_sure_text.setText(text);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_top_bar_vew01_sure_text){
            // A second tap within 1000 ms is ignored.
            if (ButtonUtils.isFastDoubleClick(R.id.common_top_bar_vew01_sure_text, 1000)) {
                return;
            }

            // In broadcast room mode the zone check comes first, and an empty selection is refused
            // only once the broadcast has started successfully; before that, confirming with
            // nothing selected is allowed.
            if (isIntoBroadcastRoomSelectTerminal){
                if (!hasSelectAllTerminalZone()){
                    return;
                }

                if(BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()){
                    if (allSelectNum == 0){
                        String toastText = this.getString(R.string.terminal_request_select_terminal_task);
                        ToastUtil.show(mActivity,toastText);
                        return;
                    }
                }

                EventBus.getDefault().post(new SelectTerminalSureEvent());
            }else if(isCreateMusicSelectTerminal){
                if (!hasSelectAllTerminalZone()){
                    return;
                }

                if (allSelectNum == 0){
                    String toastText = this.getString(R.string.terminal_request_select_terminal_or_group);
                    ToastUtil.show(mActivity,toastText);
                    return;
                }

                showLoadingDialog(mActivity,getString(R.string.common_wait_load));
                WebSocketRequest.getInstance().createPlayTask(mActivity);
            } else if (isMusicTaskAddTerminal){
                if (allSelectNum == 0){
                    String toastText = this.getString(R.string.delete_keep_last_endpoint);
                    ToastUtil.show(mActivity,toastText);
                    return;
                }

                if (!hasSelectAllTerminalZone()){
                    return;
                }

                EventBus.getDefault().post(new SelectTerminalSureEvent());
                CommonControl.Companion.getInstance(mActivity).setMusicTaskAddTerminal(false);
            }

            // Any failed check has already returned, so the activity is finished only after a
            // confirm event was posted. Create-music mode stays open until its result arrives.
            if (isIntoBroadcastRoomSelectTerminal || isMusicTaskAddTerminal){
                mActivity.finish();
            }
        }
    }

    /**
     * Returns false and shows a toast at the first selected terminal with endpoint type 10,
     * EnableFlag 1 and EightZone 0. If no terminal is selected, it returns true.
     */
    private boolean hasSelectAllTerminalZone(){
        List<TerminalBean> terminalBeanList = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(isIntoBroadcastRoomSelectTerminal);
        for (int i = 0; i < terminalBeanList.size(); i++) {
            Log.d("show_lg10_endType","Type: " + terminalBeanList.get(i).getEndpointType() + "|| Zone:" + terminalBeanList.get(i).getEightZone() + "|| Flag:" + terminalBeanList.get(i).getEnableFlag());
            if (terminalBeanList.get(i).getEndpointType() == 10 && terminalBeanList.get(i).getEightZone() == 0 && terminalBeanList.get(i).getEnableFlag() == 1) {
                String toastText = this.getString(R.string.terminal_request_select_partition);
                ToastUtil.show(mActivity, toastText);
                return false;
            }

        }
            return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatePlayTaskEvent(CreatePlayTasktEvent mCreatePlayTasktEvent) {
        closeLoadingDialog();
        if(isCreateMusicSelectTerminal){
            if(mCreatePlayTasktEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE){
                EventBus.getDefault().post(new UpdateDataEvent());
                mActivity.startActivity(new Intent(mActivity,MainActivity.class));
                CommonControl.Companion.getInstance(mActivity).setCreateMusicSelectTerminal(false);
            }else if(mCreatePlayTasktEvent.getMResult() == 1003){
                ToastUtil.show(mActivity,R.string.music_has_same_song_name_error);
            }else {
                ToastUtil.show(mActivity,R.string.creation_failed);
            }
        }
    }

    /**
     * ASYNC, so the database write and the recount stay off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSearchTerminalSureEvent(SearchTerminalSureEvent event){
        // updateAllGroupSelectState posts its own adapter update to the UI thread, so calling it
        // from this ASYNC thread is allowed.
        List<TerminalBean> terminalBeanList = event.getMTerminalBeanList();
        TerminalGreenDaoUtil.getInstance().updateMultSelectTerminal(isIntoBroadcastRoomSelectTerminal,terminalBeanList);

        updateAllGroupSelectState();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSelectGroupItemEvent(SelectGroupItemEvent event){
        getCurSelectTerminal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePartitionDataEvent event){
        // Acts only while the partition dialog is showing, and forwards the flag and zone of the
        // terminal whose endpoint ID matches the one that opened the dialog.
        if (PartitionDialog.getIsIsShowPartitionDialog()){
            List<TerminalBean> terminalArray = event.getMTerminalArray();
            if (terminalArray.size() > 0){
                for (TerminalBean terminal : terminalArray) {
                    if (curTerminalBean.getEndpointID() == terminal.getEndpointID()){
                        if (PartitionDialog.getInstance(mActivity) != null){
                            PartitionDialog.getInstance(mActivity).formatServicePartitionCode(terminal.getEnableFlag(), terminal.getEightZone());
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent event) {
        closeLoadingDialog();
    }



    /**
     * The group flag is set at once on the main thread. The children are updated on the main
     * thread, and the returned list replaces the entry at the same index.
     */
    @Override
    public void groupIAdapterClickListener(CheckBox checkBox, int groupPosition) {
        // Steps run in this order: set the group flag from the checkbox, write the tick for the
        // whole child list, replace the list at the same index, then recount on the executor.
        GroupArrayBean groupArrayBean = groupArray.get(groupPosition);
        boolean isSelect = checkBox.isChecked();
        groupArrayBean.setIsSelected(isSelect);

        List<TerminalBean> curChildList = childList.get(groupPosition);
        List<TerminalBean> updateChildCheckAll = TerminalGreenDaoUtil.getInstance().setTerminalCheckAllOrReelection(isIntoBroadcastRoomSelectTerminal,curChildList,isSelect);
        childList.set(groupPosition,updateChildCheckAll);

        ExecutorServiceUtil.getUpdateGroupSelectExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                updateAllGroupSelectState();
            }
        });
    }

    @Override
    public void childIAdapterClickListener(CheckBox checkBox, int groupPosition, int childPosition) {
        TerminalBean terminalBean = childList.get(groupPosition).get(childPosition);
        boolean isSelect = checkBox.isChecked();

        if (isIntoBroadcastRoomSelectTerminal){
            List<TerminalBean> selectTerminal = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
            if (terminalBean.getStatus() == 0 || 1 == terminalBean.getDisableFlag()){
                boolean isHaveItem = false;
                if (null != selectTerminal){
                    for (TerminalBean terminal : selectTerminal) {
                        if (terminal.getEndpointID() == terminalBean.getEndpointID()){
                            isHaveItem = true;
                        }
                    }
                }

                if (!isHaveItem){
                    if (terminalBean.getStatus() == 0){
                        String toastText = this.getString(R.string.terminal_off_online_hint);
                        ToastUtil.show(mActivity,toastText);
                    }else if (1 == terminalBean.getDisableFlag()){
                        String toastText = this.getString(R.string.terminal_frozen_hint);
                        ToastUtil.show(mActivity,toastText);
                    }

                    checkBox.setChecked(false);
                    return;
                }
            }

            terminalBean.setIsSelected(isSelect);
        }else {
            terminalBean.setIsMusicSelected(isSelect);
        }
        // For endpoint type 10, unticking resets EightZone to 0, so hasSelectAllTerminalZone asks
        // for a zone again after the terminal is ticked again; ticking keeps any zone already set.
        if (terminalBean.getEndpointType() == 10){
            if (checkBox.isChecked()){
                if (terminalBean.getEightZone() == 0){
                    terminalBean.setEightZone(0);
                }
            }else {
                terminalBean.setEightZone(0);
            }
        }
        // The database write happens on the main thread before the recount is queued, so the
        // recount reads the new state.
        TerminalGreenDaoUtil.getInstance().updateSelectTerminal(isIntoBroadcastRoomSelectTerminal,terminalBean);

        ExecutorServiceUtil.getUpdateGroupSelectExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                updateAllGroupSelectState();
            }
        });
    }

    @Override
    public void selectIClickListener(View v, TerminalBean terminalBean) {
        curTerminalBean = terminalBean;
        if (terminalBean.getEnableFlag() == 1) {
            PartitionDialog.partitionDialogHelper(mActivity, terminalBean, 3);
            } else {
                ToastUtil.show(mActivity, getString(R.string.terminal_no_physical_area_hint));
            }
        }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters first so no further events reach the fragment, then shuts down both
        // executors used for loading and recounting.
        EventBus.getDefault().unregister(this);

        ExecutorServiceUtil.closeSelectTerminalExecutorService();
        ExecutorServiceUtil.closeUpdateGroupSelectExecutorService();
    }
}
