/*
 * Runs a broadcast-room session through main-thread EventBus callbacks.
 * BroadcastRoomBroadcastControl holds the shared session state: task ID, start flag, terminal list
 * and local IP. Replies to start, stop, task-info, endpoint add/delete and volume requests close
 * the shared loading dialog, then update that state or show a toast. When the terminal selection
 * changes, the old and new lists are diffed into comma-separated endpoint IDs for add and delete
 * requests. The add/delete replies then commit the new list or restore the saved one. Stop
 * replies, server stop notices and a status-1 connection event all end in
 * closeBroadcastRoomOperation.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;
import com.branevia.ipnewprotocol.bean.TaskInfoArrayBean;
import com.branevia.ipnewprotocol.bean.TerminalTaskBean;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskTypeGreenDao;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil;
import com.branevia.ipnewprotocol.event.AddEndPointToTaskEvent;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.DelEndPointToTaskEvent;
import com.branevia.ipnewprotocol.event.FormatGroupDataEvent;
import com.branevia.ipnewprotocol.event.GetTaskInfoEvent;
import com.branevia.ipnewprotocol.event.GetTaskStopInfoEvent;
import com.branevia.ipnewprotocol.event.NetWorkStateEvent;
import com.branevia.ipnewprotocol.event.RequestBroadcastEvent;
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent;
import com.branevia.ipnewprotocol.event.SelectTerminalSureEvent;
import com.branevia.ipnewprotocol.event.SetTaskVolumeEvent;
import com.branevia.ipnewprotocol.event.TerminalDetailJumpBroadcastRoomEvent;
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent;
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskTypeGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.widget.PartitionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastRoomFragment extends Basev4Fragment {
    private ConstraintLayout broadcast_room_all_view;
    private Button include_broadcast_state_btn;
    private Activity mActivity;
    /**
     * The terminal list before a selection change; it is put back into the room when an add or
     * delete request fails.
     */
    private List<TerminalBean> curTaskTerminalList;
    /**
     * The selection reread from the database on the latest change; it becomes the room's list when
     * an add or delete request succeeds.
     */
    private List<TerminalBean> terminalBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast_room, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        initView(view);
    }

    private void initView(View view) {
        // Registered here and unregistered in onDestroyView; every handler below relies on the
        // views found in this method.
        EventBus.getDefault().register(this);
        broadcast_room_all_view = view.findViewById(R.id.broadcast_room_all_view);
        include_broadcast_state_btn = view.findViewById(R.id.include_broadcast_state_btn);
        BroadcastRoomBroadcastControl.getInstance().initBroadcastView(mActivity, view);
    }

    /**
     * 开启广播任务回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestBroadcastEvent event) {
        // The dialog is closed before any check, so it never stays up even when the reply is
        // dropped.
        closeLoadingDialog();
        // Replies that arrive while no task ID is held are ignored.
        if (StringUtil.isEmpty(BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID())) {
            return;
        }
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String mResult = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMPara(), "TaskStatus");
            // On a success code, only a TaskStatus of task_process_work starts audio; any other
            // status does nothing.
            if ("task_process_work".equals(mResult)) {
                String localIp = BroadcastRoomBroadcastControl.getInstance().getLocalIp();
                // Audio sending uses the local IP that the network-state handler stored in the
                // control.
                PCMRecorderHelper.getInstance().initPCMToSend(mActivity, localIp, true);
                clickBtnDelay();
                // The success toast shows only on the first start; the flag set below suppresses
                // it for repeated task_process_work replies.
                if (!BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess())
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.terminal_request_start_broadcast_success), Toast.LENGTH_SHORT).show();
                BroadcastRoomBroadcastControl.getInstance().initBroadcastSuccessData();
                BroadcastRoomBroadcastControl.getInstance().setStartBroadcastSuccess(true);
            }
        } else {
            ToastUtil.show(mActivity, R.string.terminal_launch_broadcast_fail);
        }

    }

    /**
     * 延时操作
     */
    private void clickBtnDelay() {
        // The Handler is bound to the calling main thread. After 3000 ms it sets the control's
        // stop-broadcast flag to true.
        new Handler().postDelayed(() -> BroadcastRoomBroadcastControl.getInstance().setStopBroadcast(true), 3000);
    }

    /**
     * 停止任务回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestStopTaskEvent event) throws JSONException {
        closeLoadingDialog();
        if (StringUtil.isEmpty(BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID())) {
            return;
        }
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // Any successful stop reply clears the static partition flag, even when the TaskID
            // check below then returns early.
            PartitionDialog.isHasSelectPartition = false;
            // A malformed payload or a missing TaskID key throws JSONException out of this
            // handler.
            JSONObject jsonObject = new JSONObject(event.getMPara());
            Object taskID = jsonObject.get("TaskID");
            // equals on the raw JSON value matches only when TaskID is a string equal to the held
            // task ID.
            if (!taskID.equals(BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID())) {
                return;
            }
            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.terminal_task_stop), Toast.LENGTH_SHORT).show();
            closeBroadcastRoomOperation();
        } else
            ToastUtil.show(mActivity, getString(R.string.terminal_request_stop_task_fail));
    }

    /**
     * 服务器返回的任务详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTaskInfoEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            TerminalTaskBean terminalTaskJson = WebSocketGsonUtil.getTerminalTaskJson(event.getMGetTaskInfoStrStr());
            // A null parse result or an empty task array leaves the stored tasks and the volume
            // unchanged.
            if (terminalTaskJson == null)
                return;
            List<TaskInfoArrayBean> taskInfoArrayBeanList = terminalTaskJson.getTaskInfoArray();
            if (taskInfoArrayBeanList == null || taskInfoArrayBeanList.size() == 0)
                return;
            for (TaskInfoArrayBean taskInfoArrayBean : taskInfoArrayBeanList) {
                // Every task in the reply is saved locally, not only the task of this room.
                RemoteTaskTypeGreenDaoUtil.getInstance().insertRemoteTaskStatus(new RemoteTaskTypeGreenDao(taskInfoArrayBean.getTaskID(), taskInfoArrayBean.getTaskIniator(),
                        taskInfoArrayBean.getTaskUserName(), taskInfoArrayBean.getTaskType()));

                // Only the entry whose TaskID equals the held task ID updates the room volume;
                // each entry's TaskID must be non-null.
                if (taskInfoArrayBean.getTaskID().equals(BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID())) {
                    BroadcastRoomBroadcastControl.getInstance().setBroadcastVolume(taskInfoArrayBean.getTaskVolume());
                }
            }
        }
    }

    /**
     * 服务器返回的任务终止消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTaskStopInfoEvent event) throws JSONException {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // A stop notice is acted on only after a successful start, and only when its TaskID
            // equals the held, non-empty task ID.
            if (!BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess())
                return;
            String taskID = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMTaskStopInfoStr(), "TaskID");
            String terminalTaskID = BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID();
            if (StringUtil.isEmpty(terminalTaskID) || !terminalTaskID.equals(taskID))
                return;
            String stopMode = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMTaskStopInfoStr(), "StopMode");
            // StopMode "3" gets its own message, and every other mode gets the task-stopped
            // message; equals is called on the result, so it must not be null.
            if (stopMode.equals("3")) {
                ToastUtil.show(mActivity, R.string.terminal_task_is_employ);
            } else {
                ToastUtil.show(mActivity, mActivity.getResources().getString(R.string.terminal_task_stop));
            }
            closeBroadcastRoomOperation();
        }
    }

    /**
     * 选中终端回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectTerminalSureEvent event) {
        // The selection is reread from the database rather than taken from the event.
        terminalBeanList = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(true);
        // During a live broadcast, the change goes to the server as a diff, and the add/delete
        // replies commit or roll back the list. Otherwise the new list is set directly, posted to
        // the view's message queue.
        if (BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()) {
            curTaskTerminalList = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
            getDifferentUpdateTerminalData(curTaskTerminalList, terminalBeanList);
        } else {
            broadcast_room_all_view.post(new Runnable() {
                @Override
                public void run() {
                    BroadcastRoomBroadcastControl.getInstance().setTerminalList(terminalBeanList);
                }
            });
        }
    }

    /**
     * 监听数据，更新同一时间选中终端
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormatGroupDataEvent event) throws Exception {
        List<TerminalBean> formatData, mTerminalList = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
        // The list is reloaded only when the room already holds terminals, so an empty room stays
        // empty; a null query result also leaves it as is.
        if (mTerminalList.size() > 0) {
            formatData = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(true);
            if (formatData == null) return;
            BroadcastRoomBroadcastControl.getInstance().setTerminalList(formatData);
        }
    }

    /**
     * 新增节点到任务回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddEndPointToTaskEvent event) {
        closeLoadingDialog();
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(mActivity, R.string.terminal_update_success);
            // On success, the selection saved by the last change becomes the room's list; on
            // failure, the pre-change list is restored.
            BroadcastRoomBroadcastControl.getInstance().setTerminalList(terminalBeanList);
        } else {
            ToastUtil.show(mActivity, R.string.terminal_update_fail);
            BroadcastRoomBroadcastControl.getInstance().setTerminalList(curTaskTerminalList);
        }
    }

    /**
     * 删除节点任务回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DelEndPointToTaskEvent event) {
        closeLoadingDialog();
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(mActivity, R.string.terminal_update_success);
            // Uses the same commit-or-restore rule as the add reply. When one change sends both
            // requests, each reply applies its outcome independently.
            BroadcastRoomBroadcastControl.getInstance().setTerminalList(terminalBeanList);
        } else {
            ToastUtil.show(mActivity, R.string.terminal_update_fail);
            BroadcastRoomBroadcastControl.getInstance().setTerminalList(curTaskTerminalList);
        }
    }

    /**
     * 修改音量大小回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetTaskVolumeEvent event) {
        closeLoadingDialog();
        // Only failures are reported; a successful volume change needs nothing further here.
        if (event.getMResult() != ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(mActivity, R.string.fail_to_edit);
        }
    }

    /**
     * 单个终端详情跳转过来，该终端需要设置为选中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TerminalDetailJumpBroadcastRoomEvent event) {
        // The current list is read before the database update, so the diff compares the old set
        // with the new selection, which the add result then applies.
        List<TerminalBean> mTerminalList = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
        // A copy, since the detail screen edits the room's list once this returns.
        curTaskTerminalList = new ArrayList<>(mTerminalList);
        // The detail screen's endpoint IDs are marked as selected in the database before the
        // selection is reread.
        TerminalGreenDaoUtil.getInstance().updateTerminalSelectFormTerminalIDs(event.getMTerminalDetailEndPointId());
        terminalBeanList = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(true);
        // Unlike the selection handler, this diff is sent whether or not a broadcast has started.
        getDifferentUpdateTerminalData(mTerminalList, terminalBeanList);
    }

    /**
     * 皮肤更换回调，更新皮肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSkinSuccessEvent event) {
        BroadcastRoomBroadcastControl.getInstance().updateSelectBtn();//更新选中全部 按钮皮肤
        BroadcastRoomBroadcastControl.getInstance().initSkinView(mActivity);
    }

    /**
     * 网络状态变化回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetWorkStateEvent event) {
        // Only a successful connection updates the IP, so a lost connection keeps the last
        // address.
        if (event.isConnectSuccess()) {
            String localIpAddress = NetWorkUtil.getLocalIpAddress(mActivity);
            // The hash key is the local IP followed by the fixed port suffix.
            String localHashKey = localIpAddress + ConfigUtil.LOCAL_BROADCAST_OR_TASK_PORT_TALK;
            BroadcastRoomBroadcastControl.getInstance().setLocalIp(localIpAddress);
            BroadcastRoomBroadcastControl.getInstance().setLocalHasKey(localHashKey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent event) {
        closeLoadingDialog();
        // Any status other than 1 is ignored once the dialog is closed. With status 1, an active
        // broadcast is torn down and an idle room is left alone.
        if (event.getMStatus() != 1) return;
        if (!BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()) {
            return;
        } else {
            closeBroadcastRoomOperation();
        }
    }

    /**
     * 更新所选终端数据
     *
     * @param oldData 原始数据
     * @param newData 最新数据
     */
    public void getDifferentUpdateTerminalData(List<TerminalBean> oldData, List<TerminalBean> newData) {
        // Example: old IDs 1,2,3 and new IDs 2,3,4 give an add string of "4," and a delete string
        // of "1,". Each string ends with a comma, and a request is sent only when its string is
        // non-empty.
        StringBuilder mAddData = getDelOrAddTerminalToBroadcastTask(newData, oldData);
        if (mAddData.length() > 0)
            BroadcastRoomBroadcastControl.getInstance().broadcastAddTerminalTask(mAddData.toString());

        StringBuilder mDelData = getDelOrAddTerminalToBroadcastTask(oldData, newData);
        if (mDelData.length() > 0)
            BroadcastRoomBroadcastControl.getInstance().broadcastDelTerminalTask(mDelData.toString());
    }

    /**
     * 获取需要删除、新增的任务节点
     *
     * @param isDelTerminal 待筛选的数据
     * @param allList       用于对比的数据
     * @return 在对比数据中不存在的任务节点
     */
    private StringBuilder getDelOrAddTerminalToBroadcastTask(List<TerminalBean> isDelTerminal, List<TerminalBean> allList) {
        StringBuilder mData = new StringBuilder();
        // For each entry of the first list, the whole second list is scanned with ==, and the ID
        // is appended when none matches. A duplicated ID in the first list is therefore appended
        // twice.
        for (TerminalBean terminalBean : isDelTerminal) {
            boolean isNew = true;
            for (TerminalBean allTerminal : allList) {
                if (terminalBean.getEndpointID() == allTerminal.getEndpointID()) {
                    isNew = false;
                }
            }
            if (isNew) {
                mData.append(terminalBean.getEndpointID()).append(",");
            }
        }
        return mData;
    }

    /**
     * 关闭广播操作，恢复停止状态
     */
    private void closeBroadcastRoomOperation() {
        // Clearing the start flag first makes later stop notices and status-1 connection events
        // skip this teardown.
        BroadcastRoomBroadcastControl.getInstance().setStartBroadcastSuccess(false);
        BroadcastRoomBroadcastControl.getInstance().closeBroadcastTaskSuccess();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView, so no handler runs after the view is gone.
        EventBus.getDefault().unregister(this);
    }

}
