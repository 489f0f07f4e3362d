/*
 * Runs the intercom panel that slides up over the terminal detail screen. It binds the panel's
 * views from the host Activity and fills them from a TerminalBean. It sends volume and hang-up
 * actions through WebSocketRequest, and it applies microphone and speaker choices to the
 * AudioManager. One shared instance holds the views, the current task ID and the success and stop
 * flags, so initIntercomView has to run first: most methods use its views without checks. Outside
 * code supplies the task ID, the bottom button, setStartIntercomSuccess and setStopIntercom.
 * onDestroy stops recording and tears the panel down only when a session was marked successful.
 */
package com.branevia.ipnewprotocol.channels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.audio.PCMRecorderHelper;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ButtonUtils;
import com.branevia.ipnewprotocol.utils.ScreenUtil;
import com.branevia.ipnewprotocol.utils.SeekBarUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 终端详情-界面-对讲控制
 */

public class TerminalDetailIntercomControl implements SeekBarUtil.ISeekBarListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Shared instance built on the first getInstance call. It keeps the Activity and views from
     * the latest initIntercomView call.
     */
    private static TerminalDetailIntercomControl intercomControl;

    /**
     * Host screen, cast from the Context given to initIntercomView. showIncludeView and
     * hideIncludeView also cast it to BaseActivity, so the host has to be a BaseActivity.
     */
    private Activity context;

    private RelativeLayout terminal_detail_all_view;            //所有内容显示布局

    private RelativeLayout include_talk_state_all_view_rl;      //终端详情-中-webSocket通道分区通话
    private SeekBar include_talk_task_voice_sb;                 //终端详情-中-webSocket通道分区通话-音量控制SeekBar
    private TextView include_talk_task_voice_text;              //终端详情-中-webSocket通道分区通话-音量控制值
    private TextView include_talk_zone_type_text;               //终端详情-中-webSocket通道分区通话-分区类型
    private TextView include_talk_ip_text;                      //终端详情-中-webSocket通道分区通话-通信IP
    private ImageView include_talk_join_image;                  //终端详情-中-webSocket通道分区通话-主动加入-图片
    private Chronometer include_talk_ctr_timer;                 //终端详情-中-webSocket通道分区通话-计时器
    private CheckBox include_talk_microphone_cb;                //终端详情-中-webSocket通道分区通话-麦克风开关按钮
    private TextView include_talk_cancel_text;                  //终端详情-中-webSocket通道分区通话-取消加入通话
    private CheckBox include_talk_speaker_cb;                   //终端详情-中-webSocket通道分区通话-扬声器开关按钮

    private AudioManager audioManager;                          //音频管理器
    /**
     * Set from outside through setStartIntercomSuccess. hideIncludeView reads it to decide whether
     * to reset audio or to reshow the bottom button, and onDestroy reads it to decide whether to
     * tear down.
     */
    private boolean isStartIntercomSuccess;                     //是否成功开启对讲任务
    /**
     * Gates the hang-up action. Each allowed hang-up click clears it, so another hang-up needs
     * setStopIntercom(true) again; until then a click only shows a toast.
     */
    private boolean canStopIntercom=false;                      //是否可以终止对讲

    private TerminalBean terminalBean;                          //终端详情传递过来的终端实体类
    /**
     * Sent with stopCommonTask and setTaskVolume. closeIncludeTaskSuccess clears it to null.
     */
    private String terminalTaskID;                              //对讲ID

    /**
     * True from showIncludeView until hideIncludeView; read through getIsShowIntercomView.
     */
    private boolean isShowIntercomView;                         //是否已经显示对讲查看界面

    /**
     * Supplied by setTerminalDetailEnterBtn and used without a null check, so it has to be set
     * before hideIncludeView finishes during a successful session or before
     * closeIncludeTaskSuccess runs.
     */
    private Button terminal_detail_enter_btn;                   //终端详情-底部-按钮

    /**
     * One background thread, so speaker changes leave the UI thread and still run in the order
     * they were clicked.
     */
    private static final ExecutorService SPEAKER_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Creates the instance on the first call. Every later call returns that same object, with
     * whatever views and flags it already holds.
     */
    public static TerminalDetailIntercomControl getInstance() {
        if (intercomControl == null) {
            synchronized (TerminalDetailIntercomControl.class) {
                intercomControl = new TerminalDetailIntercomControl();
            }
        }
        return intercomControl;
    }

    /**
     * 初始化对讲界面
     */
    public void initIntercomView(Context s) {
        // The Context must be an Activity, or the cast throws ClassCastException. Every
        // findViewById below searches that Activity's current layout.
        this.context = (Activity) s;
        terminal_detail_all_view = this.context.findViewById(R.id.terminal_detail_all_view);

        include_talk_state_all_view_rl = this.context.findViewById(R.id.include_talk_state_all_view_rl);
        this.context.findViewById(R.id.include_talk_top_image).setOnClickListener(this);
        include_talk_task_voice_sb = this.context.findViewById(R.id.include_talk_task_voice_sb);
        include_talk_task_voice_text = this.context.findViewById(R.id.include_talk_task_voice_text);
        include_talk_zone_type_text = this.context.findViewById(R.id.include_talk_zone_type_text);
        include_talk_ip_text = this.context.findViewById(R.id.include_talk_ip_text);
        include_talk_join_image = this.context.findViewById(R.id.include_talk_join_image);
        include_talk_ctr_timer = this.context.findViewById(R.id.include_talk_ctr_timer);
        include_talk_microphone_cb = this.context.findViewById(R.id.include_talk_microphone_cb);
        include_talk_cancel_text = this.context.findViewById(R.id.include_talk_cancel_text);
        include_talk_speaker_cb = this.context.findViewById(R.id.include_talk_speaker_cb);

        // A clickable root takes taps on the panel's empty areas, so they do not reach the detail
        // views underneath while the panel covers them.
        include_talk_state_all_view_rl.setClickable(true);
        include_talk_join_image.setOnClickListener(this);
        include_talk_microphone_cb.setOnCheckedChangeListener(this);
        include_talk_speaker_cb.setOnCheckedChangeListener(this);
        include_talk_cancel_text.setOnClickListener(this);
        // Registers this object with SeekBarUtil, so the chosen value arrives in onISeekBarResult.
        SeekBarUtil.getInstance().setIOnSeekBarChangeListener3(include_talk_task_voice_sb, this);
        UiUtil.setSeekBarDrawable(context, include_talk_task_voice_sb);

        // The only null check on this manager is in initMicrophoneAndSpeakerphone; the toggles and
        // hideIncludeView use it directly.
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 设置麦克风和扬声器
     */
    public void initMicrophoneAndSpeakerphone() {
        // Resets audio to the default state: microphone unmuted, speaker off, both boxes
        // unchecked. If a box was checked, unchecking it also fires onCheckedChanged, which
        // repeats the unmute or queues a speaker-off on the executor.
        if (audioManager != null) {
            if (audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(false);
            }
            include_talk_microphone_cb.setChecked(false);
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
            include_talk_speaker_cb.setChecked(false);
        }
    }

    /**
     * 设置对讲界面数据
     */
    public void initIntercomData(TerminalBean terminalBean) {
        // Starts the slide-up first, then fills the panel. The bean's volume sets both the seek
        // bar and its label, the join image is hidden, and the call timer restarts.
        this.terminalBean = terminalBean;
        showIncludeView();
        setIntercomTaskVolume(terminalBean.getVolume());
        int endpointType = terminalBean.getEndpointType();//当前终端类型
        include_talk_ip_text.setText(terminalBean.getEndpointIP());//当前IP信息
        UiUtil.setCurEndpointTypeName(endpointType, include_talk_zone_type_text);//当前类型信息
        // Puts the normal hang-up icon to the left of the cancel text; hideIncludeView and
        // closeIncludeTaskSuccess switch it to the other icon.
        UiUtil.setTextViewDrawable(context, 1, include_talk_cancel_text, R.mipmap.icon_guaduan_n);//设置左边的图标
        include_talk_join_image.setVisibility(View.GONE);
        startIntercomChronometer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.include_talk_top_image://隐藏所有View
                hideIncludeView();
                break;
            case R.id.include_talk_cancel_text://取消加入->发送停止对讲指令
                // The flag is cleared before the double-tap check, so each permitted hang-up uses
                // up one setStopIntercom(true).
                if (canStopIntercom){
                    canStopIntercom=false;
                    // ButtonUtils ignores a second tap on the cancel text within 2000 ms.
                    if (ButtonUtils.isFastDoubleClick(R.id.include_talk_cancel_text,2000L)){
                        return;
                    }
                    // A wait dialog covers the screen while the stored extra endpoint data is
                    // deleted and the stop request goes out with the current task ID.
                    BaseActivity.showLoadingDialog(context, context.getString(R.string.common_wait_load));
                    PartitionGreenDaoUtil.getInstance().deleteEndPointAdditionalPropInfo();//删除数据库数据
                    WebSocketRequest.getInstance().stopCommonTask(terminalTaskID);
                }else {
                    Toast.makeText(context,context.getResources().getString(R.string.close_broadcast_3s_hint),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 设置扬声器以及麦克风
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked microphone box means muted. A checked speaker box means speakerphone on.
        switch (buttonView.getId()){
            case R.id.include_talk_microphone_cb://麦克风
                if (isChecked){
                    audioManager.setMicrophoneMute(true);
                }else {
                    audioManager.setMicrophoneMute(false);
                }
                break;
            case R.id.include_talk_speaker_cb://扬声器
                if (isChecked){
                    // Turning the speaker on also switches the audio mode to in-communication.
                    // Turning it off leaves the mode as it is.
                    SPEAKER_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            audioManager.setSpeakerphoneOn(true);
                        }
                    });
                }else {
                    SPEAKER_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            audioManager.setSpeakerphoneOn(false);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 显示Include布局所有View
     */
    public void showIncludeView() {
        // Does nothing before initIntercomView has stored an Activity.
        if (context==null){//当前对象为空时直接返回
            return;
        }
        isShowIntercomView = true;
        include_talk_state_all_view_rl.setVisibility(View.VISIBLE);
        ((BaseActivity)context).setStatusBarTextColor(true);
        // Moves the panel from one full screen height below up to its resting place in 333 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(include_talk_state_all_view_rl, "translationY", ScreenUtil.getScreenHeight(context), 0);
        animator.setDuration(333).start();
    }

    /**
     * 设置終端是否可停止對講
     * @param canStopIntercom 是否可停止 默认为false
     */
    public void setStopIntercom(boolean canStopIntercom){
        // Called from outside once stopping is allowed; the hang-up click in onClick sets it back
        // to false.
        this.canStopIntercom = canStopIntercom;
    }

    /**
     * 隐藏Include布局所有View
     */
    public void hideIncludeView() {
        if (context==null){
            return;
        }
        isShowIntercomView = false;
        // Slides the panel back down by one screen height in 333 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(include_talk_state_all_view_rl, "translationY", 0, ScreenUtil.getScreenHeight(context));
        ((BaseActivity)context).setStatusBarTextColor(false);
        // If no session succeeded, this resets the hang-up icon, unmutes the microphone and turns
        // the speaker off directly on the AudioManager. The two checkboxes keep their current
        // state.
        if (!isStartIntercomSuccess){//未开启对讲通话成功
            if (include_talk_cancel_text!=null){
                UiUtil.setTextViewDrawable(context, 1, include_talk_cancel_text, R.mipmap.icon_guaduan_h);
            }
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(false);
        }
        animator.setDuration(333).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide, the panel leaves the layout. During a running session, the
                // bottom button reappears with the enter-intercom label.
                include_talk_state_all_view_rl.setVisibility(View.GONE);
                if (isStartIntercomSuccess) {//显示底部的进入对讲按钮
                    terminal_detail_enter_btn.setVisibility(View.VISIBLE);
                    terminal_detail_enter_btn.setText(R.string.terminal_enter_intercom);
                }
            }
        });
    }

    /**
     * 关闭对讲任务
     */
    public void closeIncludeTaskSuccess() {
        // Tears down after the task closes: stops and hides the timer, hides the bottom button,
        // switches to the other hang-up icon and forgets the task ID.
        stopIntercomChronometer();
        terminal_detail_enter_btn.setVisibility(View.GONE);
        UiUtil.setTextViewDrawable(context, 1, include_talk_cancel_text, R.mipmap.icon_guaduan_h);
        terminalTaskID=null;
    }

    /**
     * 开启对讲计时器
     */
    private void startIntercomChronometer() {
        if (include_talk_ctr_timer != null) {
            include_talk_ctr_timer.setVisibility(View.VISIBLE);
            // Setting the base to the current elapsed time makes the display count from zero on
            // every start.
            include_talk_ctr_timer.setBase(SystemClock.elapsedRealtime());
            include_talk_ctr_timer.start();
        }
    }

    /**
     * 销毁对讲计时器
     */
    private void stopIntercomChronometer() {
        if (include_talk_ctr_timer != null) {
            include_talk_ctr_timer.setVisibility(View.GONE);
            include_talk_ctr_timer.stop();
        }
    }

    /*---------------------------------seekBar--------------------------------------*/
    @Override
    public void onISeekBarResult(SeekBar seekBar, int seekBarProgress) {
        // Runs when SeekBarUtil reports a chosen value. For example, 40 sets the bar to 40 and the
        // label to "40", then sends 40 with the current task ID while a wait dialog shows.
        BaseActivity.showLoadingDialog(context, context.getString(R.string.common_wait_load));
        setIntercomTaskVolume(seekBarProgress);
        WebSocketRequest.getInstance().setTaskVolume(terminalTaskID, seekBarProgress);
    }

    public String getTerminalTaskID() {
        return terminalTaskID;
    }

    public void setTerminalTaskID(String terminalTaskID) {
        this.terminalTaskID = terminalTaskID;
    }

    public boolean isStartIntercomSuccess() {
        return isStartIntercomSuccess;
    }

    /**
     * Set from outside once the intercom task has started or stopped.
     */
    public void setStartIntercomSuccess(boolean startIntercomSuccess) {
        isStartIntercomSuccess = startIntercomSuccess;
    }

    public void setTerminalDetailEnterBtn (Button terminalDetailEnterBtn){
        terminal_detail_enter_btn=terminalDetailEnterBtn;
    }

    public boolean getIsShowIntercomView(){
        return isShowIntercomView;
    }

    /**
     * Writes to both views with no null check, so initIntercomView has to have run.
     */
    public void setIntercomTaskVolume(int volume) {
        this.include_talk_task_voice_sb.setProgress(volume);
        this.include_talk_task_voice_text.setText(String.valueOf(volume));
    }

    public void onDestroy() {
        // The flag is cleared before hideIncludeView runs, so hiding takes the not-started path:
        // it resets the microphone, speaker and icon, and it does not bring back the bottom
        // button.
        if (isStartIntercomSuccess) {
            //停止输入录音
            PCMRecorderHelper.getInstance().stopRecordAduio();
            setStartIntercomSuccess(false);
            closeIncludeTaskSuccess();
            hideIncludeView();
        }
    }

}
