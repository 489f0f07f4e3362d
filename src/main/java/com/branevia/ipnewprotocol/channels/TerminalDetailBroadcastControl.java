/*
 * Drives the broadcast panel on a terminal detail screen. One shared instance binds its views from
 * the hosting Activity and fills them from a TerminalBean. It slides the panel in and out and
 * sends volume and stop requests through WebSocketRequest using the stored task ID.
 * initBroadcastView must run before any other view method, and setTerminalDetailEnterBtn must run
 * before show or hide while the broadcast-success flag is set. The task ID, success flag and stop
 * permission are set from outside through setters, and onDestroy tears an active broadcast down.
 */
package com.branevia.ipnewprotocol.channels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ButtonUtils;
import com.branevia.ipnewprotocol.utils.ChronometerUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;
import com.branevia.ipnewprotocol.utils.RippleImageViewUtil;
import com.branevia.ipnewprotocol.utils.ScreenUtil;
import com.branevia.ipnewprotocol.utils.SeekBarUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.PartitionDialog;

import java.util.List;

/**
 * Acts as the listener for the volume seek bar (onISeekBarResult) and for clicks on the panel's
 * image and button views.
 */
public class TerminalDetailBroadcastControl implements SeekBarUtil.ISeekBarListener, View.OnClickListener {
    /**
     * Cast from the Context passed to initBroadcastView, so a non-Activity Context fails there
     * with a ClassCastException.
     */
    private Activity context;

    /**
     * Single shared instance; its view fields point at whichever Activity last called
     * initBroadcastView.
     */
    private static TerminalDetailBroadcastControl broadcastControl;

    private TabLayout tab_broadcast_type;
    private RelativeLayout terminal_detail_all_view, include_broadcast_state_all_view_rl, rl_terminal_opt;
    private ImageView include_broadcast_top_image, include_broadcast_point_iv, include_broadcast_join_image;
    private TextView include_broadcast_top_hint_text, include_broadcast_task_voice_text, include_broadcast_time_text, include_broadcast_zone_type_text, include_broadcast_ip_text;
    private SeekBar include_broadcast_task_voice_sb;
    private Button include_broadcast_state_btn, terminal_detail_enter_btn;

    /**
     * Sent with every volume and stop request; closeBroadcastTaskSuccess resets it to null, so
     * later requests carry null.
     */
    private String terminalTaskID;// 终端任务ID
    /**
     * isShowBroadcastView flips at the start of show/hide, not when the slide animation ends;
     * isStartBroadcastSuccess decides whether the enter button is hidden or shown around the
     * panel.
     */
    private boolean isStartBroadcastSuccess, isShowBroadcastView;
    private AudioManager audioManager;

    private TerminalBean terminalBean;//当前终端对象

    //为false时，客户端不能点击取消广播按钮
    private boolean canStopBroadcast = false;

    /**
     * Returns the existing instance once one has been created, otherwise builds it inside the
     * class lock.
     */
    public static TerminalDetailBroadcastControl getInstance() {
        if (broadcastControl != null) return broadcastControl;
        synchronized (TerminalDetailBroadcastControl.class) {
            broadcastControl = new TerminalDetailBroadcastControl();
        }
        return broadcastControl;
    }

    /**
     * A null Context returns early and leaves every view unbound; the other view methods
     * dereference these fields, so they rely on this having run with a real Activity.
     */
    public void initBroadcastView(Context mContext) {
        if (mContext == null) return;
        context = (Activity) mContext;

        terminal_detail_all_view = context.findViewById(R.id.terminal_detail_all_view);

        include_broadcast_state_all_view_rl = context.findViewById(R.id.include_broadcast_state_all_view_rl);
        rl_terminal_opt = context.findViewById(R.id.rl_terminal_opt);
        tab_broadcast_type = context.findViewById(R.id.tab_broadcast_type);
        include_broadcast_top_image = context.findViewById(R.id.include_broadcast_top_image);
        include_broadcast_top_hint_text = context.findViewById(R.id.include_broadcast_top_hint_text);
        include_broadcast_task_voice_sb = context.findViewById(R.id.include_broadcast_task_voice_sb);
        include_broadcast_task_voice_text = context.findViewById(R.id.include_broadcast_task_voice_text);
        include_broadcast_point_iv = context.findViewById(R.id.include_broadcast_point_iv);
        include_broadcast_time_text = context.findViewById(R.id.include_broadcast_time_text);
        include_broadcast_zone_type_text = context.findViewById(R.id.include_broadcast_zone_type_text);
        include_broadcast_ip_text = context.findViewById(R.id.include_broadcast_ip_text);
        include_broadcast_join_image = context.findViewById(R.id.include_broadcast_join_image);
        include_broadcast_state_btn = context.findViewById(R.id.include_broadcast_state_btn);

        // Making the container clickable makes it consume taps, so touches on the panel don't fall
        // through to views behind it.
        include_broadcast_state_all_view_rl.setClickable(true);

        include_broadcast_top_image.setOnClickListener(this);
        include_broadcast_join_image.setOnClickListener(this);
        include_broadcast_state_btn.setOnClickListener(this);

        // Volume changes from this bar come back through onISeekBarResult.
        SeekBarUtil.getInstance().setIOnSeekBarChangeListener2(include_broadcast_task_voice_sb, this);
        UiUtil.setSeekBarDrawable(context, include_broadcast_task_voice_sb);
    }

    //根据终端类型，来区分UI及部分数据添加
    public void initBroadcastData(TerminalBean bean) {
        // Kept for onClick, where the join image reads its enable flag and endpoint ID.
        terminalBean = bean;
        int endpointType = bean.getEndpointType();
        // Everything starts hidden; showBroadcastView below makes the panel and options bar
        // visible again and slides them in.
        include_broadcast_state_all_view_rl.setVisibility(View.GONE);
        rl_terminal_opt.setVisibility(View.GONE);
        tab_broadcast_type.setVisibility(View.GONE);

        include_broadcast_top_image.setVisibility(View.VISIBLE);

        include_broadcast_top_hint_text.setVisibility(View.VISIBLE);
        include_broadcast_ip_text.setVisibility(View.VISIBLE);

        // The join image appears only for endpoint types that UiUtil reports as settable.
        include_broadcast_join_image.setVisibility(UiUtil.getIsCanSetTerminalType(endpointType) ? View.VISIBLE : View.GONE);

        UiUtil.setTextViewDrawable(context, 4, include_broadcast_zone_type_text, R.mipmap.icon_xzzd_n);
        UiUtil.setCurEndpointTypeName(endpointType, include_broadcast_zone_type_text);
        include_broadcast_top_hint_text.setText(R.string.terminal_broadcasting);
        include_broadcast_time_text.setVisibility(View.VISIBLE);
        include_broadcast_ip_text.setText(bean.getEndpointIP());
        include_broadcast_state_btn.setText(R.string.terminal_stop_broadcast);
        include_broadcast_state_btn.setBackgroundResource(R.drawable.button_frame_shape_red);
        include_broadcast_state_btn.setTextColor(ContextCompat.getColor(context, R.color.button_frame_red));
        //显示广播弹窗
        showBroadcastView();
        //更新终端的广播任务音量
        setBroadcastTaskVolume(bean.getVolume());
        //播放动画
        RippleImageViewUtil.getIntance().startWaveAnimation(include_broadcast_point_iv);
        //播放广播计时器
        ChronometerUtil.getInstance().startChronometer(new ChronometerUtil.ChronometerResultCallback() {
            @Override
            public void resultCallback(final String timeStr) {
                // Empty ticks are skipped, so the time text keeps its last value.
                if (StringUtil.isEmpty(timeStr)) return;
                // Posting through a view makes the text update run on the UI thread, whichever
                // thread invokes the callback.
                include_broadcast_state_all_view_rl.post(new Runnable() {
                    @Override
                    public void run() {
                        include_broadcast_time_text.setText(timeStr);
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_broadcast_zone_type_text:
                Intent intent = new Intent(context, TerminalSelectActivity.class);
                intent.putExtra("isSingle", true);
                context.startActivity(intent);
                break;

            case R.id.include_broadcast_join_image: //去往分区
                // Only an enable flag of 1 opens the partition dialog. Before that, the first
                // partition result code stored locally for this endpoint is copied onto the bean;
                // with no stored rows, the bean keeps its previous value.
                if (terminalBean.getEnableFlag() == 1) {
                    List<EndPointAdditionalPropBean> userInfoByQueryBuilder = PartitionGreenDaoUtil.getInstance().queryUserInfoByQueryBuilder(terminalBean.getEndpointID());
                    if (userInfoByQueryBuilder != null && userInfoByQueryBuilder.size() > 0)
                        terminalBean.setEightZone(userInfoByQueryBuilder.get(0).getPartitionResultCode());
                    PartitionDialog.partitionDialogHelper(context, terminalBean, 3);
                } else
                    ToastUtil.show(context, context.getResources().getString(R.string.terminal_no_physical_area_hint));
                break;
            case R.id.include_broadcast_top_image:
                hideBroadcastView();
                break;
            case R.id.include_broadcast_state_btn:
                // Stopping is blocked until setStopBroadcast(true) is called from outside; until
                // then each press only shows the hint toast.
                if (!canStopBroadcast) {
                    Toast.makeText(context, context.getResources().getString(R.string.close_broadcast_3s_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared before the network and double-click checks, so a press that returns on
                // either still needs setStopBroadcast(true) again before the next press can stop.
                canStopBroadcast = false;
                if (NetWorkUtil.isNoNetwork(context)) return;
                // A second press within 2000 ms of the last one is ignored.
                if (ButtonUtils.isFastDoubleClick(R.id.include_broadcast_state_btn, 2000L)) {
                    return;
                }
                // Stored additional endpoint properties are wiped before the stop request for the
                // current task ID goes out.
                PartitionGreenDaoUtil.getInstance().deleteEndPointAdditionalPropInfo();
                WebSocketRequest.getInstance().stopCommonTask(terminalTaskID);
                break;
        }
    }

    //显示隐藏的广播弹窗
    public void showBroadcastView() {
        // Does nothing before initBroadcastView has bound an Activity.
        if (context == null) return;
        isShowBroadcastView = true;
        include_broadcast_state_all_view_rl.setVisibility(View.VISIBLE);
        rl_terminal_opt.setVisibility(View.VISIBLE);
        // Slides the panel from one screen height below (off the bottom) up to its resting
        // position in 333 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(include_broadcast_state_all_view_rl, "translationY", ScreenUtil.getScreenHeight(context), 0);
        animator.setDuration(333L);
        animator.start();

        // Reads terminal_detail_enter_btn, so setTerminalDetailEnterBtn must have been called
        // whenever the success flag can be true here.
        if (isStartBroadcastSuccess()) {
            terminal_detail_enter_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Called from outside to allow or block the stop button.
     */
    public void setStopBroadcast(boolean isStop) {
        canStopBroadcast = isStop;
    }

    //隐藏广播弹窗
    public void hideBroadcastView() {
        if (context == null) return;
        isShowBroadcastView = false;
        // Reverse of the show animation: from resting position down by one screen height.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(include_broadcast_state_all_view_rl, "translationY", 0, ScreenUtil.getScreenHeight(context));
        animator.setDuration(333L);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Views are hidden only once the slide finishes, so the panel stays visible while
                // it moves out.
                include_broadcast_state_all_view_rl.setVisibility(View.GONE);
                rl_terminal_opt.setVisibility(View.GONE);

                // The flag is read when the animation ends, not when hide is called; onDestroy
                // clears it first, so the enter button stays hidden in that path.
                if (isStartBroadcastSuccess) {
                    terminal_detail_enter_btn.setVisibility(View.VISIBLE);
                    terminal_detail_enter_btn.setText(R.string.terminal_enter_radio);
                }
                animator.cancel();
            }
        });

    }

    //恢复广播任务初始的状态
    public void closeBroadcastTaskSuccess() {
        //关闭声道动画
        UiUtil.stopBroadcastDrawable();

        //关闭计时器
        ChronometerUtil.getInstance().closeChronometer();
        //暂停动画
        RippleImageViewUtil.getIntance().stopWaveAnimation();

        // The state button turns gray but keeps its stop-broadcast text.
        include_broadcast_time_text.setText("");

        include_broadcast_state_btn.setBackgroundResource(R.drawable.button_frame_shape_gray);
        include_broadcast_state_btn.setTextColor(ContextCompat.getColor(context, R.color.gray_light_x));
        terminalTaskID = null;
    }

    //设置广播任务的音量
    @Override
    public void onISeekBarResult(SeekBar seekBar, int progress) {
        // The loading dialog is opened here but not dismissed in this code.
        BaseActivity.showLoadingDialog(context, context.getString(R.string.common_wait_load));
        // Local UI is updated at once, before the request for the current task ID is sent.
        setBroadcastTaskVolume(progress);
        WebSocketRequest.getInstance().setTaskVolume(terminalTaskID, progress);
    }

    public String getTerminalTaskID() {
        return terminalTaskID;
    }

    public void setTerminalTaskID(String taskID) {
        terminalTaskID = taskID;
    }

    public boolean isStartBroadcastSuccess() {
        return isStartBroadcastSuccess;
    }

    public void setStartBroadcastSuccess(boolean startBroadcastSuccess) {
        Log.e("hua","setStartBroadcastSuccess: "+startBroadcastSuccess);
        isStartBroadcastSuccess = startBroadcastSuccess;
    }

    public void setTerminalDetailEnterBtn(Button terminalDetailEnterBtn) {
        terminal_detail_enter_btn = terminalDetailEnterBtn;
    }

    public boolean getIsShowBroadcastView() {
        return isShowBroadcastView;
    }

    /**
     * No range check: SeekBar.setProgress clamps to the bar's range while the text shows the raw
     * number, so a value above the max leaves the bar full but the text showing that larger
     * number.
     */
    public void setBroadcastTaskVolume(int volume) {
        include_broadcast_task_voice_sb.setProgress(volume);
        include_broadcast_task_voice_text.setText(String.valueOf(volume));
    }

    public TerminalBean getTerminalBean() {
        return terminalBean;
    }

    public void setTerminalBean(TerminalBean bean) {
        terminalBean = bean;
    }

    /**
     * Runs only when a broadcast is active: stops PCM recording, clears the success flag, resets
     * timer, animations and button, then slides the panel away; clearing the flag first keeps
     * hideBroadcastView from showing the enter button.
     */
    public void onDestroy(){
        if (isStartBroadcastSuccess){
            PCMRecorderHelper.getInstance().stopRecordAduio();
            setStartBroadcastSuccess(false);
            closeBroadcastTaskSuccess();
            hideBroadcastView();
        }
    }
}
