/*
 * Drives the broadcast-room screen for live voice broadcasting. It binds views from a supplied
 * layout, applies skin-specific icons and tab colours, and sends start, stop, volume and terminal
 * add/remove requests through WebSocketRequest. One shared instance holds the selected terminals,
 * the current task ID, the volume, and two flags that become true only through their public
 * setters (setStartBroadcastSuccess, setStopBroadcast). Outside code also calls
 * initBroadcastSuccessData or closeBroadcastTaskSuccess to switch the UI between states.
 * initBroadcastView must run first, because every other method uses the views and activity it
 * stores; onDestroy resets the state and drops the shared instance.
 */
package com.branevia.ipnewprotocol.channels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.activity.tts.TTSBroadcastActivity;
import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;
import com.branevia.ipnewprotocol.audio.PermissionHelper;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.fragment.Basev4Fragment;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.AuthorityUtil;
import com.branevia.ipnewprotocol.utils.ButtonUtils;
import com.branevia.ipnewprotocol.utils.ChronometerUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.RippleImageViewUtil;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.TypeUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ren.solid.skinloader.config.SkinConfig;

/**
 * 广播室广播控制
 */
public class BroadcastRoomBroadcastControl implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Shared instance, created lazily by getInstance and set back to null by onDestroy, so the
     * next getInstance builds a fresh controller with no views bound.
     */
    private static BroadcastRoomBroadcastControl broadcastControl;
    private RelativeLayout include_broadcast_state_all_view_rl, rlTerminalOpt;
    private ConstraintLayout clSelectTerminal;
    private LinearLayout include_broadcast_voice_task_ll;
    private ImageView include_broadcast_top_image, include_broadcast_point_iv,
            include_broadcast_join_image, terminal_tip_image, iv_add;
    private TextView include_broadcast_top_hint_text,
            include_broadcast_task_voice_text, include_broadcast_time_text,
            include_broadcast_zone_type_text, include_broadcast_ip_text;
    private SeekBar include_broadcast_task_voice_sb;
    private Button include_broadcast_state_btn;
    private TabLayout tabBroadcastType;
    /**
     * The Context passed to initBroadcastView, cast to Activity; used for dialogs, toasts, string
     * lookups and starting the selection and TTS activities.
     */
    private Activity context;
    // 所选的终端
    private List<TerminalBean> terminalList = new ArrayList<>();
    // 是否已开启广播
    private boolean isStartBroadcastSuccess;
    // 本机IP地址
    private String localIp;
    // 本机IP加端口号
    private String localHasKey;
    // 广播任务任务ID
    private String terminalTaskID;
    // 当前广播音量
    public int curProgress = 1;

    private ConstraintLayout broadcast_room_all_view;
    /**
     * Cleared as soon as a stop request is sent, so further taps on the running button only show a
     * hint toast until setStopBroadcast(true) allows stopping again.
     */
    private boolean isCanClose;//是否允许关闭广播任务

    /**
     * Returns the shared controller, building a new one on the first call or after onDestroy has
     * cleared it.
     */
    public static BroadcastRoomBroadcastControl getInstance() {
        if (broadcastControl == null) {
            synchronized (BroadcastRoomBroadcastControl.class) {
                broadcastControl = new BroadcastRoomBroadcastControl();
            }
        }
        return broadcastControl;
    }

    public void initBroadcastView(Context activity, View view) {
        // With a null view or context this returns without binding anything, so later calls on
        // this instance would find null views.
        if (view == null || activity == null) {
            return;
        }
        // The context must really be an Activity; any other Context makes this cast throw
        // ClassCastException.
        context = (Activity) activity;
        include_broadcast_state_all_view_rl = view.findViewById(R.id.include_broadcast_state_all_view_rl);
        rlTerminalOpt = view.findViewById(R.id.rl_terminal_opt);
        clSelectTerminal = view.findViewById(R.id.cl_select_terminal);
        include_broadcast_voice_task_ll = view.findViewById(R.id.include_broadcast_voice_task_ll);
        include_broadcast_top_image = view.findViewById(R.id.include_broadcast_top_image);
        include_broadcast_top_hint_text = view.findViewById(R.id.include_broadcast_top_hint_text);
        include_broadcast_task_voice_sb = view.findViewById(R.id.include_broadcast_task_voice_sb);
        include_broadcast_task_voice_text = view.findViewById(R.id.include_broadcast_task_voice_text);
        include_broadcast_point_iv = view.findViewById(R.id.include_broadcast_point_iv);
        include_broadcast_time_text = view.findViewById(R.id.include_broadcast_time_text);
        include_broadcast_zone_type_text = view.findViewById(R.id.include_broadcast_zone_type_text);
        include_broadcast_ip_text = view.findViewById(R.id.include_broadcast_ip_text);
        include_broadcast_join_image = view.findViewById(R.id.include_broadcast_join_image);
        include_broadcast_state_btn = view.findViewById(R.id.include_broadcast_state_btn);
        broadcast_room_all_view = view.findViewById(R.id.broadcast_room_all_view);
        terminal_tip_image = view.findViewById(R.id.terminal_tip_image);
        iv_add = view.findViewById(R.id.iv_add);
        tabBroadcastType = view.findViewById(R.id.tab_broadcast_type);

        // The zone text and the select-terminal area share one click path that opens terminal
        // selection; the button starts or stops the broadcast.
        include_broadcast_zone_type_text.setOnClickListener(this);
        include_broadcast_state_btn.setOnClickListener(this);
        clSelectTerminal.setOnClickListener(this);
        include_broadcast_task_voice_sb.setOnSeekBarChangeListener(this);

        //视图界面主要两个按钮的皮肤，tab的背景皮肤，tab默认字体颜色，选中后的字体颜色
        initSkinView(activity);
        initData(activity);
    }

    public void initSkinView(Context activity) {
        String name = SkinConfig.getCustomSkinPath(IPBroadcastApplication.getContext());
        // Keeps only the file name after the last '/', e.g. ".../skins/skin_red_release.skin"
        // becomes "skin_red_release.skin"; with no '/' lastIndexOf gives -1 and the whole string
        // is used. A name matching no case leaves the layout's default look.
        String substring = name.substring(name.lastIndexOf("/") + 1);
        switch (substring) {
            case "skin_red_release.skin":
                SkinUtil.setSkin(activity, terminal_tip_image, com.branevia.allskinpackage.R.mipmap.icon_terminal_red);
                SkinUtil.setSkin(activity, iv_add, com.branevia.allskinpackage.R.mipmap.icon_add_red);
                tabBroadcastType.setTabTextColors(activity.getResources().getColor(R.color.gray_light_xxx), activity.getResources().getColor(R.color.button_frame_red_use_text));
                // The tab layout must already hold at least two tabs; a missing tab 0 or 1 makes
                // requireNonNull throw NullPointerException.
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(0)), com.branevia.allskinpackage.R.drawable.tab_item_talk_board_select_red);
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(1)), com.branevia.allskinpackage.R.drawable.tab_item_text_board_select_red);
                break;
            case "skin_purple_release.skin":
                SkinUtil.setSkin(activity, terminal_tip_image, com.branevia.allskinpackage.R.mipmap.icon_terminal_purple);
                SkinUtil.setSkin(activity, iv_add, com.branevia.allskinpackage.R.mipmap.icon_add_purple);
                tabBroadcastType.setTabTextColors(activity.getResources().getColor(R.color.gray_light_xxx), activity.getResources().getColor(R.color.button_frame_purple_use_text));
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(0)), com.branevia.allskinpackage.R.drawable.tab_item_talk_board_select_purple);
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(1)), com.branevia.allskinpackage.R.drawable.tab_item_text_board_select_purple);
                break;
            case "skin_blue_release.skin":
            // The default skin name shares the blue resources.
            case "cn_feng_skin_default":
                SkinUtil.setSkin(activity, terminal_tip_image, com.branevia.allskinpackage.R.mipmap.icon_terminal_blue);
                SkinUtil.setSkin(activity, iv_add, com.branevia.allskinpackage.R.mipmap.icon_add_blue);
                tabBroadcastType.setTabTextColors(activity.getResources().getColor(R.color.gray_light_xxx), activity.getResources().getColor(R.color.button_frame_blue_use_text));
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(0)), com.branevia.allskinpackage.R.drawable.tab_item_talk_board_select_blue);
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(1)), com.branevia.allskinpackage.R.drawable.tab_item_text_board_select_blue);
                break;
            case "skin_orange_release.skin":
                SkinUtil.setSkin(activity, terminal_tip_image, com.branevia.allskinpackage.R.mipmap.icon_terminal_orange);
                SkinUtil.setSkin(activity, iv_add, com.branevia.allskinpackage.R.mipmap.icon_add_orange);
                tabBroadcastType.setTabTextColors(activity.getResources().getColor(R.color.gray_light_xxx), activity.getResources().getColor(R.color.button_frame_orange_use_text));
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(0)), com.branevia.allskinpackage.R.drawable.tab_item_talk_board_select_orange);
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(1)), com.branevia.allskinpackage.R.drawable.tab_item_text_board_select_orange);
                break;
            case "skin_green_release.skin":
                SkinUtil.setSkin(activity, terminal_tip_image, com.branevia.allskinpackage.R.mipmap.icon_terminal_green);
                SkinUtil.setSkin(activity, iv_add, com.branevia.allskinpackage.R.mipmap.icon_add_green);
                tabBroadcastType.setTabTextColors(activity.getResources().getColor(R.color.gray_light_xxx), activity.getResources().getColor(R.color.button_frame_green_use_text));
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(0)), com.branevia.allskinpackage.R.drawable.tab_item_talk_board_select_green);
                SkinUtil.setTabSkin(activity, Objects.requireNonNull(tabBroadcastType.getTabAt(1)), com.branevia.allskinpackage.R.drawable.tab_item_text_board_select_green);
                break;

        }
    }

    private void initData(Context activity) {
        // Starting state: the "select terminal" prompt is shown and the selected-terminal row is
        // hidden until setTerminalList receives a non-empty list.
        rlTerminalOpt.setVisibility(View.GONE);
        clSelectTerminal.setVisibility(View.VISIBLE);
        include_broadcast_state_all_view_rl.setVisibility(View.VISIBLE);
        include_broadcast_top_image.setVisibility(View.GONE);
        include_broadcast_top_hint_text.setVisibility(View.INVISIBLE);
        // 广播终端区域按钮设置
        UiUtil.setTextViewDrawable(activity
                , 2, include_broadcast_zone_type_text, R.mipmap.icon_xzzd_n);
        // 广播音量滚动条
        UiUtil.setSeekBarDrawable(activity, include_broadcast_task_voice_sb);

        include_broadcast_ip_text.setVisibility(View.GONE);
        include_broadcast_join_image.setVisibility(View.GONE);
        // 广播开始按钮
        include_broadcast_state_btn.setTextColor(ContextCompat.getColor(activity, R.color.white));
        UiUtil.setButtonDrawable(activity, include_broadcast_state_btn);
        // Sets curProgress, the bar and its label to 60 together, so a first start sends 60 unless
        // the user moves the bar.
        setBroadcastVolume(60);

        localIp = AppDataCache.getInstance().getString("localIP");
        // Plain string concatenation of the cached IP and the port constant, with no separator
        // added here; this key is what startBroadcastTask sends, and setLocalHasKey can replace it
        // later.
        localHasKey = localIp + ConfigUtil.LOCAL_BROADCAST_OR_TASK_PORT_TALK;

        tabBroadcastType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 restores the start button and volume row; tab 1 hides them and opens the
                // text-to-speech screen.
                switch (tab.getPosition()) {
                    case 0:
                        include_broadcast_state_btn.setVisibility(View.VISIBLE);
                        include_broadcast_voice_task_ll.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        onclickTextBroadcast();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // TabLayout does not call onTabSelected for a tab that is already selected, so
                // reselecting tab 1 is handled here to open the TTS screen again; reselecting tab
                // 0 does nothing.
                if (tab.getPosition() == 1) {
                    onclickTextBroadcast();
                }
            }
        });

    }

    /**
     * 广播开始成功
     */
    public void initBroadcastSuccessData() {
        // Switches the button to its red "stop" state and starts the ripple animation and the
        // elapsed-time counter; isStartBroadcastSuccess is not set here.
        include_broadcast_state_btn.setText(R.string.terminal_stop_broadcast);
        include_broadcast_state_btn.setBackgroundResource(R.drawable.button_shape_red);
        include_broadcast_state_btn.setTextColor(ContextCompat.getColor(context, R.color.white));
        RippleImageViewUtil.getIntance().startWaveAnimation(include_broadcast_point_iv);
        // 开始计时
        ChronometerUtil.getInstance().startChronometer(new ChronometerUtil.ChronometerResultCallback() {
            @Override
            public void resultCallback(String timeStr) {
                // Each tick is posted to the view's message queue so the label changes on the UI
                // thread; empty strings are skipped, leaving the last shown time.
                include_broadcast_state_all_view_rl.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtil.isEmpty(timeStr)) {
                            include_broadcast_time_text.setText(timeStr);
                        }
                    }
                });
            }
        });
    }

    private void startBroadcastTask() {
        // Without audio permission nothing is sent and no message is shown.
        if (PermissionHelper.getInstance(context).isHasAudioPermissions()) {
            Basev4Fragment.showLoadingDialog(context, context.getString(R.string.common_wait_load));
            // A new task ID is created for every start; later stop, volume and add/delete-terminal
            // requests all reuse this value until closeBroadcastTaskSuccess clears it.
            terminalTaskID = TypeUtil.createTaskUUID();
            // The volume sent is read from the bar, not from curProgress, so the value on screen
            // is the one used.
            curProgress = include_broadcast_task_voice_sb.getProgress();
            String endPointIDList = getFormatEndPointsIDList(terminalList);
            // 开启广播任务
            WebSocketRequest.getInstance().startBroadcastOrIntercom(
                    true, terminalTaskID, "", localHasKey,
                    endPointIDList, 0, curProgress);
        }
    }

    /**
     * 停止广播回调
     */
    public void closeBroadcastTaskSuccess() {
        // 修改当前音量
        setBroadcastVolume(curProgress);
        // 停止计时
        ChronometerUtil.getInstance().closeChronometer();
        // 停止水波纹动画
        RippleImageViewUtil.getIntance().stopWaveAnimation();
        // 本地录音停止
        PCMRecorderHelper.getInstance().stopRecordAduio();
        // 信息初始化
        include_broadcast_state_all_view_rl.post(new Runnable() {
            @Override
            public void run() {
                include_broadcast_time_text.setText("");
            }
        });
        // By now the volume, timer, ripple and local recording have been reset; the button goes
        // back to its start label and default drawable. isStartBroadcastSuccess is left to the
        // caller, as onDestroy does before calling this.
        include_broadcast_state_btn.setText(context.getResources().getString(R.string.terminal_start_broadcast));
        UiUtil.setButtonDrawable(context, include_broadcast_state_btn);
        include_broadcast_state_btn.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Clearing the ID means add/delete/volume requests made before the next start send a null
        // task ID.
        terminalTaskID = null;
    }

    /**
     * 广播成功后添加终端
     */
    public void broadcastAddTerminalTask(String mStrEndPointIds) {
        // Adds terminals to the running task under terminalTaskID; the loading dialog shown here
        // is not dismissed in this class.
        Basev4Fragment.showLoadingDialog(context, context.getString(R.string.common_wait_load));
        WebSocketRequest.getInstance().setBroadcastAddTerminalTask(terminalTaskID, mStrEndPointIds);
    }

    /**
     * 广播成功后删除终端
     */
    public void broadcastDelTerminalTask(String mStrEndPointIds) {
        // Removes terminals from the running task; like adding, it uses the current terminalTaskID
        // and leaves the dialog open.
        Basev4Fragment.showLoadingDialog(context, context.getString(R.string.common_wait_load));
        WebSocketRequest.getInstance().setBroadcastDelTerminalTask(terminalTaskID, mStrEndPointIds);
    }

    /**
     * Joins endpoint IDs with commas and no trailing comma, e.g. IDs 3 and 7 give "3,7"; a null or
     * empty list gives "".
     */
    private String getFormatEndPointsIDList(List<TerminalBean> epList) {
        StringBuilder sb = new StringBuilder();
        if (epList != null && epList.size() > 0) {
            for (int i = 0; i < epList.size(); i++) {
                sb.append(epList.get(i).getEndpointID());
                if (i < epList.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same joining rule for endpoint names, e.g. "Hall,Gym"; used only for the TTS screen.
     */
    private String getFormatEndPointsNameList(List<TerminalBean> epList) {
        StringBuilder sb = new StringBuilder();
        if (epList != null && epList.size() > 0) {
            for (int i = 0; i < epList.size(); i++) {
                sb.append(epList.get(i).getEndpointName());
                if (i < epList.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }


    public int getCurProgress() {
        return curProgress;
    }

    public boolean getIsStartBroadcastSuccess() {
        return isStartBroadcastSuccess;
    }

    public void setStartBroadcastSuccess(boolean startBroadcastSuccess) {
        isStartBroadcastSuccess = startBroadcastSuccess;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        // Changing the IP does not rebuild localHasKey; call setLocalHasKey separately if the
        // start request must use the new address.
        this.localIp = localIp;
    }

    public void setLocalHasKey(String localHasKey) {
        this.localHasKey = localHasKey;
    }

    public String getTerminalTaskID() {
        return terminalTaskID;
    }

    /**
     * 设置广播音量
     *
     * @param volume 音量值
     */
    public void setBroadcastVolume(int volume) {
        // Keeps the field, bar and label in step; it does not send the volume to the server, which
        // only onStopTrackingTouch does during a broadcast.
        curProgress = volume;
        include_broadcast_task_voice_sb.setProgress(volume);
        include_broadcast_task_voice_text.setText(String.valueOf(volume));
    }

    public List<TerminalBean> getTerminalList() {
        return terminalList;
    }

    public void setTerminalList(List<TerminalBean> terminalList) {
        // Stores the given list itself, so later changes by the caller show up here, and onDestroy
        // clears the caller's list too. A null argument throws at size(). With 3 terminals the
        // label reads the "already selected" text followed by "(3)".
        this.terminalList = terminalList;
        if (terminalList.size() == 0) {
            clSelectTerminal.setVisibility(View.VISIBLE);
            rlTerminalOpt.setVisibility(View.GONE);
        } else {
            clSelectTerminal.setVisibility(View.GONE);
            rlTerminalOpt.setVisibility(View.VISIBLE);
            include_broadcast_zone_type_text.setText(context.getString(R.string.terminal_already_selected) +
                    "(" + terminalList.size() + ")");
        }
    }

    /**
     * 更新广播选择按钮
     */
    public void updateSelectBtn() {
        // 广播终端选择区域按钮设置
        UiUtil.setTextViewDrawable(context, 2,
                include_broadcast_zone_type_text, R.mipmap.icon_xzzd_n);
        // 广播音量滚动条
        UiUtil.setSeekBarDrawable(context, include_broadcast_task_voice_sb);
        // ProgressBar skips setProgress when the value is unchanged, so dropping to 0 first makes
        // the next setProgress(curProgress) a real change that redraws the bar with its newly set
        // drawable.
        include_broadcast_task_voice_sb.setProgress(0);
        setBroadcastVolume(curProgress);
        // 广播控制按钮
        UiUtil.setButtonDrawable(context, include_broadcast_state_btn);
    }

    @Override
    public void onClick(View view) {
        // Terminal selection is opened with isSingle set to true; the chosen terminals come back
        // through setTerminalList.
        switch (view.getId()) {
            case R.id.include_broadcast_zone_type_text:
            case R.id.cl_select_terminal://点击选择终端
                Intent intent = new Intent(context, TerminalSelectActivity.class);
                intent.putExtra("isSingle", true);

                context.startActivity(intent);
                break;
            case R.id.include_broadcast_state_btn://广播控制按钮
                // An active phone call blocks both starting and stopping a broadcast.
                if (AuthorityUtil.phoneIsInUse(context)) {
                    ToastUtil.show(context, context.getString(R.string.phone_calling));
                    return;
                }
                // While a broadcast runs, a stop request is sent only if stopping is currently
                // allowed; otherwise a hint toast appears instead.
                if (isStartBroadcastSuccess) {
                    if (isCanClose) {
                        isCanClose = false;
                        WebSocketRequest.getInstance().stopCommonTask(terminalTaskID);// 取消广播任务
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.close_broadcast_3s_hint), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Start taps within 3000 ms of the previous one are ignored; the stop path has
                    // no such check.
                    if (ButtonUtils.isFastDoubleClick(R.id.include_broadcast_state_btn, 3000)) {
                        return;
                    }
                    if (terminalList.size() == 0) {
                        ToastUtil.show(context, R.string.terminal_request_select_terminal);
                        return;
                    }
                    // 为未分区的摇控头补全分区结果码
                    for (TerminalBean bean : terminalList) {
                        // For endpoint type 10 with zone 0 and enable flag 1, the zone code is
                        // filled from the first stored partition record for that endpoint; with no
                        // record it stays 0.
                        if (bean.getEndpointType() == 10) {//摇控头

                            if (bean.getEightZone() == 0) {
                                if (bean.getEnableFlag() == 1) {
                                    List<EndPointAdditionalPropBean> list = PartitionGreenDaoUtil.getInstance().queryUserInfoByQueryBuilder(bean.getEndpointID());
                                    if (list != null && list.size() > 0) {
                                        bean.setEightZone(list.get(0).getPartitionResultCode());
                                    }
                                }
                            }

                        }
                    }

                    // Every selected terminal's enable flag, zone code and ID is then written back
                    // to the partition store before the request. The empty case already returned
                    // above, so this check always passes here.
                    if (terminalList.size() > 0) {
                        for (int i = 0; i < terminalList.size(); i++) {
                            Log.e("hua", "onClick: " + i + terminalList.get(i).getEightZone());
                            EndPointAdditionalPropBean bean = new EndPointAdditionalPropBean();
                            bean.setEnableFlag(terminalList.get(i).getEnableFlag());
                            bean.setPartitionResultCode(terminalList.get(i).getEightZone());
                            bean.setTerminalID(terminalList.get(i).getEndpointID());
                            PartitionGreenDaoUtil.getInstance().insertPartitionInfo(bean);
                        }
                    }


                    // 开启广播任务
                    startBroadcastTask();

                }
                break;
        }
    }

    /**
     * Dragging has no effect; the volume is applied only when the finger is lifted.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release the value is saved and shown; during a broadcast it is also sent to the
        // running task, otherwise the next start reads it from the bar.
        curProgress = seekBar.getProgress();
        setBroadcastVolume(curProgress);
        if (isStartBroadcastSuccess) {
            Basev4Fragment.showLoadingDialog(context, context.getString(R.string.common_wait_load));
            WebSocketRequest.getInstance().setTaskVolume(terminalTaskID, curProgress);
        }
    }

    public void onDestroy() {
        // Resets the running state locally: it clears the flag and stops timer, ripple and
        // recording, but sends no stop request from here.
        if (isStartBroadcastSuccess) {
            // 关闭计时
            isStartBroadcastSuccess = false;
            closeBroadcastTaskSuccess();
        }
        terminalList.clear();
        // After this the instance has no terminal list, so it must not be reused; getInstance
        // returns a new controller because the shared reference is cleared next.
        terminalList = null;
        broadcastControl = null;
    }

    private void onclickTextBroadcast() {
        // Hides the volume row and start button while the TTS screen is open, then passes the
        // selected IDs and names as comma lists ("" for both when nothing is selected).
        include_broadcast_voice_task_ll.setVisibility(View.INVISIBLE);
        include_broadcast_state_btn.setVisibility(View.GONE);
        Intent intent = new Intent(context, TTSBroadcastActivity.class);
        intent.putExtra("terminal_ids", getFormatEndPointsIDList(terminalList));
        intent.putExtra("terminal_names", getFormatEndPointsNameList(terminalList));
        context.startActivity(intent);
    }

    public void setStopBroadcast(boolean isCanClose) {
        // Set from outside to permit the next stop tap in onClick; onClick sets it back to false
        // when it sends a stop.
        this.isCanClose = isCanClose;
    }
}
