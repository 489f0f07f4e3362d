/*
 * Main tab screen: it switches between four tab fragments and keeps a rotating music icon in step
 * with the remote playback tasks that the server reports. The @Subscribe handlers take EventBus
 * events that carry server replies and pushes (task lists, task notices, running-task snapshots,
 * stop notices, play states). They write into local greenDAO tables of task info, play state and
 * task type, then call recoveryRemotePlayMainTabImage. That method re-reads the play-state table
 * on the UI thread and decides whether the icon spins. Account events (logout, login elsewhere,
 * user deleted or changed, expired login) clear cached credentials and either log out through the
 * drawer controller or return to the login screen. The public static taskIdSortList and mMap keep
 * the order and the details of running tasks, as the latest snapshot reported them.
 */
package com.branevia.ipnewprotocol.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.google.gson.Gson;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.musicroom.PlayTaskControlActivity;
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;
import com.branevia.ipnewprotocol.bean.GetPlayTaskBean;
import com.branevia.ipnewprotocol.bean.PlayProgressInfoBean;
import com.branevia.ipnewprotocol.bean.RemoteExecuteBean;
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean;
import com.branevia.ipnewprotocol.bean.TaskInfoArrayBean;
import com.branevia.ipnewprotocol.bean.TaskStopInfoBean;
import com.branevia.ipnewprotocol.bean.TerminalTaskBean;
import com.branevia.ipnewprotocol.bean.dao.DisplayPropsDao;
import com.branevia.ipnewprotocol.bean.dao.EngineDao;
import com.branevia.ipnewprotocol.bean.dao.RemotePlayStatus;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDao;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskTypeGreenDao;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.channels.LeftDrawerControl;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.channels.TerminalControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailIntercomControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.GetCreatePlayTaskAttributeEvent;
import com.branevia.ipnewprotocol.event.GetCreatePlayTaskEngineEvent;
import com.branevia.ipnewprotocol.event.GetPlayTaskListEvent;
import com.branevia.ipnewprotocol.event.GetStopTaskEvent;
import com.branevia.ipnewprotocol.event.GetTaskInfoEvent;
import com.branevia.ipnewprotocol.event.GetTaskStopInfoEvent;
import com.branevia.ipnewprotocol.event.GetUserDeleteEvent;
import com.branevia.ipnewprotocol.event.GetUserUpdateEvent;
import com.branevia.ipnewprotocol.event.LoginEvent;
import com.branevia.ipnewprotocol.event.LoginIsExitEvent;
import com.branevia.ipnewprotocol.event.LoginOutEvent;
import com.branevia.ipnewprotocol.event.Ls2cServerTerminalsStatusEvent;
import com.branevia.ipnewprotocol.event.PushRemoteExecuteEvent;
import com.branevia.ipnewprotocol.event.RemotePlayStatusEvent;
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent;
import com.branevia.ipnewprotocol.event.TaskPlayProgressEvent;
import com.branevia.ipnewprotocol.event.TerminalDetailJumpBroadcastRoomEvent;
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent;
import com.branevia.ipnewprotocol.event.UpdateTaskListEvent;
import com.branevia.ipnewprotocol.greendaoUtil.EndpointArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskAttributeGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskStateGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskTypeGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;
import com.branevia.ipnewprotocol.receiver.EarPhoneConnectReceiver;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.ButtonUtils;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil;
import com.branevia.ipnewprotocol.utils.GsonUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.CommonDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RemoteTaskStateListener2 so that the state table's utility can call
 * taskStateListener2 after it is registered in initView.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, RemoteTaskStateGreenDaoUtil.RemoteTaskStateListener2 {
    private static final String TAG = "MainActivity";
    /**
     * Remote task list parsed on a background thread by onGetPlayTaskListEvent; it stays null
     * until the first successful list reply.
     */
    private List<RemoteTaskInfoBean> mRemoteTaskInfo;

    /**
     * Task IDs in the order of the latest running-task snapshot, including type-10 tasks that are
     * not written locally. The handlers here clear and refill it; copy-on-write lets readers on
     * other threads iterate a stable snapshot during a rebuild.
     */
    public static List<String> taskIdSortList = new CopyOnWriteArrayList<>();
    public static List<String> taskNameList = new ArrayList<>();
    private Context mContext;
    private TextView tvMainTabTerminal, tvMainTabMusicRoom, tvMainTabBroadcast, tvMainTabTimeTask;
    private RoundedImageView rivMainTabMusic;
    private EarPhoneConnectReceiver earPhoneConnectReceiver;
    /**
     * Latest progress parsed from TaskPlayProgressEvent and handed to the play-control screen when
     * the music icon is tapped. While it is null the intent carries no progress extra.
     */
    private PlayProgressInfoBean mPlayProgressInfoParam;
    /**
     * Set when a login-elsewhere notice arrives during a live broadcast, so that
     * onGetTaskStopInfoEvent performs the logout once the stop notice comes back.
     */
    public boolean mIsEdgeOut = false;
    public static boolean isClearTerminal;
    /**
     * Task info keyed by task ID, merged from each running-task snapshot. Here entries are only
     * added or overwritten, so an ID keeps the info it had when last seen.
     */
    public static Map<String, TaskInfoArrayBean> mMap = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be looked up before initData passes the tab TextViews to the shared
        // controller. mContext is assigned only inside initData, so initView must not use it.
        initView();
        initData();
        String multiLanguage = AppDataCache.getInstance().getString("multi_language");
        // Stored language codes ru, ko and fr skip OCR setup entirely; for any other code,
        // initBaiduOCR still requires the stored activation flag.
        boolean isOcrUnsupportedLanguage = multiLanguage.equals("ru") || multiLanguage.equals("ko") || multiLanguage.equals("fr");
        if (!isOcrUnsupportedLanguage) {
            initBaiduOCR();
        }
        // On recreation the controller restores the fragment that was showing from the saved
        // bundle; a fresh start shows tab 0.
        if (savedInstanceState != null) {
            CommonControl.Companion.getInstance(mContext).restoreMainFragmentInstanceState(savedInstanceState);
        } else {
            //默认选择第一个fragment显示，即终端列表
            CommonControl.Companion.getInstance(mContext).setTabSelection(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The controller writes its fragment state before super saves the bundle, which is the
        // same bundle onCreate later restores from.
        CommonControl.Companion.getInstance(mContext).saveMainFragmentInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // Requests the running tasks again on every return to this screen, so the icon and the
        // local task tables are rebuilt after time spent elsewhere.
        super.onResume();
        //每次进入主界面主动请求正在执行的任务
        WebSocketRequest.getInstance().getAllIngTaskInfos();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //注册网络状态监听
        NetWorkUtil.registerReceiverNetwork(this);
        //获取界面中的控件
        tvMainTabTerminal = findViewById(R.id.main_tab_terminal);
        tvMainTabMusicRoom = findViewById(R.id.main_tab_tv_musicRoom);
        tvMainTabBroadcast = findViewById(R.id.main_tab_tv_broadcast);
        tvMainTabTimeTask = findViewById(R.id.main_tab_tv_timeTask);
        rivMainTabMusic = findViewById(R.id.main_tab_iv_music);
        //设置按钮点击事件
        tvMainTabTerminal.setOnClickListener(this);
        tvMainTabMusicRoom.setOnClickListener(this);
        tvMainTabBroadcast.setOnClickListener(this);
        tvMainTabTimeTask.setOnClickListener(this);
        // All five views share this activity's onClick, which switches on the view ID.
        rivMainTabMusic.setOnClickListener(this);
        //注册远程播放状态监听
        RemoteTaskStateGreenDaoUtil.getInstance().setRemoteTaskStateListener2(this);
        //主动关闭可能存在的对讲任务
        activeCloseBroadcastOrIntercomTask();
    }

    private void initData() {
        // Assigned first because every following call here passes mContext to a shared singleton.
        mContext = this;
        // The receiver registered here is unregistered in onDestroy.
        registerEarPhoneBroadcast();
        // Registered in the shared activity collector under its simple class name; the logout and
        // exit paths later call closeAllActivity on that collector.
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The controller receives the four tab labels in the order terminal, music room,
        // broadcast, time task, matching indexes 0 to 3 used by setTabSelection in onClick.
        CommonControl.Companion.getInstance(mContext).initMainTabTextView(fragmentManager,
                tvMainTabTerminal,
                tvMainTabMusicRoom,
                tvMainTabBroadcast,
                tvMainTabTimeTask);
        //初始化侧边栏
        LeftDrawerControl.getInstance(mContext).initView();
        //设置音量
        PCMRecorderHelper.getInstance().setStreamVolume(mContext);
        //请求一次所有的远程播放任务信息
        WebSocketRequest.getInstance().getAllRemoteTaskInfo();
        //请求一次正在执行的任务
        WebSocketRequest.getInstance().getAllIngTaskInfos();
        // When the inherited isExecute flag is true, initTaskStatus wipes the local play states,
        // non-TTS task info and the order list before any task replies arrive.
        if (isExecute) {
            initTaskStatus();
        }

    }


    /**
     * 注册耳机连接监听
     */
    private void registerEarPhoneBroadcast() {
        // Listens only for the headset plug broadcast, registered at runtime so that it lives only
        // as long as this activity.
        earPhoneConnectReceiver = new EarPhoneConnectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(earPhoneConnectReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_iv_music:
                // A 500 ms guard keyed by the icon's view ID drops a second tap, so one quick
                // double tap opens only one play-control screen.
                if (!ButtonUtils.isFastDoubleClick(R.id.main_tab_iv_music, 500L)) {
                    Intent intent = new Intent(mContext, PlayTaskControlActivity.class);
                    Log.e("hua", "onClick: " + mPlayProgressInfoParam);
                    if (mPlayProgressInfoParam != null) {
                        intent.putExtra("playProgressInfo", mPlayProgressInfoParam);
                    }
                    startActivity(intent);
                    CommonControl instance = CommonControl.Companion.getInstance(mContext);
                    // After the play-control screen opens, any selection mode is reset. If the
                    // music room tab (index 1) is in delete mode, it leaves that mode and restores
                    // its buttons. If the terminal tab (index 0) is in choose mode, it returns to
                    // normal.
                    if (instance.getCurMainFragmentIndex() == 1 && instance.getMusicRoomFragment().isDelete()) {
                        instance.getMusicRoomFragment().setDelete(false);
                        instance.getMusicRoomFragment().updateStatus(View.VISIBLE, View.INVISIBLE, R.mipmap.ico_tj_n, true);
                    } else if (instance.getCurMainFragmentIndex() == 0 && instance.getTerminalFragment().getIsToChooseState()) {
                        instance.getTerminalFragment().setToNormalState(true);
                    }
                }
                break;
            case R.id.main_tab_terminal:     //终端
                // Tab indexes: 0 terminals, 1 music room, 2 broadcast room, 3 time tasks.
                CommonControl.Companion.getInstance(mContext).setTabSelection(0);
                break;
            case R.id.main_tab_tv_musicRoom:     //音乐室
                CommonControl.Companion.getInstance(mContext).setTabSelection(1);
                break;
            case R.id.main_tab_tv_broadcast:     //广播室
                CommonControl.Companion.getInstance(mContext).setTabSelection(2);
                break;
            case R.id.main_tab_tv_timeTask:  //计划任务
                CommonControl.Companion.getInstance(mContext).setTabSelection(3);
                break;
        }
    }

    /**
     * 登出成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // Only a success result triggers the drawer's logout path; any other result leaves the
        // session as it is.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {        //登出成功
            LeftDrawerControl.getInstance(mContext).outLoginSuccessEvent(false);
        }
    }

    /**
     * 用户已在别处登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginIsExitEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(mContext, R.string.common_user_logined);
            //判断如果正在发起广播，先主动关闭再退出登录
            if (BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()) {
                //该标识用于在任务停止后退出登录
                mIsEdgeOut = true;
                // Logout is deferred. onGetTaskStopInfoEvent sees mIsEdgeOut and calls
                // outLoginSuccessEvent before it checks the stop result, so the logout happens
                // even if the stop itself fails.
                WebSocketRequest.getInstance().stopCommonTask(BroadcastRoomBroadcastControl.getInstance().getTerminalTaskID());
            } else {
                LeftDrawerControl.getInstance(mContext).outLoginSuccessEvent(false);
            }
        }
    }

    /**
     * 用户被删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetUserDeleteEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {        //用户被删除
            // The saved account and password are cleared for any deletion notice, even one about a
            // different user.
            AppDataCache.getInstance().putString("saveAccount", "");
            AppDataCache.getInstance().putString("savePassword", "");
            String userID = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMUserDeleteStr(), "UserID");
            int loginUserId = AppDataCache.getInstance().getInt("loginUserID");
            // Only a match with the logged-in ID removes the local user row and logs out. For
            // example, UserID "7" with loginUserID 7 logs out, while "8" only clears the saved
            // credentials.
            if (userID != null && Integer.parseInt(userID) == loginUserId) {
                UserInfoGreenDaoUtil.getInstance().deleteUserInfo(userID);
                ToastUtil.show(mContext, getString(R.string.login_user_deleted));
                LeftDrawerControl.getInstance(mContext).outLoginSuccessEvent(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskPlayProgressEvent(TaskPlayProgressEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // Each successful progress push replaces the stored progress; a failed result keeps
            // the previous value.
            mPlayProgressInfoParam = WebSocketGsonUtil.getPlayProgressInfoParam(event.getMPara());
        }

    }

    /**
     * 用户被修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetUserUpdateEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String userID = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMUserUpdateStr(), "UserID");
            int loginUserId = AppDataCache.getInstance().getInt("loginUserID");
            if (!StringUtil.isEmpty(userID))
                if (("" + loginUserId).equals(userID)) {
                    ToastUtil.show(mContext, getString(R.string.login_user_modified));
                    AppDataCache.getInstance().putString("saveAccount", "");
                    LeftDrawerControl.getInstance(mContext).outLoginSuccessEvent(false);
                }
        }
    }

    /**
     * 跳转至广播室
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TerminalDetailJumpBroadcastRoomEvent event) {
        // Index 2 is the broadcast room tab.
        CommonControl.Companion.getInstance(mContext).setTabSelection(2);
    }

    /**
     * 皮肤更新后再次切换Fragment显示新的皮肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSkinSuccessEvent event) {
        // Re-selecting the current tab redraws its fragment with the new skin. The icon is then
        // rebuilt because its default drawable also comes from the skin.
        int index = CommonControl.Companion.getInstance(mContext).getCurMainFragmentIndex();
        CommonControl.Companion.getInstance(mContext).setTabSelection(index);
        //恢复远程播放的界面效果
        recoveryRemotePlayMainTabImage();
    }

    /**
     * 返回远程播放列表
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGetPlayTaskListEvent(GetPlayTaskListEvent event) {
        // Runs on a background thread. It parses the full list, stores it in mRemoteTaskInfo, and
        // inserts every task into the local task-info table.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            Gson gson = new Gson();
            GetPlayTaskBean getPlayTaskBean = gson.fromJson(event.getPara(), GetPlayTaskBean.class);
            mRemoteTaskInfo = getPlayTaskBean.getRemoteTaskInfo();

            for (RemoteTaskInfoBean r : mRemoteTaskInfo) {
                Log.e("onGetPlayTaskListEvent", "kkkkkkk : " + r.getRemoteID());
            }

            RemoteTaskInfoGreenDaoUtil.getInstance().insertMultRemoteTask(mRemoteTaskInfo);
            // With the list stored, it asks the server for the current play status of the remote
            // tasks.
            WebSocketRequest.getInstance().getCurExecuteRemotePlayTask();
        }
    }

    /**
     * 收到任务下发的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTaskInfoEvent event) {
        Log.e("getTaskInfoEvent", "kkkkkkk: " + event.getMGetTaskInfoStrStr());
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {

            TerminalTaskBean terminalTaskBean = GsonUtil.gsonToBean(event.getMGetTaskInfoStrStr(), TerminalTaskBean.class);
            // If parsing yields no bean, the notice is ignored without touching local tables.
            if (terminalTaskBean == null) return;
            List<TaskInfoArrayBean> taskInfoArray = terminalTaskBean.getTaskInfoArray();

            // No tasks means that text-broadcast tasks have ended. Local info rows with numeric
            // type 11, or whose name equals the localized text-broadcast label, are deleted
            // together with every state row that has the same task ID. All other rows stay.
            if (taskInfoArray == null || taskInfoArray.size() == 0) {
                //没有任务时删除本地的文本播报任务及其状态
                List<RemoteTaskInfoGreenDao> remoteTaskInfoGreenDaos = RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask();
                List<RemotePlayStatus> remoteTaskStateDaos = RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState();

                for (RemoteTaskInfoGreenDao remoteTaskInfoGreenDao : remoteTaskInfoGreenDaos) {
                    if (remoteTaskInfoGreenDao == null) continue;
                    if (remoteTaskInfoGreenDao.getiTaskType() == 11 || remoteTaskInfoGreenDao.getTaskName().equals(getString(R.string.text_broadcast))) {
                        for (RemotePlayStatus state : remoteTaskStateDaos) {
                            if (state.getTaskID().equals(remoteTaskInfoGreenDao.getTaskID())) {
                                RemoteTaskStateGreenDaoUtil.getInstance().deleteRemoteTaskStateInfo(state);
                            }
                        }
                        RemoteTaskInfoGreenDaoUtil.getInstance().deleteRemoteTaskInfo(remoteTaskInfoGreenDao);
                    }
                }

                // This early return also skips the icon refresh and the running-task request made
                // after a non-empty list.
                return;
            }

            for (TaskInfoArrayBean bean : taskInfoArray) {
                // Every task in the notice gets a type row (ID, initiator, user name, type),
                // whatever its type.
                RemoteTaskTypeGreenDaoUtil.getInstance().insertRemoteTaskStatus(new RemoteTaskTypeGreenDao(bean.getTaskID(), bean.getTaskIniator(), bean.getTaskUserName(), bean.getTaskType()));
                // Only type-10 tasks go on to have their volume copied into a local play state.
                if (bean.getTaskType() != 10) {
                    continue;
                }
                List<RemotePlayStatus> allStateList = RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState();
                if (allStateList.isEmpty()) {
                    // An empty state table ends the whole loop, not just this task, so type rows
                    // for later tasks in the same notice are not inserted in this pass.
                    break;
                }
                for (RemotePlayStatus state : allStateList) {
                    // The first state with a matching task ID takes the server's volume and is
                    // saved by task ID; the inner break stops after that one match.
                    if (TextUtils.equals(state.getTaskID(), bean.getTaskID())) {
                        state.setVolume(bean.getTaskVolume());
                        RemoteTaskStateGreenDaoUtil.getInstance().updateRemoteTaskByTaskId(state);
                        break;
                    }

                }
            }
            //有状态需要恢复的话，重新找正在执行的任务
            recoveryRemotePlayMainTabImage();
            // Re-requests the running tasks so the local tables follow the new task set.
            WebSocketRequest.getInstance().getAllIngTaskInfos();

        }
    }

    //获取当前执行的远程播放任务的播放状态
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRemotePlayStatusEvent(RemotePlayStatusEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {

            Log.e("remotePlayStatusEvent", "kkkkkkk: " + event.getMPara());
            List<RemotePlayStatus> playStatusList = new ArrayList<>();
            RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask();
            // The server's RemoteTaskArray is pulled out as a JSON string and parsed into play
            // states. A null or empty result inserts an empty list.
            String strPlayStatusList = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMPara(), "RemoteTaskArray");
            List<RemotePlayStatus> remotePlayStatusList = WebSocketGsonUtil.getRemotePlayStatusJson(strPlayStatusList);
            if (remotePlayStatusList != null && remotePlayStatusList.size() > 0) {
                playStatusList.addAll(remotePlayStatusList);
            }

            RemoteTaskStateGreenDaoUtil.getInstance().insertMultRemotePlayStatus(playStatusList);
        }
        // Called outside the result check, so the icon is re-read from the database even when the
        // status request failed.
        recoveryRemotePlayMainTabImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestStopTaskEvent event) throws JSONException {
        // A successful stop reply removes that TaskID's rows from all three local tables: type,
        // info and play state.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            //任务停止成功
            JSONObject jsonObject = new JSONObject(event.getMPara());
            RemoteTaskTypeGreenDaoUtil.getInstance().deleteData((String) jsonObject.get("TaskID"));
            RemoteTaskInfoGreenDaoUtil.getInstance().deleteData((String) jsonObject.get("TaskID"));
            RemoteTaskStateGreenDaoUtil.getInstance().deleteInTaskIdData((String) jsonObject.get("TaskID"));
            recoveryRemotePlayMainTabImage();
        }

    }

    /**
     * 获取所有正在执行的任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Ls2cServerTerminalsStatusEvent event) throws JSONException {
        // Failed snapshots change nothing, neither the maps nor the icon.
        if (event.getMResult() != ConfigUtil.REQUEST_SUCCESS_CODE) {
            return;
        }
        String taskInfoJson = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMPara(), "TaskInfoArray");
        List<TaskInfoArrayBean> infoArrayBeans = WebSocketGsonUtil.getRemotePlayTaskStatusJson(taskInfoJson);
        if (infoArrayBeans != null) {
            for (TaskInfoArrayBean info : infoArrayBeans) {
                String id = info.getTaskID();
                // Tasks without an ID are skipped for mMap but still go through the rebuild below.
                if (id != null) mMap.put(id, info);
            }
        }

        // An empty or absent task array means nothing is running: initTaskStatus clears all play
        // states, non-TTS info rows and the order list.
        if (infoArrayBeans == null || infoArrayBeans.isEmpty()) {
            initTaskStatus();
        } else {
            // A non-empty snapshot replaces rather than merges. The non-remote states, the
            // non-remote info rows and the TTS info rows are cleared before re-insertion, along
            // with the order list.
            RemoteTaskStateGreenDaoUtil.getInstance().deleteAllRemoteOtherTaskStateInfo();
            RemoteTaskInfoGreenDaoUtil.getInstance().deleteAllOtherData();
            RemoteTaskInfoGreenDaoUtil.getInstance().deleteAllTTSData();
            taskIdSortList.clear();
            for (TaskInfoArrayBean info : infoArrayBeans) {
                RemotePlayStatus playStatus = new RemotePlayStatus();
                // The current millisecond time is shared as RemoteID by the state row and the info
                // row of this task. That value is the key onPushRemoteExecuteEvent uses to pair
                // rows across the two tables.
                long other = System.currentTimeMillis();
                if (info.getTaskType() != 10) {//类型为10的任务不写入本地
                    playStatus.setPlayStatus("play");
                    playStatus.setTaskID(info.getTaskID());
                    playStatus.setVolume(info.getTaskVolume());
                    playStatus.setRemoteID(other);
                    RemoteTaskStateGreenDaoUtil.getInstance().insertRemoteTaskState(playStatus);
                    RemoteTaskInfoGreenDao remoteTaskInfoBean = new RemoteTaskInfoGreenDao();
                    remoteTaskInfoBean.setTaskName(info.getTaskName());
                    remoteTaskInfoBean.setTaskID(info.getTaskID());
                    remoteTaskInfoBean.setiTaskType(info.getTaskType());
                    // The numeric type is kept as is, and the string type is "text" for type 11
                    // and "other" for everything else. For example, type 11 is stored as (11,
                    // "text") and type 3 as (3, "other").
                    remoteTaskInfoBean.setTaskType((info.getTaskType() == 11) ? "text" : "other");
                    remoteTaskInfoBean.setVolume(info.getTaskVolume());
                    remoteTaskInfoBean.setRemoteID(other);
                    RemoteTaskInfoGreenDaoUtil.getInstance().insertRemoteTask(remoteTaskInfoBean);
                }
                // Added for every task, type 10 included, so the order list can hold IDs that have
                // no local rows.
                taskIdSortList.add(info.getTaskID());

            }
        }
        // Posted after both branches, so listeners reload their task lists even after the
        // empty-snapshot wipe.
        UpdateTaskListEvent updateTaskListEvent = new UpdateTaskListEvent(true);
        EventBus.getDefault().post(updateTaskListEvent);
        //有状态需要恢复的话，重新找正在执行的任务
        recoveryRemotePlayMainTabImage();
    }

    /**
     * 远程播放任务执行状态推送
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onPushRemoteExecuteEvent(PushRemoteExecuteEvent event) {
        Log.e(TAG, "onPushRemoteExecuteEvent:" + event.getParam());
        if (event.getResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            Gson gson = new Gson();
            RemoteExecuteBean remoteExecuteBean = gson.fromJson(event.getParam(), RemoteExecuteBean.class);
            List<RemoteTaskInfoGreenDao> remoteTaskInfos = RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask();
            List<RemotePlayStatus> remoteStates = RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState();

            // Runs on a background thread. Both local tables are read before the push is examined,
            // and these in-memory copies are used for matching below.
            if (remoteExecuteBean != null) {
                List<RemotePlayStatus> remoteTaskArray = remoteExecuteBean.getRemoteTaskArray();
                if (remoteTaskArray != null && remoteTaskArray.size() > 0) {
                    for (RemotePlayStatus remotePlayStatus : remoteTaskArray) {
                        // The first entry that is playing or paused refreshes the icon and ends
                        // the handler. If every entry has some other status, nothing is refreshed.
                        if (remotePlayStatus.getPlayStatus().equals("play") || remotePlayStatus.getPlayStatus().equals("pause")) {
                            //更改主页音乐播放图标
                            recoveryRemotePlayMainTabImage();
                            return;
                        }
                    }
                } else {
                    //没有任何正在执行的任务，直接删除
                    if (remoteStates != null && remoteStates.size() > 0) {
                        // Only reached when the push lists no remote tasks. A state is deleted by
                        // RemoteID when an info row with the same RemoteID has string type "mp3";
                        // states linked to "text" or "other" rows survive.
                        for (RemotePlayStatus info : remoteStates) {
                            for (RemoteTaskInfoGreenDao remoteTask : remoteTaskInfos) {
                                if (info.getRemoteID() == remoteTask.getRemoteID()) {
                                    if ("mp3".equals(remoteTask.getTaskType())) {
                                        RemoteTaskStateGreenDaoUtil.getInstance().deleteData(info.getRemoteID());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //任务停止事件(根据任务Id删除本地的任务状态)
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGetTaskStopInfoEvent(GetTaskStopInfoEvent event) {
        // Checked before the result so that a deferred login-elsewhere logout happens even when
        // the stop reply reports failure.
        if (mIsEdgeOut) {
            LeftDrawerControl.getInstance(mContext).outLoginSuccessEvent(false);
        }
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            Gson gson = new Gson();
            TaskStopInfoBean stopInfoBean = gson.fromJson(event.getMTaskStopInfoStr(), TaskStopInfoBean.class);
            String stopTaskID = stopInfoBean.getTaskID();
            // The type row goes first; then every state row for that task ID is deleted, and each
            // deletion posts its own GetStopTaskEvent.
            RemoteTaskTypeGreenDaoUtil.getInstance().deleteData(stopTaskID);
            List<RemotePlayStatus> remoteStates = RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState();
            if (remoteStates != null && remoteStates.size() > 0) {
                for (RemotePlayStatus info : remoteStates) {
                    if (info.getTaskID().equals(stopTaskID)) {
                        RemoteTaskStateGreenDaoUtil.getInstance().deleteRemoteTaskStateInfo(info);
                        EventBus.getDefault().post(new GetStopTaskEvent(stopTaskID));
                    }
                }
            }
        }
    }

    private void setCurRemotePlaySongInfo(List<RemotePlayStatus> taskIds, int index) {
        final RemotePlayStatus info = taskIds.get(index);
        for (RemoteTaskInfoBean lightPlaySongInfo : mRemoteTaskInfo) {
            if (info.getRemoteID() == lightPlaySongInfo.getRemoteID()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (info.getPlayStatus().equals("pause")) {
                            UiUtil.stopRotateAnim(rivMainTabMusic);
                        } else {
                            UiUtil.startRotateAnim(mContext, rivMainTabMusic);
                        }
                        UiUtil.getSongTaskIcon(rivMainTabMusic, lightPlaySongInfo.getTaskType());
                    }
                });
            }
        }
    }

    /**
     * 刷新任务状态
     */
    @Override
    public void taskStateListener2() {
        // The state utility's callback reuses the same UI-thread refresh as the event handlers.
        recoveryRemotePlayMainTabImage();
    }

    /**
     * 恢复远程播放主页图标
     */
    private void recoveryRemotePlayMainTabImage() {
        // May be called from background handlers. The update is posted to the UI thread and reads
        // the database there, so that of several updates the last shows the current states.
        runOnUiThread(() -> {
            List<RemotePlayStatus> allRemoteTaskState = RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState();
            Log.e(TAG, "recoveryRemotePlayMainTabImage: " + allRemoteTaskState.size());
            if (allRemoteTaskState != null && allRemoteTaskState.size() != 0) {
                boolean isPlaying = false;
                for (RemotePlayStatus remotePlayStatus : allRemoteTaskState) {
                    // The icon spins if any state has a status other than "pause". For example,
                    // [pause, play] spins, while [pause, pause] stops but still shows the mp3 task
                    // icon.
                    if (!remotePlayStatus.getPlayStatus().equals("pause")) {
                        isPlaying = true;
                        break;
                    }
                }
                if (isPlaying) {
                    //更改主页音乐播放图标
                    UiUtil.startRotateAnim(mContext, rivMainTabMusic);
                } else {
                    UiUtil.stopRotateAnim(rivMainTabMusic);
                }
                UiUtil.getSongTaskIcon(rivMainTabMusic, "mp3");
            } else {
                //更改主页音乐播放图标
                rivMainTabMusic.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.play));
                UiUtil.stopRotateAnim(rivMainTabMusic);
            }
        });
    }

    /**
     * socket连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent event) {
        // Status 0 is handled as a successful connection. Any leftover broadcast or intercom task
        // is stopped, the running tasks are requested again, and the broadcast controller's stop
        // flag is cleared.
        if (event.getMStatus() == 0) {
            //激活性的关闭对讲或者广播任务执行情况
            activeCloseBroadcastOrIntercomTask();
            ToastUtil.show(mContext, R.string.common_connect_success);
            //获取正在执行的任务（主要刷新初始化音乐播放图标）
            WebSocketRequest.getInstance().getAllIngTaskInfos();
            BroadcastRoomBroadcastControl.getInstance().setStopBroadcast(false);
        } else {
            // While a logout is in progress, the logout network-error toast replaces the plain
            // disconnect toast. The flag is reset afterwards in both cases.
            if (LeftDrawerControl.getInstance(this).getOutLonin()) {
                ToastUtil.show(mContext, R.string.login_out_network_error);
            } else {
                //只有当页面处于前台时，吐丝才显示
                showDisconnectToast(this);
            }
            LeftDrawerControl.getInstance(this).setOutLonin(false);
            //改变音乐播放图标状态
            UiUtil.stopRotateAnim(rivMainTabMusic);
            // The icon is reset at once on disconnect without reading the state table, since no
            // live task state can be confirmed.
            rivMainTabMusic.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.play));
            //只有当是设备终端自己断开时更新设备在线情况
            if (event.getMIsActiveClose()) {
                // Runs on the channel executor that onDestroy shuts down. All terminals are marked
                // offline and the grouping is rebuilt from stored groups, endpoints and sorted
                // terminals; then the icon refresh is posted back to the UI thread.
                ExecutorServiceUtil.getChannelInterruptExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        //将所有终端设置为不在线
                        TerminalGreenDaoUtil.getInstance().updateAllTerminalStatusInfo(0);
                        //先加载数据库里面的数据
                        TerminalControl.formatGroupingData(0,
                                GroupArrayGreenDaoUtil.getInstance().queryAllTerminalGroup(),
                                EndpointArrayGreenDaoUtil.getInstance().queryAllEndpointArray(),
                                TerminalGreenDaoUtil.getInstance().onlineAllTerminalSortByQueryBuilder());
                        recoveryRemotePlayMainTabImage();
                    }
                });
            }
        }
    }

    private void showDisconnectToast(Context context) {
        if (context != null) {
            // Scans the running processes and toasts only when this package's process has
            // foreground importance, so a disconnect while the app is in the background shows
            // nothing.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.processName.equals(context.getPackageName()) &&
                        info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    ToastUtil.show(mContext, R.string.common_network_connect_fail2);
                }
            }
        }
    }

    /**
     * 登录状态失效时退出到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event == null) return;
        // Any result other than success counts as an expired login.
        boolean isLogOut = event.getMResult() != ConfigUtil.REQUEST_SUCCESS_CODE;//登录已失效，重新登录

        if (isLogOut) {
            // Clears the token and saved account, closes every collected activity, stops the
            // socket service and drops the controller's fragments, then opens the login screen and
            // finishes this activity.
            AppDataCache.getInstance().putString("Token", "");
            AppDataCache.getInstance().putString("saveAccount", "");
            ActivityCollectorUtil.getInstance().closeAllActivity();
            WebSocketTool.Companion.closeWebSocketService();
            CommonControl.Companion.getInstance(MainActivity.this).fragmentSetNull();
            //提示后跳转登录页
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_user_modified));
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * 获取TTS引擎信息成功
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetCreatePlayTaskEngineEvent(GetCreatePlayTaskEngineEvent event) {
        // Sticky delivery hands over an engine reply even if it was posted before this subscriber
        // registered.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String mStrAttributeInfo = event.getMStrAttributeInfo();
            String enginelEDDisplayPropsStr = WebSocketGsonUtil.getFormKeyObtainJsonStr(mStrAttributeInfo, "TTSEngineInfo");
            // The TTSEngineInfo value is parsed with fastjson into engine rows and stored.
            List<EngineDao> engineDaoList = JSON.parseArray(enginelEDDisplayPropsStr, EngineDao.class);
            RemoteTaskAttributeGreenDaoUtil.getInstance().insertEngineInfo(engineDaoList);
        }
        //移除粘性事件，避免反复处理
        EventBus.getDefault().removeStickyEvent(event);

    }

    /**
     * 获取LED展示属性成功
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetCreatePlayTaskAttributeEvent(GetCreatePlayTaskAttributeEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String mStrAttributeInfo = event.getMStrAttributeInfo();
            String ledDisplayPropsStr = WebSocketGsonUtil.getFormKeyObtainJsonStr(mStrAttributeInfo, "LEDDisplayProps");
            // The LEDDisplayProps value is parsed into display-property rows and stored in the
            // same way as the engine info.
            List<DisplayPropsDao> displayProps = JSON.parseArray(ledDisplayPropsStr, DisplayPropsDao.class);
            RemoteTaskAttributeGreenDaoUtil.getInstance().insertDisplayPropsInfo(displayProps);
        }
        //移除粘性事件，避免反复处理
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 激活性的关闭对讲或者广播任务执行情况
     */
    private void activeCloseBroadcastOrIntercomTask() {
        //有可能关闭成功或失败，所以必须置空
        WebSocketRequest.getInstance().stopCommonTask(AppDataCache.getInstance().getString("taskUUid"));
        // Cleared right after the stop request, whatever its outcome, so a later call on reconnect
        // does not send a stop for the same stored task ID again.
        AppDataCache.getInstance().putString("taskUUid", "");
    }


    /**
     * 返回键弹出退出程序提示框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event of the back key opens the confirm dialog; held-key repeats
        // are ignored, so one press shows one dialog. On OK, the socket service is closed, every
        // collected activity is closed, and the fragments are dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            CommonDialog commonDialog = new CommonDialog(mContext, false, new CommonDialog.OnOkClickListener() {
                @Override
                public void onClick() {
                    WebSocketTool.Companion.closeWebSocketService();
                    ActivityCollectorUtil.getInstance().closeAllActivity();
                    CommonControl.Companion.getInstance(MainActivity.this).fragmentSetNull();
                }
            });
            commonDialog.show();
            commonDialog.setTitles(R.string.common_reminder);
            commonDialog.setContentText(R.string.common_sure_out);
            return false;
        }
        // Every key returns false here, and super.onKeyDown is never called.
        return false;
    }

    /**
     * 初始化 OCR 识别证书
     */
    private void initBaiduOCR() {
        //OCR已激活时才初始化
        if (AppDataCache.getInstance().getBoolean("is_active")) {
            // Runs only when the stored activation flag is set. The token request uses the stored
            // API and secret keys, and both outcomes are only logged.
            OCR.getInstance(MainActivity.this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    Log.d("OCR Baidu", "OCR onResult: " + getString(R.string.ocr_active_success));
                }

                @Override
                public void onError(OCRError error) {
                    Log.d("OCR Baidu", "OCR onError: " + error.getMessage());
                }
            }, getApplicationContext(), AppDataCache.getInstance().getString("api_key"), AppDataCache.getInstance().getString("secret_key"));

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two receiver registrations from initView and initData, closes the channel
        // executor, and lets the three broadcast and intercom controllers release their resources.
        unregisterReceiver(earPhoneConnectReceiver);
        NetWorkUtil.unregisterReceiverNetwork(this);
        ExecutorServiceUtil.closeChannelInterruptExecutorService();
        TerminalDetailBroadcastControl.getInstance().onDestroy();
        TerminalDetailIntercomControl.getInstance().onDestroy();
        BroadcastRoomBroadcastControl.getInstance().onDestroy();

    }

    /**
     * 删除远程播放列表和正在播放的任务
     */
    private void initTaskStatus() {
        // Task-type rows, TTS info rows and mMap are left in place; only play states, non-TTS info
        // rows and the order list are cleared.
        RemoteTaskStateGreenDaoUtil.getInstance().deleteAllRemoteTaskStateInfo();
        RemoteTaskInfoGreenDaoUtil.getInstance().deleteAllOtherData();
        taskIdSortList.clear();
    }
}
