/*
 * Shows one terminal's name, IP, model, status and volume, and lets the user start a broadcast or
 * intercom task toward it, adjust volume, pick a partition, or join a running broadcast room. The
 * start clicks record a fresh task ID and send the request through WebSocketRequest; the EventBus
 * subscribers, all run on the main thread, handle the replies, stop notices, task progress,
 * terminal refreshes, volume replies and connection changes. The singleton broadcast and intercom
 * controls hold whether a task has started, and the back key, top bar and stop dialog read that
 * flag. Stop paths compare the reply's TaskID with terminalTaskID before tearing down through
 * commonCloseBroadcastOrIntercomTask.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;
import com.branevia.ipnewprotocol.audio.PermissionHelper;
import com.branevia.ipnewprotocol.bean.TaskInfoArrayBean;
import com.branevia.ipnewprotocol.bean.TerminalTaskBean;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.BroadcastRoomBroadcastControl;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailBroadcastControl;
import com.branevia.ipnewprotocol.channels.TerminalDetailIntercomControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.GetStatusTerminalInformationEvent;
import com.branevia.ipnewprotocol.event.GetTaskInfoEvent;
import com.branevia.ipnewprotocol.event.GetTaskStopInfoEvent;
import com.branevia.ipnewprotocol.event.GetTerminalInformationEvent;
import com.branevia.ipnewprotocol.event.NetWorkStateEvent;
import com.branevia.ipnewprotocol.event.RequestBroadcastEvent;
import com.branevia.ipnewprotocol.event.RequestIntercomEvent;
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent;
import com.branevia.ipnewprotocol.event.SetEndPointVolumeEvent;
import com.branevia.ipnewprotocol.event.SetTaskVolumeEvent;
import com.branevia.ipnewprotocol.event.TerminalDetailJumpBroadcastRoomEvent;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;
import com.branevia.ipnewprotocol.receiver.EarPhoneConnectReceiver;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.AuthorityUtil;
import com.branevia.ipnewprotocol.utils.ButtonUtils;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;
import com.branevia.ipnewprotocol.utils.SeekBarUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.TypeUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.CommonDialog;
import com.branevia.ipnewprotocol.widget.LoadingDialog;
import com.branevia.ipnewprotocol.widget.PartitionDialog;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Listens for its own button clicks and, through SeekBarUtil, for volume seek bar results, both on
 * the main thread.
 */
public class TerminalDetailActivity extends BaseActivity implements View.OnClickListener, SeekBarUtil.ISeekBarListener {

    // region UI
    private RelativeLayout terminal_detail_all_view;

    private TextView tvCommonTopBarView01TitleText;

    private RelativeLayout rlTerminalDetailBroadcasting;  // 广播中

    /**
     * Passed to UiUtil.setCurTaskTypeName together with rlTerminalDetailBroadcasting and
     * tvTerminalDetailStateType each time the task state is redrawn.
     */
    private RelativeLayout rlTerminalDetailMusic;

    private TextView tvTerminalDetailStateType;  // 当前终端状态类型

    /**
     * Disabled while the terminal status is 0. Its progress comes from the terminal volume, from a
     * task volume in GetTaskInfoEvent, or from a volume reply.
     */
    private SeekBar sbTerminalDetailVolume;  // 音量

    private TextView tvTerminalDetailVolumeProgress;

    private Button btnTerminalDetailBottomBroadcast;  // 发起广播

    private Button btnTerminalDetailBottomIntercom;  // 发起对讲

    /**
     * Handed to the broadcast or intercom control once a start request succeeds, and hidden when a
     * stop notice with stop mode "3" arrives for this page's task.
     */
    private Button btnTerminalDetailEnter;  // 进入广播/对讲

    /**
     * Hidden on every refresh in setTerminalDetailInitData, then made visible again by
     * setTerminalOnlineState only for an online terminal whose type UiUtil allows.
     */
    private ImageView ivTerminalDetailPartImage;  // 选择分区

    private TextView tvTerminalDetailName;  // 终端名称

    private TextView tvTerminalDetailZoneTypeText;  // 终端型号

    private TextView tvTerminalDetailService;  // 终端IP

    // endregion

    private EarPhoneConnectReceiver earPhoneConnectReceiver;

    /**
     * Set to this in initData, before the controls are initialised with it. Used for toasts,
     * dialogs and colour lookups.
     */
    private Context mContext;

    /**
     * Comes from the intent extra and is replaced by each matching bean in the terminal refresh
     * events. Start clicks change its taskID and eightZone in place.
     */
    private TerminalBean terminalBean;

    /**
     * String form of the endpoint ID, sent as the receiver of every start request.
     */
    private String receiverTerminalID;

    /**
     * A new UUID is made on each start click. Stop replies and stop notices compare their TaskID
     * with it, and a matching stop reply sets it to null.
     */
    private String terminalTaskID;

    /**
     * Holds the last started task ID after terminalTaskID is cleared, so that a later stop notice
     * for an offline terminal can still be matched. Reset to "" once used.
     */
    private String terminalTempTaskID;  // 记录到tempTaskID

    /**
     * Read first from AppDataCache under "localIP", replaced by NetWorkUtil on a network connect
     * event, and passed to PCMRecorderHelper when sending starts.
     */
    private String localIp;

    /**
     * localIp with the talk port constant appended. Sent as the sender key in start requests.
     */
    private String localHasKey;

    /**
     * Volume used as the starting volume for new tasks. It is updated by refreshes, task info and
     * seek bar drags.
     */
    private int curProgress;

    /**
     * Chooses the target of a seek bar change: the task volume while true, the endpoint volume
     * otherwise.
     */
    private boolean isStartBroadcastOrIntercom;  // 记录是否处于广播或对讲状态

    /**
     * Set when the user confirms the stop dialog. The next successful stop reply then finishes the
     * activity.
     */
    private boolean isCheckDialogStop;

    /**
     * Only the stop-task subscriber assigns it. Each new stop reply replaces it, and onDestroy
     * cancels it.
     */
    private LoadingDialog loadingDialog;

    /**
     * True from the moment the stop-task subscriber shows its dialog until that subscriber's
     * delayed check runs.
     */
    private boolean isShowLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before initData writes text and listeners into them.
        setContentView(R.layout.activity_terminal_detail);
        initView();
        initData();
    }

    /**
     * Returns the current bean, which a refresh event may have swapped for a newer one with the
     * same endpoint ID.
     */
    public TerminalBean getTerminalBean() {
        return terminalBean;
    }

    /**
     * @method 初始化控件
     */
    private void initView() {
        // 通用顶部返回键
        findViewById(R.id.common_top_bar_back_image).setOnClickListener(this);
        terminal_detail_all_view = findViewById(R.id.terminal_detail_all_view);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);
        rlTerminalDetailBroadcasting = findViewById(R.id.terminal_detail_broadcasting_rl);
        rlTerminalDetailMusic = findViewById(R.id.terminal_detail_music_rl);
        tvTerminalDetailStateType = findViewById(R.id.terminal_detail_state_type);
        sbTerminalDetailVolume = findViewById(R.id.terminal_detail_volume_sb);
        tvTerminalDetailVolumeProgress = findViewById(R.id.terminal_detail_volume_progress);
        btnTerminalDetailBottomBroadcast = findViewById(R.id.terminal_detail_bottom_broadcast);
        btnTerminalDetailBottomIntercom = findViewById(R.id.terminal_detail_bottom_intercom);
        btnTerminalDetailEnter = findViewById(R.id.terminal_detail_enter_btn);
        ivTerminalDetailPartImage = findViewById(R.id.terminal_detail_part_image);
        tvTerminalDetailName = findViewById(R.id.terminal_detail_name);
        tvTerminalDetailZoneTypeText = findViewById(R.id.terminal_detail_zone_type_text);
        tvTerminalDetailService = findViewById(R.id.terminal_detail_service);
        // All four clickable views route to onClick, which switches on the view ID.
        ivTerminalDetailPartImage.setOnClickListener(this);
        btnTerminalDetailBottomBroadcast.setOnClickListener(this);  // 发起广播
        btnTerminalDetailBottomIntercom.setOnClickListener(this);  // 发起对讲
        btnTerminalDetailEnter.setOnClickListener(this);  // 进入广播/对讲
    }

    /**
     * @method 初始化数据
     */
    private void initData() {
        // Must come before the controls are initialised on this page, because they receive
        // mContext.
        mContext = this;
        // Registered under the simple class name, so a second instance of this page shares that
        // key.
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);
        tvCommonTopBarView01TitleText.setText(R.string.terminal_terminal_info);  // 标题赋值
        // setPadding takes pixels, so the state text gets ten raw pixels of left padding whatever
        // the screen density.
        tvTerminalDetailStateType.setPadding(10, 0, 0, 0);
        // Seek bar results are delivered to onISeekBarResult.
        SeekBarUtil.getInstance().setIOnSeekBarChangeListener(sbTerminalDetailVolume, this);
        UiUtil.setSeekBarDrawable(this, sbTerminalDetailVolume);
        // 重置 【分区】数据
        PartitionDialog.isShowPartitionDialog = true;

        // 初始化广播界面控件
        TerminalDetailBroadcastControl.getInstance().initBroadcastView(mContext);
        // 初始化对讲界面控件
        TerminalDetailIntercomControl.getInstance().initIntercomView(mContext);

        localIp = AppDataCache.getInstance().getString("localIP");
        localHasKey = localIp + ConfigUtil.LOCAL_BROADCAST_OR_TASK_PORT_TALK;
        // The launching screen must put a TerminalBean under the key "terminalBean". The log line
        // below dereferences it right away.
        terminalBean = (TerminalBean) getIntent().getSerializableExtra("terminalBean");
        Log.e("hua", "initData: " +terminalBean.toString() );
        // 终端详情初始化数据
        setTerminalDetailInitData(terminalBean);
    }

    /**
     * @method   终端详情初始化数据
     */
    private void setTerminalDetailInitData(TerminalBean terminalBean) {
        // Stored first so that later events match endpoint IDs against the newest bean, and so
        // that updateCurTerminalStateInfo reads volume from this same object.
        this.terminalBean = terminalBean;
        if (null != terminalBean) {
            // 广播控制初始化数据
            TerminalDetailBroadcastControl.getInstance().setTerminalBean(terminalBean);

            // region【终端分区状态】
            if (0 != terminalBean.getEightZone()) {  // 终端有选择EightZone分区
                PartitionDialog.isHasSelectPartition = true;
            } else {
                PartitionDialog.isHasSelectPartition = false;
            }
            // endregion

            receiverTerminalID = String.valueOf(terminalBean.getEndpointID());
            tvTerminalDetailName.setText(terminalBean.getEndpointName());  // 终端名称
            tvTerminalDetailService.setText(terminalBean.getEndpointIP());  // 终端IP
            // Both the seek bar and its label take the bean's volume, so the two always agree
            // after a refresh.
            sbTerminalDetailVolume.setProgress(terminalBean.getVolume());  // 音量
            tvTerminalDetailVolumeProgress.setText(String.valueOf(terminalBean.getVolume()));

            // Hidden here, but updateCurTerminalStateInfo calls setTerminalOnlineState, which
            // makes the final visibility decision.
            ivTerminalDetailPartImage.setVisibility(View.GONE);  // 选择分区
            // 更新当前终端状态信息
            updateCurTerminalStateInfo(terminalBean);
        }
    }

    /**
     * @method
     * @desc 更新当前终端状态信息
     */
    private void updateCurTerminalStateInfo(TerminalBean bean) {
        // Redraws the name colour, status text and button state from the bean's status, task type
        // and disable flag.
        int curTaskType = bean.getTaskType();
        int terminalStatus = bean.getStatus();
        int disableFlag = bean.getDisableFlag();
        // Resets the starting volume on every refresh. The caller has already stored bean as
        // terminalBean, so this reads the same value as bean.getVolume().
        curProgress = terminalBean.getVolume();  // 赋默认值
        // 设置终端状态
        UiUtil.setTerminalState(mContext, tvTerminalDetailName, terminalStatus, disableFlag);
        // Status 0 disables volume dragging and draws the state with an empty task ID and task
        // type 0. The endpoint type text is set only in the other branch.
        if (terminalStatus == 0){
            sbTerminalDetailVolume.setEnabled(false);
            UiUtil.setTerminalState(mContext, tvTerminalDetailName, 0, disableFlag);
            UiUtil.setCurTaskTypeName(mContext, terminalStatus, "", 0, tvTerminalDetailStateType, rlTerminalDetailBroadcasting, rlTerminalDetailMusic);
        }else {
            sbTerminalDetailVolume.setEnabled(true);
            UiUtil.setCurEndpointTypeName(terminalBean.getEndpointType(), tvTerminalDetailZoneTypeText);
            // Online terminals pass their real task ID and task type, so the broadcasting or music
            // rows can show the running task.
            UiUtil.setCurTaskTypeName(mContext, terminalStatus, bean.getTaskID(), curTaskType, tvTerminalDetailStateType, rlTerminalDetailBroadcasting, rlTerminalDetailMusic);
        }
        // 在线且未禁用则可发起广播或对讲
        setTerminalOnlineState(terminalStatus, curTaskType, disableFlag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If either control reports a started task, the user must confirm stopping it.
            // Otherwise the page closes at once.
            case R.id.common_top_bar_back_image:  // 通用TopBar返回钮
                if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()
                        || TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    showTaskCloseDialog();
                } else {
                    finish();
                }
                break;
            case R.id.terminal_detail_bottom_broadcast:  // 发起广播
                // The checks run in this order: no network, a phone call in progress, a repeat
                // within 2000 ms, endpoint type 3, task type 19. Each one returns early.
                if (NetWorkUtil.isNoNetwork(mContext)) {
                    return;
                }
                if (AuthorityUtil.phoneIsInUse(this)) {
                    ToastUtil.show(this, getString(R.string.phone_calling));
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.terminal_detail_bottom_broadcast, 2000)) {
                    return;
                }
                // 如果是采集终端，则无法对对其发起广播
                if (3 == terminalBean.getEndpointType()) {
                    ToastUtil.show(this, "无法对采集中终端发起广播");
                    return;
                }
                // Task type 19 is refused with a toast saying the target terminal is in an
                // intercom.
                if (19 == terminalBean.getTaskType()) {
                    ToastUtil.show(this, "目标终端正在对讲,无法发起广播");
                    return;
                }
                // 读取本地保存的分区
                List<EndPointAdditionalPropBean> endPointAdditionalPropBeans = PartitionGreenDaoUtil.getInstance().queryUserInfoByQueryBuilder(terminalBean.getEndpointID());
                // The first saved partition row overrides eightZone, so the type 10 check below
                // uses the locally saved choice.
                if (endPointAdditionalPropBeans != null && endPointAdditionalPropBeans.size() > 0) {
                    terminalBean.setEightZone(endPointAdditionalPropBeans.get(0).getPartitionResultCode());
                }
                //region 判断设备类型是否要校验分区
                if (terminalBean.getEndpointType() == 10) {
                    // 校验 分区
                    if (0 == terminalBean.getEightZone()) {
                        // Reached only for endpoint type 10 when no partition is chosen. Nothing
                        // is sent.
                        ToastUtil.show(this, R.string.terminal_select_partition);
                        return;
                    }
                }
                //endregion
                if (BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()) {
                    // 移除搜索页面
                    ActivityCollectorUtil.getInstance().removeSearchActivity();
                    // 发送跳转广播通知
                    EventBus.getDefault().post(new TerminalDetailJumpBroadcastRoomEvent(terminalBean.getEndpointID()));
                    // 重置终端list
                    List<TerminalBean> tempTerminalList = BroadcastRoomBroadcastControl.getInstance().getTerminalList();
                    // This branch runs while a broadcast room broadcast is live: instead of
                    // starting a new task, the terminal joins that room. Removing through the
                    // iterator drops every entry with this endpoint ID without a
                    // ConcurrentModificationException, so the list holds exactly one entry for
                    // this terminal, the current bean, after the add below.
                    for (Iterator<TerminalBean> it = tempTerminalList.iterator(); it.hasNext(); ) {
                        TerminalBean value = it.next();
                        if (value.getEndpointID() == terminalBean.getEndpointID()) {
                            it.remove();
                        }
                    }
                    tempTerminalList.add(terminalBean);
                    // The list is written back even though it was edited in place.
                    BroadcastRoomBroadcastControl.getInstance().setTerminalList(tempTerminalList);
                    // Closes this page after the jump event, leaving the broadcast room in charge.
                    finish();
                } else {
                    //region   广播功能
                    if (PermissionHelper.getInstance(this).isHasAudioPermissions()) {
                        // If audio permission is missing, this click sends nothing and shows no
                        // loading dialog.
                        BaseActivity.showLoadingDialog(mContext, mContext.getString(R.string.common_wait_load));
                        // Each start gets a fresh UUID, stored in the bean, in terminalTaskID for
                        // reply matching, and in terminalTempTaskID for later offline matching.
                        terminalBean.setTaskID(TypeUtil.createTaskUUID());
                        terminalTaskID = terminalBean.getTaskID();  // 记录任务ID
                        terminalTempTaskID = terminalTaskID;
                        // 读取本地保存的分区
                        List<EndPointAdditionalPropBean> endPointAdditionalPropBeanList = PartitionGreenDaoUtil.getInstance().queryUserInfoByQueryBuilder(terminalBean.getEndpointID());
                        // The saved partition is read again here, inside the permission branch,
                        // before being written back for type 10.
                        if (endPointAdditionalPropBeanList != null && endPointAdditionalPropBeanList.size() > 0) {
                            terminalBean.setEightZone(endPointAdditionalPropBeanList.get(0).getPartitionResultCode());
                        }
                        // For type 10, a partition row is written from the current endpoint ID,
                        // enable flag and eightZone.
                        if (terminalBean.getEndpointType() == 10) {
                            EndPointAdditionalPropBean bean = new EndPointAdditionalPropBean();
                            bean.setTerminalID(terminalBean.getEndpointID());
                            bean.setEnableFlag(terminalBean.getEnableFlag());
                            bean.setPartitionResultCode(terminalBean.getEightZone());
                            PartitionGreenDaoUtil.getInstance().insertPartitionInfo(bean);
                        }
                        // The first argument is true here and false in the intercom branch. The
                        // empty string and 0 are passed unchanged in both, and curProgress
                        // supplies the starting volume.
                        WebSocketRequest.getInstance().startBroadcastOrIntercom(true, terminalTaskID, "", localHasKey, receiverTerminalID, 0, curProgress);
                    }
                    //endregion
                }
                break;
            case R.id.terminal_detail_bottom_intercom:  // 发起对讲
                // The same early checks as for broadcast, except that task type 19 is not checked,
                // and any live broadcast room broadcast blocks an intercom outright.
                if (NetWorkUtil.isNoNetwork(mContext)) {
                    return;
                }
                if (AuthorityUtil.phoneIsInUse(this)) {
                    ToastUtil.show(this, getString(R.string.phone_calling));
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.terminal_detail_bottom_intercom, 2000)) {
                    return;
                }
                // 如果是采集终端，则无法对对其发起对讲
                if (3 == terminalBean.getEndpointType()) {
                    ToastUtil.show(this, "无法对采集中终端发起对讲");
                    return;
                }
                if (BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()) {
                    ToastUtil.show(mContext, R.string.terminal_has_broadcast_task_not_intercom);
                    return;
                }
                if (terminalBean.getEndpointType() == 10) {
                    // 校验 分区
                    if (0 == terminalBean.getEightZone()) {
                        ToastUtil.show(this, R.string.terminal_select_partition);
                        return;
                    }
                }
                //初始化暂停静音控制
                TerminalDetailIntercomControl.getInstance().initMicrophoneAndSpeakerphone();
                //region   对讲
                if (PermissionHelper.getInstance(this).isHasAudioPermissions()) {
                    // The microphone and speaker setup above runs even when permission is missing.
                    // Only the request below waits for permission.
                    BaseActivity.showLoadingDialog(mContext, mContext.getString(R.string.common_wait_load));
                    terminalBean.setTaskID(TypeUtil.createTaskUUID());
                    terminalTaskID = terminalBean.getTaskID();  // 记录任务ID
                    terminalTempTaskID = terminalTaskID;

                    // The request differs from the broadcast one only in its first argument,
                    // false.
                    WebSocketRequest.getInstance().startBroadcastOrIntercom(false, terminalTaskID, "", localHasKey, receiverTerminalID, 0, curProgress);
                }

                //endregion
                break;
            case R.id.terminal_detail_enter_btn:  // 进入广播/对讲
                // Each check is made on its own, so the view of whichever control has started is
                // shown.
                if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
                    TerminalDetailBroadcastControl.getInstance().showBroadcastView();
                }
                if (TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    TerminalDetailIntercomControl.getInstance().showIncludeView();
                }
                break;
            case R.id.terminal_detail_part_image:  // 选择分区
                // The partition picker opens only when enableFlag is exactly 1.
                if (terminalBean.getEnableFlag() != 1) {
                    // 物理区域需要启用 才有权限使用
                    ToastUtil.show(mContext, getString(R.string.terminal_no_physical_area_hint));
                    return;
                }
                // 分区对话框辅助类
                PartitionDialog.partitionDialogHelper(mContext, terminalBean, PartitionDialog.PARTITION_TYPE01);
                break;
            default:
                break;
        }
    }

    //广播  请求----返回  处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestBroadcastEvent requestBroadcastEvent) {
        // The loading dialog from the start click is closed whatever the outcome.
        closeLoadingDialog();
        // Setup needs both the success code and a TaskStatus of "task_process_work". A success
        // with any other status changes nothing and shows no toast.
        if (requestBroadcastEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String result = WebSocketGsonUtil.getFormKeyObtainJsonStr(requestBroadcastEvent.getMPara(), "TaskStatus");
            if ("task_process_work".equals(result)) {
                isStartBroadcastOrIntercom = true;
                // After 3000 ms the control's stop flag is set, so the task cannot be stopped
                // right after it starts.
                clickBtnDelay(true, 3000);
                // No success toast is shown while a broadcast room broadcast is running.
                if (!BroadcastRoomBroadcastControl.getInstance().getIsStartBroadcastSuccess()) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.terminal_request_start_broadcast_success), Toast.LENGTH_SHORT).show();
                }
                // The control is marked started before it gets the enter button, the bean and the
                // task ID. The back key and the stop dialog rely on that flag.
                TerminalDetailBroadcastControl.getInstance().setStartBroadcastSuccess(true);
                TerminalDetailBroadcastControl.getInstance().setTerminalDetailEnterBtn(btnTerminalDetailEnter);
                TerminalDetailBroadcastControl.getInstance().initBroadcastData(terminalBean);
                TerminalDetailBroadcastControl.getInstance().setTerminalTaskID(terminalTaskID);

                // 开始广播发送音频
                PCMRecorderHelper.getInstance().initPCMToSend(mContext, localIp, true);
            }
        } else {
            ToastUtil.show(mContext, R.string.terminal_launch_broadcast_fail);
        }
    }

    //对讲  请求----返回  处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestIntercomEvent requestIntercomEvent) {
        // Mirrors the broadcast reply: close the loading dialog, require the success code and
        // "task_process_work", then set up the intercom control and start sending.
        closeLoadingDialog();
        if (requestIntercomEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String result = WebSocketGsonUtil.getFormKeyObtainJsonStr(requestIntercomEvent.getMPara(), "TaskStatus");
            if ("task_process_work".equals(result)) {
                isStartBroadcastOrIntercom = true;
                clickBtnDelay(false, 3000);
                // The started flag is set just below, so the toast shows only on the first
                // successful reply.
                if (!TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.terminal_request_start_intercom_success), Toast.LENGTH_SHORT).show();
                }
                TerminalDetailIntercomControl.getInstance().setStartIntercomSuccess(true);
                TerminalDetailIntercomControl.getInstance().setTerminalDetailEnterBtn(btnTerminalDetailEnter);
                TerminalDetailIntercomControl.getInstance().initIntercomData(terminalBean);
                TerminalDetailIntercomControl.getInstance().setTerminalTaskID(terminalTaskID);
                // 开始对讲发送音频
                PCMRecorderHelper.getInstance().initPCMToSend(mContext, localIp, false);
            }
        } else {
            ToastUtil.show(mContext, R.string.terminal_launch_intercom_fail);
        }
    }

    // 停止任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestStopTaskEvent event) throws JSONException {
        // Any older dialog is cancelled, and the delayed check holds the dialog created here. If
        // that dialog is still up when the check runs, 3000 ms later, it is cancelled. A
        // successful reply for this page's own task is also torn down then.
        closeLoadingDialog();
        // Tracks only the dialog this method made last time. Dialogs from
        // BaseActivity.showLoadingDialog are handled by closeLoadingDialog above.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        LoadingDialog dialog = new LoadingDialog(mContext);
        // Worked out before terminalTaskID is set to null further down, so the delayed check still
        // sees the match. Example: reply TaskID equals terminalTaskID with the success code,
        // giving true. Teardown then runs now and again after 3000 ms if the dialog is still
        // showing.
        boolean isOwnTask = event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE && !StringUtil.isEmpty(terminalTaskID)
                && terminalTaskID.equals(WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMPara(), "TaskID"));
        // A Handler made without a looper binds to the current thread's looper, which is the main
        // thread for this subscriber.
        new Handler().postDelayed(() -> {
            isShowLoading = false;
            if (dialog.isShowing()) {
                dialog.cancel();
                if (isOwnTask) {
                    // 停止广播或对讲任务并清除相应信息
                    commonCloseBroadcastOrIntercomTask(false);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.terminal_task_stop), Toast.LENGTH_SHORT).show();
                }
            }
        }, 3000);
        // Stored in the field so that a later stop reply or onDestroy can cancel it.
        loadingDialog = dialog;
        isShowLoading = true;
        loadingDialog.setMessage(mContext.getString(R.string.common_wait_load));
        // isShowLoading was just set to true, so the dialog is shown unless it is already showing.
        if (!loadingDialog.isShowing() && isShowLoading) {
            loadingDialog.show();
        }
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String result = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMPara(), "TaskID");
            // State is cleared only when the reply names this page's own task. Replies for other
            // tasks leave it untouched.
            if (!StringUtil.isEmpty(result) && result.equals(terminalTaskID)) {
                // Refreshes the partition list, if one exists, so it reflects the stopped task.
                if (null != PartitionDialog.getHasSelectPartition()) {
                    PartitionDialog.getHasSelectPartition().notifyDataSetChanged();
                }
                isStartBroadcastOrIntercom = false;
                terminalTaskID = null;
                // 停止广播或对讲任务并清除相应信息
                commonCloseBroadcastOrIntercomTask(false);
            }
            // After the user confirms the stop dialog, any successful stop reply closes the page,
            // whether or not its TaskID matched.
            if (isCheckDialogStop) {
                isCheckDialogStop = false;
                finish();
            }
        } else {
            // On failure the dialog shown above stays until the delayed check cancels it.
            ToastUtil.show(mContext, getString(R.string.terminal_request_stop_task_fail));
        }
    }

    // 获取终端详情 数据刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTerminalInformationEvent getTerminalInformationEvent) {
        // Only the entry whose endpoint ID matches the current bean is applied. Because
        // setTerminalDetailInitData swaps terminalBean for it, later matches compare against the
        // new bean, which has the same ID.
        if (getTerminalInformationEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            List<TerminalBean> terminalList = WebSocketGsonUtil.getTerminalJson(WebSocketGsonUtil.getFormKeyObtainJsonStr(getTerminalInformationEvent.getMTerminalStr(), "EndPointsArray"));
            if (null != terminalList && terminalList.size() > 0) {
                for (TerminalBean bean : terminalList) {
                    if (terminalBean.getEndpointID() == bean.getEndpointID()) {
                        // 终端详情初始化数据
                        setTerminalDetailInitData(bean);
                        // An open partition dialog is given the server's enable flag and partition
                        // code, so it reflects the refreshed values.
                        if (PartitionDialog.getIsIsShowPartitionDialog() && null != PartitionDialog.getInstance(this)) {
                            // 格式化服务端分区编码
                            PartitionDialog.getInstance(this).formatServicePartitionCode(bean.getEnableFlag(), bean.getEightZone());
                        }
                    }
                }
            }
        } else {
            // Only this refresh reports failure. The status refresh below ignores non-success
            // results.
            ToastUtil.show(mContext, R.string.common_get_data_fail);
        }

    }

    // 获取终端状态详情 数据刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStatusTerminalInformationEvent statusTerminalInformationEvent) {
        // Same matching and update as the terminal information refresh, but silent on failure.
        if (statusTerminalInformationEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            List<TerminalBean> terminalList = WebSocketGsonUtil.getTerminalJson(WebSocketGsonUtil.getFormKeyObtainJsonStr(statusTerminalInformationEvent.getMTerminalStr(), "EndPointsArray"));
            if (null != terminalList && terminalList.size() > 0) {
                for (TerminalBean bean : terminalList) {
                    // 当前终端
                    if (bean.getEndpointID() == terminalBean.getEndpointID()) {
                        // 终端详情初始化数据
                        setTerminalDetailInitData(bean);
                        if (PartitionDialog.getIsIsShowPartitionDialog() && null != PartitionDialog.getInstance(this)) {
                            // 格式化服务端分区编码
                            PartitionDialog.getInstance(this).formatServicePartitionCode(bean.getEnableFlag(), bean.getEightZone());
                        }
                    }
                }
            }
        }
    }

    // 任务进度通知 数据监听刷新    进入页面 获取目标终端任务信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTaskInfoEvent getTaskInfoEvent) {
        // Redraws the state and volume for every task whose endpoint list contains this terminal.
        // If several tasks match, the last one processed sets the final volume.
        if (getTaskInfoEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            TerminalTaskBean terminalTaskBean = WebSocketGsonUtil.getTerminalTaskJson(getTaskInfoEvent.getMGetTaskInfoStrStr());
            // A payload that cannot be parsed ends handling without any message.
            if (terminalTaskBean == null) return;
            List<TaskInfoArrayBean> taskInfoArrayBeans = terminalTaskBean.getTaskInfoArray();
            if (taskInfoArrayBeans != null && taskInfoArrayBeans.size() != 0) {
                for (TaskInfoArrayBean taskInfo : taskInfoArrayBeans) {
                    List<TaskInfoArrayBean.EndpointIpListBean> endpointIpLists = taskInfo.getEndpointIpList();
                    if (endpointIpLists != null && endpointIpLists.size() > 0) {
                        // 判断是否匹配当前终端
                        for (TaskInfoArrayBean.EndpointIpListBean bean : endpointIpLists) {
                            if (bean.getEndPointID() == terminalBean.getEndpointID()) {
                                //匹配当前终端
                                int taskStatus = 0;
                                if (taskInfo.getTaskStatus().equals("task_process_work")) {
                                    taskStatus = 2;
                                }
                                UiUtil.setCurTaskTypeName(mContext, taskStatus, taskInfo.getTaskID(), taskInfo.getTaskType(), tvTerminalDetailStateType, rlTerminalDetailBroadcasting, rlTerminalDetailMusic);
                                // 刷新音量
                                int progress = taskInfo.getTaskVolume();
                                curProgress =progress;
                                sbTerminalDetailVolume.setProgress(progress);  // 音量
                                tvTerminalDetailVolumeProgress.setText(String.valueOf(progress));
                                if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
                                    TerminalDetailBroadcastControl.getInstance().setBroadcastTaskVolume(progress);
                                }
                                if (TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                                    TerminalDetailIntercomControl.getInstance().setIntercomTaskVolume(progress);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @method
     * @desc 停止 广播 或 对讲 任务并清除相应信息
     */
    private void commonCloseBroadcastOrIntercomTask(boolean isConnectionSuccess) {
        // Destroys both controls whichever one was active. Only the connection event passes true,
        // and it resets the name and state rows to idle only while terminalTaskID is non-empty.
        isStartBroadcastOrIntercom = false;
        // 停止播报任务并清除相应信息
        TerminalDetailBroadcastControl.getInstance().onDestroy();
        // 停止对讲任务并清除相应信息
        TerminalDetailIntercomControl.getInstance().onDestroy();
        // Socket 开始连接的时候刷新设置的状态信息
        if (isConnectionSuccess && !StringUtil.isEmpty(terminalTaskID)) {
            // 重置 终端 状态 为空闲
            UiUtil.setTerminalState(mContext, tvTerminalDetailName, 0, 0);
            UiUtil.setCurTaskTypeName(mContext, terminalBean.getStatus(), "", 0, tvTerminalDetailStateType, rlTerminalDetailBroadcasting, rlTerminalDetailMusic);
        }
    }

    //任务停止通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTaskStopInfoEvent event) {
        // Stop notices are ignored unless one of the controls reports a started task.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess() || TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                // Cleared for every stop notice that gets this far, even one naming another task.
                isStartBroadcastOrIntercom = false;
                String taskID = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMTaskStopInfoStr(), "TaskID");
                String stopMode = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMTaskStopInfoStr(), "StopMode");

                // Stop mode "3" for this page's task picks one toast, checked in this order:
                // terminal offline, disabled, broadcast started, intercom started. It then hides
                // the enter button and tears down.
                if (!StringUtil.isEmpty(terminalTaskID) && terminalTaskID.equals(taskID) && !StringUtil.isEmpty(stopMode) && stopMode.equals("3")) {

                    if (terminalBean.getStatus() == 0) {
                        ToastUtil.show(this, R.string.terminal_off_online_task_hint);
                    } else if (terminalBean.getDisableFlag() == 1) {
                        // 冻结
                        ToastUtil.show(this, R.string.terminal_frozen_hint);
                    } else if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
                        ToastUtil.show(this, R.string.terminal_broadcast_failed_hint);
                    } else if (TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                        ToastUtil.show(this, R.string.terminal_failed_hint);
                    }
                    btnTerminalDetailEnter.setVisibility(View.GONE);
                    // 停止广播或对讲任务并清除相应信息
                    commonCloseBroadcastOrIntercomTask(false);
                } else if (!StringUtil.isEmpty(terminalTaskID) && terminalTaskID.equals(taskID)) {
                    ToastUtil.show(mContext, R.string.terminal_disconnect_task_hint);
                    // 停止广播或对讲任务并清除相应信息
                    commonCloseBroadcastOrIntercomTask(false);
                }
                // This covers a task whose terminalTaskID was already cleared by a stop reply
                // while the terminal is offline. The notice is matched against terminalTempTaskID
                // instead, and the state is reset to idle.
                if (StringUtil.isEmpty(terminalTaskID) && terminalBean.getStatus() == 0) {
                    if (terminalTempTaskID.equals(taskID)) {
                        commonCloseBroadcastOrIntercomTask(false);
                        terminalTempTaskID = "";
                        UiUtil.setTerminalState(mContext, tvTerminalDetailName, 0, 0);
                        UiUtil.setCurTaskTypeName(mContext, 0, "", 0, tvTerminalDetailStateType, rlTerminalDetailBroadcasting, rlTerminalDetailMusic);
                        ToastUtil.show(mContext, R.string.terminal_off_online_task_hint);
                    }
                }
            }

        }
    }

    @Override
    public void onISeekBarResult(SeekBar seekBar, int progress) {
        // Pushes the value to both controls whether or not either one is active, and stores it in
        // the bean.
        curProgress = progress;
        TerminalDetailBroadcastControl.getInstance().setBroadcastTaskVolume(curProgress);
        TerminalDetailIntercomControl.getInstance().setIntercomTaskVolume(curProgress);
        tvTerminalDetailVolumeProgress.setText(curProgress + "");
        terminalBean.setVolume(progress);
        // 拖动seekBar 设置音量
        if (isStartBroadcastOrIntercom) {  // 广播或对讲
            // While a task runs, the volume goes to the task, using the bean's task ID set at the
            // start click. Otherwise it goes to the endpoint ID.
            WebSocketRequest.getInstance().setTaskVolume(terminalBean.getTaskID(), curProgress);
        } else {  // 单播
            WebSocketRequest.getInstance().setTerminalVolume(terminalBean.getEndpointID(), curProgress);
        }
    }

    //设置 音量 返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetEndPointVolumeEvent event) {
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // The volume arrives as text. For "35.0", the seek bar gets (int) 35.0, which is 35,
            // while the label shows "35.0" unchanged.
            String volume = WebSocketGsonUtil.getFormKeyObtainJsonStr(event.getMPara(), "Volume");
            if (!StringUtil.isEmpty(volume)) {
                sbTerminalDetailVolume.setProgress((int) Double.parseDouble(volume));
                tvTerminalDetailVolumeProgress.setText(volume);
            }
        }
    }

    //修改 任务 音量 返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetTaskVolumeEvent event) {
        // The loading dialog is closed on every reply. Only a failure adds a toast.
        closeLoadingDialog();
        if (event.getMResult() != ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(mContext, R.string.fail_to_edit);

        }
    }

    private void changeBroadcastAndTalkTextColor(boolean isConnectionSuccess) {
        // A button that is not clickable ignores taps. The text colour shows the state: the skin's
        // blue when enabled, light grey otherwise.
        btnTerminalDetailBottomBroadcast.setClickable(isConnectionSuccess);
        btnTerminalDetailBottomIntercom.setClickable(isConnectionSuccess);
        if (isConnectionSuccess) {
            // 可点击显示皮肤蓝色，否则显示不可点击的颜色
            btnTerminalDetailBottomBroadcast.setTextColor(SkinControl.getInstance().getRealColorId(mContext, R.color.button_frame_blue));
            btnTerminalDetailBottomIntercom.setTextColor(SkinControl.getInstance().getRealColorId(mContext, R.color.button_frame_blue));
        } else {
            btnTerminalDetailBottomBroadcast.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_xm));
            btnTerminalDetailBottomIntercom.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_xm));
        }
    }

    /**
     * @method
     * @desc 终端在线状态, 在线且未禁用则可发起广播或对讲, 在线且类型支持时显示选择分区
     */
    private void setTerminalOnlineState(int terminalStatus, int curTaskType, int disableFlag) {
        // Status 0 disables both start buttons and status 1 enables them. Any other value leaves
        // them as they were.
        switch (terminalStatus) {
            case 0:   //"离线"
                //每次修改 广播和对讲的状态的时候 统一的 方法
                changeBroadcastAndTalkTextColor(false);
                break;
            case 1:  //在线
                //每次修改 广播和对讲的状态的时候 统一的 方法
                changeBroadcastAndTalkTextColor(true);
                break;
        }
        // The disable flag comes after the status, so a disabled online terminal still ends up
        // with both buttons off.
        if (1 == disableFlag) {//禁用
            changeBroadcastAndTalkTextColor(false);
        }

        // The partition picker shows only for an online terminal whose endpoint type UiUtil
        // accepts.
        if (terminalStatus == 0 || !UiUtil.getIsCanSetTerminalType(terminalBean.getEndpointType())){
            ivTerminalDetailPartImage.setVisibility(View.GONE);
        }else {
            ivTerminalDetailPartImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The message names broadcast when a broadcast has started and intercom otherwise. Confirming
     * sends a stop for each started control, using the task ID that control stored.
     */
    private void showTaskCloseDialog() {
        int msg;
        if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
            msg = R.string.terminal_hint_broadcast_in;
        } else {
            msg = R.string.terminal_hint_intercom_in;
        }
        CommonDialog commonDialog = new CommonDialog(mContext, false, new CommonDialog.OnOkClickListener() {
            @Override
            public void onClick() {
                if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
                    BaseActivity.showLoadingDialog(mContext, mContext.getString(R.string.common_wait_load));
                    String taskId = TerminalDetailBroadcastControl.getInstance().getTerminalTaskID();
                    WebSocketRequest.getInstance().stopCommonTask(taskId);
                }
                if (TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    BaseActivity.showLoadingDialog(mContext, mContext.getString(R.string.common_wait_load));
                    String taskId = TerminalDetailIntercomControl.getInstance().getTerminalTaskID();
                    WebSocketRequest.getInstance().stopCommonTask(taskId);
                }
                // Set after the stop requests are sent. The next successful stop reply then
                // finishes this page.
                isCheckDialogStop = true;
            }
        });
        commonDialog.show();
        commonDialog.setTitles(R.string.common_reminder);
        commonDialog.setContentText(msg);
        commonDialog.setTextOK(getString(R.string.common_stop));
    }

    /**
     * @method
     * @desc 延时点击-防止连续快速点击
     */
    private void clickBtnDelay(boolean isBroadcast, long timeMillis) {
        // 延时--防止重复点击
        Handler handler = new Handler(Looper.myLooper());
        // Both callers pass 3000 ms. When the delay ends, the matching control's stop flag is set.
        // Looper.myLooper() is the main looper here, because the callers are main-thread
        // subscribers.
        handler.postDelayed(() -> {
            if (isBroadcast) {
                TerminalDetailBroadcastControl.getInstance().setStopBroadcast(true);
            } else {
                TerminalDetailIntercomControl.getInstance().setStopIntercom(true);
            }
        }, timeMillis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetWorkStateEvent netWorkStateEvent) {
        // On reconnect the address is read from NetWorkUtil rather than the cache, and the key is
        // rebuilt, so only later start requests use the new address.
        if (netWorkStateEvent.isConnectSuccess()) {
            localIp = NetWorkUtil.getLocalIpAddress(mContext);
            localHasKey = localIp + ConfigUtil.LOCAL_BROADCAST_OR_TASK_PORT_TALK;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent event) {
        // Any connection status event closes the loading dialog. Status 1 also tears down both
        // controls and resets the idle state.
        closeLoadingDialog();
        if (event.getMStatus() == 1) {  // 连接
            // 停止广播或对讲任务并清除相应信息
            commonCloseBroadcastOrIntercomTask(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the device's music stream, with its volume UI and a sound, and are
        // consumed, so they never reach the page's own handling.
        AudioManager audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (audioMgr != null) {
                audioMgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (audioMgr != null) {
                audioMgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (TerminalDetailBroadcastControl.getInstance().getIsShowBroadcastView()) {
                TerminalDetailBroadcastControl.getInstance().hideBroadcastView();
            } else {
                if (TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
                    showTaskCloseDialog();
                } else if (!TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    finish();
                }
            }
            if (TerminalDetailIntercomControl.getInstance().getIsShowIntercomView()) {
                TerminalDetailIntercomControl.getInstance().hideIncludeView();
            } else {
                if (TerminalDetailIntercomControl.getInstance().isStartIntercomSuccess()) {
                    showTaskCloseDialog();
                } else if (!TerminalDetailBroadcastControl.getInstance().isStartBroadcastSuccess()) {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Closes the static partition dialog and stops the broadcast animation before cancelling
        // the stop-reply dialog, so none of them outlive the page.
        super.onDestroy();
        // 销毁分区弹窗静态对象
        PartitionDialog.closePartitionDialog();
        // 广播振幅动画
        UiUtil.stopBroadcastDrawable();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

    }
}
