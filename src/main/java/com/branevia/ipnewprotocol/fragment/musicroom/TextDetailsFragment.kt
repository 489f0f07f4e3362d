/*
 * Shows and edits a text-to-speech remote broadcast task taken from the hosting
 * MusicRoomDetailActivity, and starts or stops its playback over the websocket channel. On view
 * creation it reads the activity's task bean, fills the form, and looks for a locally stored row
 * with the same remoteID to learn whether the task is already playing and under which taskID.
 * Clicks send websocket requests, and their replies come back as EventBus events on the main
 * thread; those handlers update isPlaying, taskID and the local row. The activity unlocks the form
 * through switchView and saves it through updateTextDetailsTask. EventBus registration in initData
 * is paired with unregistration in onDestroy.
 */
package com.branevia.ipnewprotocol.fragment.musicroom

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.musicroom.CommonTextSelectActivity
import com.branevia.ipnewprotocol.activity.musicroom.MusicRoomDetailActivity
import com.branevia.ipnewprotocol.application.IPBroadcastApplication
import com.branevia.ipnewprotocol.bean.AudioPropBean
import com.branevia.ipnewprotocol.bean.PlaySongTaskBean
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean
import com.branevia.ipnewprotocol.bean.TaskUpdateInfoBean
import com.branevia.ipnewprotocol.bean.dao.DaoSession
import com.branevia.ipnewprotocol.bean.dao.DisplayPropsDao
import com.branevia.ipnewprotocol.bean.dao.EngineDao
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDao
import com.branevia.ipnewprotocol.channels.CommonControl
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequestParam
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool
import com.branevia.ipnewprotocol.databinding.FragmentTextDetailsBinding
import com.branevia.ipnewprotocol.event.ControlPlayTaskEvent
import com.branevia.ipnewprotocol.event.GetStopTaskEvent
import com.branevia.ipnewprotocol.event.PlayTaskInformationEvent
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent
import com.branevia.ipnewprotocol.event.UpdateRemoteBroadcastEvent
import com.branevia.ipnewprotocol.fragment.Basev4Fragment
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskAttributeGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.StringUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import com.branevia.ipnewprotocol.widget.WheelViewPopupWindow
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens for three kinds of callbacks: view clicks, picks from the wheel popup, and the edit and
 * save calls that the host activity makes through its fragment interface.
 */
class TextDetailsFragment : Basev4Fragment(), View.OnClickListener, WheelViewPopupWindow.IGetItemSelected, MusicRoomDetailActivity.ITextDetailsFragmentSwitchView {
    private lateinit var binding: FragmentTextDetailsBinding

    /**
     * updateTextDetailsTask sets this before it sends the request, and
     * onUpdateRemoteBroadcastEvent reads it when the reply arrives, so it must always be set
     * before each update request goes out.
     */
    private var modifyType = 0 //修改任务的类型 0-修改属性、内容、音效等； 1-修改任务其他属性（除内容/属性/音效）

    /**
     * Holds the voice engine index, read from tts_voice and then changed by the voice picker.
     * updateTextDetailsTask writes it back to tts_voice only on the content-only path.
     */
    private var gender = 0
    /**
     * Chooses which request the play button sends: stop when true, start when false.
     */
    private var isPlaying = false
    /**
     * True while no local row exists for this remoteID, so the next successful control reply
     * inserts a row instead of updating one.
     */
    private var isAdd = true
    /**
     * The server's id for the running playback. It is needed to stop the task and to match server
     * stop notices, and it is cleared to null after a stop.
     */
    private var taskID: String? = null

    /**
     * Set to 8 only on the start path. onControlPlayTaskEvent checks it to decide whether to mark
     * the row "play".
     */
    private var mControlCode: Int = 0

    private lateinit var mRemoteTaskInfoBean: RemoteTaskInfoBean
    private lateinit var wheelViewPopupWindow: WheelViewPopupWindow
    /**
     * Stays 0 until showWindow sets it. getItemSelected ignores picks while it is 0.
     */
    private var whoShow = 0
    private var mCurEngineInfoList: List<EngineDao>? = ArrayList()
    private var mDisplayPropsDaoList: List<DisplayPropsDao>? = ArrayList()
    private lateinit var audioProp : AudioPropBean

    private lateinit var mDaoSession: DaoSession
    /**
     * Starts as a new, unsaved entity. initData replaces it with the stored row when one matches
     * the task's remoteID.
     */
    private lateinit var mRemoteTaskInfoGreenDao: RemoteTaskInfoGreenDao
    private lateinit var remoteTaskInfoGreenDaoList: List<RemoteTaskInfoGreenDao>
    private lateinit var mMusicRoomDetailActivity: MusicRoomDetailActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView(){
        // Precondition: the host must be a MusicRoomDetailActivity with a non-null task bean.
        // Otherwise the cast or the !! throws here.
        mMusicRoomDetailActivity = activity as MusicRoomDetailActivity
        mRemoteTaskInfoBean = mMusicRoomDetailActivity.remoteTaskInfoBean!!
        audioProp = mRemoteTaskInfoBean.audioProp
        gender = audioProp.tts_voice
        setIconView(false)
        binding.mContentEt.setText(audioProp.tts_context)
        binding.mCycleCL.setOnClickListener(this)
        binding.mSpeedCL.setOnClickListener(this)
        binding.mVoiceCL.setOnClickListener(this)
        binding.mPlayStopIv.setOnClickListener(this)
        binding.tvShowText.setOnClickListener(this)
        binding.clAttr.setOnClickListener(this)
        binding.clTime.setOnClickListener(this)
        // These calls must come after setOnClickListener, because setting a listener makes a view
        // clickable again. The form stays locked until switchView unlocks it.
        binding.mCycleCL.setClickable(false)
        binding.mSpeedCL.setClickable(false)
        binding.mVoiceCL.setClickable(false)
        binding.clAttr.setClickable(false)
        binding.clTime.setClickable(false)
        binding.mContentEt.setFocusable(false)
        binding.mContentEt.setFocusableInTouchMode(false)
    }

    private fun initData(){
        mDaoSession = IPBroadcastApplication.getDaoInstant()
        mRemoteTaskInfoGreenDao = RemoteTaskInfoGreenDao()
        EventBus.getDefault().register(this)
        wheelViewPopupWindow = WheelViewPopupWindow(activity)
        wheelViewPopupWindow.setIGetItemSelected(this)
        // Loads every stored task row and finds the first one whose remoteID matches. If no row
        // matches, or the table is empty, isAdd stays true.
        remoteTaskInfoGreenDaoList = mDaoSession.remoteTaskInfoGreenDaoDao.loadAll()
        for (i in remoteTaskInfoGreenDaoList.indices){
            if (remoteTaskInfoGreenDaoList[i].remoteID == mRemoteTaskInfoBean.remoteID){
                isAdd = false
                val playStatus = remoteTaskInfoGreenDaoList[i].playStatus
                taskID = remoteTaskInfoGreenDaoList[i].taskID
                mRemoteTaskInfoGreenDao = remoteTaskInfoGreenDaoList[i]
                // Only a stored status of exactly "play" restores the playing state and the stop
                // icon.
                if (playStatus == "play"){
                    isPlaying = true
                    binding.mPlayStopIv.setImageResource(R.mipmap.icon_end_n)
                }
                break
            }else{
                isAdd = true
            }
        }
        initAttr()
    }

    private fun initAttr(){
        mDisplayPropsDaoList = RemoteTaskAttributeGreenDaoUtil.getInstance().queryCurDisplayPropsInfo()
        // When enable_play is 0, the play controls are hidden and a stay-time row is shown instead
        // of the speed and voice rows.
        if (mRemoteTaskInfoBean.audioProp.enable_play == 0) {
            binding.mPlayStopIv.visibility = View.GONE
            binding.llShowAndPlay.visibility = View.GONE
            binding.clTime.visibility = View.VISIBLE
            binding.tvTimeOfDuration.text = StringUtil.getStrTime(mRemoteTaskInfoBean.audioProp.stay_time)
            // Strips one leading zero per edit. Calling replace inside afterTextChanged runs the
            // watcher again, so "007" becomes "07" and then "7", while a lone "0" becomes empty.
            binding.etCycle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
                override fun afterTextChanged(s: Editable?) {
                    val temp = s.toString()
                    if (temp.isNotEmpty()) {
                        if (temp.startsWith("0")) {
                            s?.replace(0,1,"")
                        }
                    }
                }
            })
        }else {
            binding.tvShowText.visibility = View.GONE
            binding.etCycle.setText(audioProp.tts_times.toString())
            binding.mSpeedTv.text = audioProp.tts_speed.toString()
            mCurEngineInfoList = RemoteTaskAttributeGreenDaoUtil.getInstance().queryCurEngineInfo()
            // Shows the name of the engine whose engineIndex equals tts_voice. If none matches,
            // the label keeps its layout text; if several match, the last one wins.
            for (engineDao in mCurEngineInfoList!!){
                if (engineDao.engineIndex == mRemoteTaskInfoBean.audioProp.tts_voice){
                    binding.mVoiceNumTv.text = engineDao.engineName
                }
            }
        }
        // Same lookup for the display property, matched by id against display_prop.
        for (displayProps in mDisplayPropsDaoList!!){
            if (displayProps.id == mRemoteTaskInfoBean.audioProp.display_prop){
                binding.tvDefaultAttr.text = displayProps.name
            }
        }
    }

    override fun onClick(v: View) {
        // Drops a click that comes right after the previous one.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when(v.id) {
            R.id.mSpeedCL -> {
                // Passing 1 makes getItemSelected write the popup's pick into the speed label.
                showWindow(binding.mSpeedTv,1)
            }
            R.id.mVoiceCL -> {
                mCurEngineInfoList = RemoteTaskAttributeGreenDaoUtil.getInstance().queryCurEngineInfo()
                val intent = Intent(activity,CommonTextSelectActivity:: class.java)
                intent.putExtra("CHOOSE_TYPE",binding.mVoiceNumTv.text.toString())
                intent.putExtra("TASK_PLAY",3)
                // The engine list is reloaded right before it is passed, so the picker sees the
                // current engines. The result returns with request code 6 and is handled in
                // onActivityResult.
                intent.putExtra("engineDaoList", mCurEngineInfoList!! as Serializable)
                startActivityForResult(intent,6)
            }
            R.id.cl_attr -> {
                val intent = Intent(activity,CommonTextSelectActivity:: class.java)
                intent.putExtra("CHOOSE_TYPE",binding.tvDefaultAttr.text.toString())
                intent.putExtra("TASK_PLAY",4)
                intent.putExtra("displayPropsInfoList", mDisplayPropsDaoList!! as Serializable)
                // The result returns with request code 10 and is handled in onActivityResult.
                startActivityForResult(intent,10)
            }
            R.id.cl_time -> {
                val commonControl: CommonControl = CommonControl.getInstance(activity!!)
                // Opens the picker preset to the current duration text, and writes the chosen
                // value back into the same label.
                commonControl.initCustomDatePicker(binding.tvTimeOfDuration.text.toString(), object : CommonControl.CustomDatePickerListener {
                    override fun onCustomDatePickerResult(timeResult: String) {
                        binding.tvTimeOfDuration.text = timeResult
                    }
                })
            }
            R.id.mPlayStopIv -> {
                // The loading dialog stays open until onRequestStopTaskEvent or
                // onPlayTaskInformationEvent closes it.
                showLoadingDialog(activity,getString(R.string.loading_dialog_login2))
                if (isPlaying){
                    val stopTaskRequestBody = WebSocketRequestParam.setTaskIDJS(taskID)
                    WebSocketTool.requestBody(stopTaskRequestBody!!,"c2ls_stop_task")
                }else{
                    // A start request goes by remoteID. Its reply arrives as
                    // PlayTaskInformationEvent.
                    WebSocketRequest.getInstance().startPlayTaskInformation(mRemoteTaskInfoBean.remoteID.toString(),"remote_task_play")
                }
            }
            // The text button sends the same start or stop request as the play icon.
            R.id.tv_show_text -> {
                showLoadingDialog(activity,getString(R.string.loading_dialog_login2))
                if (isPlaying){
                    val stopTaskRequestBody = WebSocketRequestParam.setTaskIDJS(taskID)
                    WebSocketTool.requestBody(stopTaskRequestBody!!,"c2ls_stop_task")
                }else{
                    WebSocketRequest.getInstance().startPlayTaskInformation(mRemoteTaskInfoBean.remoteID.toString(),"remote_task_play")
                }
            }
        }
    }

    override fun getItemSelected(data: String) {
        if (whoShow != 0) {
            binding.mSpeedTv.text = data
        }
    }

    private fun showWindow(textView: TextView, who: Int) {
        whoShow = who
        wheelViewPopupWindow.setSelectItem(textView.text.toString())
        wheelViewPopupWindow.showAtLocation(binding.taskDetailsLin, Gravity.BOTTOM,0,0)
    }

    /**
     * Handles the reply to updateRemoteBroadcastTask. On success, modifyType chooses what is
     * copied back into the activity's bean: with 0, the audio properties are copied and the
     * activity leaves edit mode by flipping isEdit; with 1, the volume, priority and name are
     * copied and the title is updated. On failure, a toast is shown and the host activity is
     * closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemoteBroadcastEvent(updateRemoteBroadcastEvent: UpdateRemoteBroadcastEvent){
        closeLoadingDialog()
        val mResult = updateRemoteBroadcastEvent.mResult
        if (mResult == ConfigUtil.REQUEST_SUCCESS_CODE){
            val taskInfoBean = Gson().fromJson(updateRemoteBroadcastEvent.mPara, TaskUpdateInfoBean::class.java)
            val contentBean = taskInfoBean.reqCreateRemoteTask
            ToastUtil.show(activity,R.string.success_to_edit)
            when (modifyType) {
                0 -> {
                    mMusicRoomDetailActivity.remoteTaskInfoBean!!.audioProp = contentBean.audioProp
                    mMusicRoomDetailActivity.setEdit(View.GONE,R.string.common_edit, mMusicRoomDetailActivity.tabPosition)
                    mMusicRoomDetailActivity.isEdit = !mMusicRoomDetailActivity.isEdit
                }
                1 -> {
                    mMusicRoomDetailActivity.remoteTaskInfoBean!!.volume = contentBean.volume.toInt()
                    mMusicRoomDetailActivity.remoteTaskInfoBean!!.priority = contentBean.priority.toInt()
                    mMusicRoomDetailActivity.remoteTaskInfoBean!!.taskName = contentBean.taskName
                    mMusicRoomDetailActivity.binding.musicRoomDetailTopNameText.text = contentBean.taskName
                }
            }
        }else{
            mRemoteTaskInfoBean = mMusicRoomDetailActivity.remoteTaskInfoBean!!
            ToastUtil.show(activity,R.string.fail_to_edit)
            activity?.finish()
        }
    }

    /**
     * Starting takes two steps. When the start reply succeeds with status "task_process_work", the
     * returned taskID is kept and control code 8 is sent for it, and that reply arrives as
     * ControlPlayTaskEvent. Tasks with enable_play 0 end here with a success toast. Any other
     * status only closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayTaskInformationEvent(playTaskInformationEvent: PlayTaskInformationEvent){
        //传过来的数据-成功：mResult：200，mPara：播放操作以及返回的taskId的值
        closeLoadingDialog()
        if (playTaskInformationEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            if (mRemoteTaskInfoBean.audioProp.enable_play == 0) {
                ToastUtil.show(activity, R.string.operation_success)
                return
            }
            val playSongTaskBean = Gson().fromJson(playTaskInformationEvent.mPara, PlaySongTaskBean::class.java)
            if(playSongTaskBean.taskStatus == "task_process_work") {
                taskID = playSongTaskBean.taskID
                mControlCode = 8
                WebSocketRequest.getInstance().playSongOperating(taskID,mControlCode.toString(),"1")
            }
        }else{
            ToastUtil.show(activity, R.string.play_task_failed)
        }
    }

    /**
     * On success, removes the local row by remoteID and resets the playing state. isAdd is set to
     * true after stopTaskOperating has set it to false, so the next start inserts a fresh row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestStopTaskEvent(requestStopTaskEvent: RequestStopTaskEvent){
        //传过来的数据-成功：mResult：200
        closeLoadingDialog()
        if (requestStopTaskEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE){
            mDaoSession.remoteTaskInfoGreenDaoDao.deleteByKey(mRemoteTaskInfoGreenDao.remoteID)
            stopTaskOperating()
            isAdd = true
        }else{
            ToastUtil.show(activity, R.string.stop_task_failed)
        }
    }

    /**
     * The server sends this stop notice on its own, not as a reply. It resets the UI only when the
     * notice is for this fragment's current taskID, and it does not touch the stored row or the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStopTaskEvent(getStopTaskEvent: GetStopTaskEvent){
        if (getStopTaskEvent.taskId == taskID){
            stopTaskOperating()
        }
    }

    /**
     * On success, marks the task as playing and saves taskID and remoteID to the local row. With
     * code 8 the row is also marked "play" and the stop icon is shown. The row is inserted on the
     * first save and updated on later ones, for example insert on the first start, then update
     * after that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControlPlayTaskEvent(controlPlayTaskEvent: ControlPlayTaskEvent){
        //传过来的数据-成功：mResult：200
        closeLoadingDialog()
        if (controlPlayTaskEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE){
            isPlaying = true
            mRemoteTaskInfoGreenDao.taskID = taskID
            mRemoteTaskInfoGreenDao.remoteID = mRemoteTaskInfoBean.remoteID
            RemoteTaskInfoGreenDaoUtil.getInstance().getRemoteTaskInfoGreenDao(mRemoteTaskInfoBean)
            if (mControlCode == 8) {
                mRemoteTaskInfoGreenDao.playStatus = "play"
                binding.mPlayStopIv.setImageResource(R.mipmap.icon_end_n)
            }
            if (isAdd){
                mDaoSession.insert(mRemoteTaskInfoGreenDao)
                isAdd = false
            }else{
                mDaoSession.update(mRemoteTaskInfoGreenDao)
            }
            if (mControlCode == 8) {
                if (mRemoteTaskInfoBean.audioProp.enable_play == 0) {
                    ToastUtil.show(activity, R.string.operation_success)
                }
            }
            return
        }
        ToastUtil.show(activity, R.string.operation_failed)
    }

    /**
     * A null data intent, as when the picker is closed without a choice, is ignored. A missing
     * "id" extra falls back to 0. Request code 6 sets the voice and 10 sets the display property.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val resultValue = data.extras!!.getString("GET_RESULT")
        when (requestCode) {
            6 -> {
                binding.mVoiceNumTv.text = resultValue
                mRemoteTaskInfoBean.audioProp.tts_voice = data.getIntExtra("id", 0)
                gender = mRemoteTaskInfoBean.audioProp.tts_voice
            }
            10 -> {
                binding.tvDefaultAttr.text = resultValue
                mRemoteTaskInfoBean.audioProp.display_prop = data.getIntExtra("id", 0)
            }
        }
    }

    /**
     * Reads the activity's isEdit and inverts it, so the form unlocks when that flag is false at
     * call time. The same value also sets the icons and the play row.
     */
    override fun switchView(view: Int) {
        val isEdit = !mMusicRoomDetailActivity.isEdit
        binding.mContentEt.setFocusable(isEdit)
        binding.mContentEt.setFocusableInTouchMode(isEdit)
        binding.mCycleCL.setClickable(isEdit)
        binding.mSpeedCL.setClickable(isEdit)
        binding.mVoiceCL.setClickable(isEdit)
        binding.clTime.setClickable(isEdit)
        binding.clAttr.setClickable(isEdit)
        setIconView(isEdit)
        if (isEdit) {
            binding.mContentEt.requestFocus()
            // Puts the cursor at the end of the existing content.
            binding.mContentEt.setSelection(binding.mContentEt.text.length)
            // The play controls are hidden while the form is being edited.
            binding.mPlayCL.visibility = View.GONE
            binding.etCycle.isEnabled = true
            binding.etCycle.isFocusableInTouchMode = true
        }
        else {
            binding.mPlayCL.visibility = View.VISIBLE
            binding.etCycle.isEnabled = false
            binding.etCycle.isFocusableInTouchMode = false
        }
    }

    /**
     * A blank taskName from the caller means only the content changed (modifyType 0); otherwise
     * task attributes such as name, volume and type are sent too. An empty cycle count is sent
     * as 1.
     */
    override fun updateTextDetailsTask(remoteTaskInfoBean: RemoteTaskInfoBean) {
        showLoadingDialog(context,getString(R.string.loading_dialog_login4))
        // Edits go into this fragment's bean's audioProp, and the whole bean is then sent. The
        // speed label must hold an integer for toInt to succeed.
        val audioProp = mRemoteTaskInfoBean.audioProp
        if (remoteTaskInfoBean.taskName.isEmpty()){
            modifyType = 0
            audioProp.tts_context = binding.mContentEt.text.toString()
            audioProp.tts_speed = binding.mSpeedTv.text.toString().toInt()
            audioProp.tts_voice = gender
            // A blank or non-numeric cycle count is sent as 1, so "" gives 1 and "3" gives 3.
            audioProp.tts_times = binding.etCycle.text.toString().toIntOrNull() ?: 1
            WebSocketRequest.getInstance().updateRemoteBroadcastTask(context, mRemoteTaskInfoBean)
        }else{
            modifyType = 1
            mRemoteTaskInfoBean.taskName = remoteTaskInfoBean.taskName
            mRemoteTaskInfoBean.taskType = remoteTaskInfoBean.taskType
            mRemoteTaskInfoBean.isEnablePlay = remoteTaskInfoBean.isEnablePlay
            // On this path priority is always sent as 0, whatever the caller passed.
            mRemoteTaskInfoBean.priority = 0
            mRemoteTaskInfoBean.volume = remoteTaskInfoBean.volume

            audioProp.tts_context = binding.mContentEt.text.toString()
            // enable_led is always set to 1 when task attributes are saved.
            audioProp.enable_led = 1
            if (audioProp.enable_play == 1) {
                audioProp.tts_times = binding.etCycle.text.toString().toIntOrNull() ?: 1
                audioProp.tts_speed = binding.mSpeedTv.text.toString().toInt()
            } else { //点灯播放
                // For tasks with enable_play 0, StringUtil converts the duration label back to
                // seconds, which replace stay_time.
                audioProp.stay_time = StringUtil.getTimeSecond(binding.tvTimeOfDuration.text.toString())
            }
            WebSocketRequest.getInstance().updateRemoteBroadcastTask(context, mRemoteTaskInfoBean)
        }
    }

    /**
     * Returns the fragment to the stopped state: play icon shown, no taskID. It leaves isAdd
     * false, so callers that removed the stored row must set it back to true.
     */
    private fun stopTaskOperating(){
        isAdd = false
        isPlaying = false
        binding.mPlayStopIv.setImageResource(R.mipmap.icon_play_n)
        taskID = null
    }

    /**
     * In edit mode the editable labels get the arrow icon, and otherwise the white color resource.
     * Which labels change depends on enable_play: with 1 it is speed, voice and display property;
     * with 0 it is duration and display property.
     */
    private fun setIconView(isEdit: Boolean) {
        if (mRemoteTaskInfoBean.audioProp.enable_play == 1) {
            if (isEdit) {
                UiUtil.setTextViewDrawable(activity, 2, binding.mSpeedTv, R.mipmap.ico_jinru_n)
                UiUtil.setTextViewDrawable(activity, 2, binding.mVoiceNumTv, R.mipmap.ico_jinru_n)
                UiUtil.setTextViewDrawable(activity, 2, binding.tvDefaultAttr, R.mipmap.ico_jinru_n)
            }
            else {
                UiUtil.setTextViewDrawable(activity, 2, binding.mSpeedTv, R.color.white)
                UiUtil.setTextViewDrawable(activity, 2, binding.mVoiceNumTv, R.color.white)
                UiUtil.setTextViewDrawable(activity, 2, binding.tvDefaultAttr, R.color.white)
            }
        }
        else {
            if (isEdit) {
                UiUtil.setTextViewDrawable(activity, 2, binding.tvTimeOfDuration, R.mipmap.ico_jinru_n)
                UiUtil.setTextViewDrawable(activity, 2, binding.tvDefaultAttr, R.mipmap.ico_jinru_n)
            }
            else {
                UiUtil.setTextViewDrawable(activity, 2, binding.tvTimeOfDuration, R.color.white)
                UiUtil.setTextViewDrawable(activity, 2, binding.tvDefaultAttr, R.color.white)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the EventBus registration made in initData, so no more replies reach this fragment.
        EventBus.getDefault().unregister(this)
    }
}
