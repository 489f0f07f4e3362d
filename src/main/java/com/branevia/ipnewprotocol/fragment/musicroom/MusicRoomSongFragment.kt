/*
 * Shows the songs and folders of one remote broadcast task inside its detail activity and controls
 * that task's playback over the WebSocket connection. Requests go out through WebSocketRequest,
 * and their answers come back as EventBus events handled on the main thread. For that reason most
 * actions set a marker such as mControlCode or activity.type before sending, and the matching
 * handler reads it to decide what to update. The list is rebuilt by getMusicList, which matches
 * the task's ID strings against the media library cached after the library answer arrives. Play
 * state is read from the remote task state store at start and again whenever that store or the
 * task info store notifies this fragment.
 */
package com.branevia.ipnewprotocol.fragment.musicroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.musicroom.MusicRoomDetailActivity
import com.branevia.ipnewprotocol.activity.musicroom.WebPlayConfigurationActivity
import com.branevia.ipnewprotocol.adapter.broadcast.TaskDetailAdapter
import com.branevia.ipnewprotocol.application.IPBroadcastApplication
import com.branevia.ipnewprotocol.bean.AudioInfoBean
import com.branevia.ipnewprotocol.bean.GetPlayTaskBean
import com.branevia.ipnewprotocol.bean.PlaySongTaskBean
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean
import com.branevia.ipnewprotocol.bean.TaskDetailSongBean
import com.branevia.ipnewprotocol.bean.TaskUpdateInfoBean
import com.branevia.ipnewprotocol.bean.dao.DirArrayGreenDao
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.channels.SkinControl
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.ControlPlayTaskEvent
import com.branevia.ipnewprotocol.event.GetAudioInformationEvent
import com.branevia.ipnewprotocol.event.GetStopTaskEvent
import com.branevia.ipnewprotocol.event.PlayTaskInformationEvent
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent
import com.branevia.ipnewprotocol.event.TaskPlayProgressEvent
import com.branevia.ipnewprotocol.event.UpdateDataEvent
import com.branevia.ipnewprotocol.event.UpdatePlayTaskListEvent
import com.branevia.ipnewprotocol.event.UpdateRemoteBroadcastEvent
import com.branevia.ipnewprotocol.fragment.Basev4Fragment
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskStateGreenDaoUtil
import com.branevia.ipnewprotocol.interfaces.IOnItemSongCheckClick
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.NetWorkUtil
import com.branevia.ipnewprotocol.utils.SkinUtil
import com.branevia.ipnewprotocol.utils.SongSortUtil
import com.branevia.ipnewprotocol.utils.StringUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.widget.CommonDialog
import com.kennyc.view.MultiStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ren.solid.skinloader.config.SkinConfig

/**
 * Implements the click, checkbox, row-check, row-click, edit-switch and two store-change
 * callbacks, so the adapter, the host activity and both stores all call back into this one object.
 */
class MusicRoomSongFragment : Basev4Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, IOnItemSongCheckClick, TaskDetailAdapter.IOnItemClick,
    MusicRoomDetailActivity.IMusicRoomSongFragmentSwitchView,
    RemoteTaskStateGreenDaoUtil.RemoteTaskStateListener, RemoteTaskInfoGreenDaoUtil.RemoteTaskInfoListener {

    private var music_room_song_play_mode_iv: ImageView? = null
    private var music_room_song_rv: RecyclerView? = null
    /**
     * Shows how many rows are selected; it is written by onItemSongCheckClick, allCheck and
     * getMusicList, and reset to 0 by switchView.
     */
    private var tv_num: TextView? = null

    /**
     * 播放暂停停止
     */
    private var music_room_song_play_text: ImageView? = null
    /**
     * The pause and stop buttons, like the play button above, are shown and hidden together only
     * through setVisibility.
     */
    private var music_room_song_pause_iv: ImageView? = null
    private var music_room_song_stop_iv: ImageView? = null
    /**
     * Its listener only acts on presses by the user (see onCheckedChanged), so setting isChecked
     * from code does not change which rows are selected.
     */
    private var music_room_song_all_select_cb: CheckBox? = null

    /**
     * 多状态
     */
    private var mMusicRoomSongMultiStateView: MultiStateView? = null

    /**
     * Its visibility comes straight from the argument passed to switchView.
     */
    private var cardView: CardView? = null

    /*播放模式初始值*/
    private var mPlayModel = ""
    /**
     * Set true only by the play mode button. setPlayImageResource shows the new mode's toast once
     * and clears it. A failed control reply uses it to roll mPlayModel back to mTempPlayModel.
     */
    private var isCheckChangePlayModeBtn = false

    /*音频文件夹下有的所有音频*/
    private var musicArray: List<MusicArrayGreenDao>? = null

    /*音频文件夹下有的所有音频文件夹*/
    private var mMusicDirArray: List<DirArrayGreenDao>? = null

    /**
     * Server task ID of the running playback; null means no task is running. In that case play and
     * row clicks start a new task instead of resuming or jumping. It is filled from the play-task
     * answer or the state store and cleared by stopTaskOperating.
     */
    private var taskID: String? = null

    /*播放的位置*/
    private var songPosition: Int = 0

    /**
     * Set true when a play request is sent or a control or play-task reply succeeds, and false on
     * failure or stop; onViewCreated seeds it from isPlaying.
     */
    var isDownPlaying = false
    /**
     * True once the state store holds this task or the first-song step succeeds; stopTaskOperating
     * clears it. The mode button uses it to choose between a live play_mode command and an update
     * of the stored task.
     */
    var isPlaying = false
    /**
     * switchView shows exactly one of these two bars at a time, depending on the host's isEdit
     * flag.
     */
    private var clChoose: ConstraintLayout? = null
    private var clPlayControl: ConstraintLayout? = null

    /*
    *1==暂停，2==播放，5==播放位置，7==播放模式，8==开始播放*/
    private var mControlCode = 0

    /*
    切换前的播放模式*/
    private var mTempPlayModel = ""
    /**
     * True when playback starts a new task. Only while it is true does a successful position reply
     * (code 5) go on to send begin_play.
     */
    var isFirst = true
    /**
     * While false, onDestroyView cancels the play info subscription for taskID.
     */
    private var isSongTaskJump = false
    /**
     * The same list object is handed to the adapter with setData, so it is always changed in place
     * (clear/addAll) and followed by notify calls, never replaced.
     */
    private var taskDetailSongList: MutableList<TaskDetailSongBean>? = null
    private var taskDetailAdapter: TaskDetailAdapter? = null
    /**
     * The task shown here, first taken from the activity's remoteTaskInfoBean. Edits are written
     * into it before update requests, and after a failed update it is set again from the
     * activity's bean.
     */
    private var remoteTaskInfoBean: RemoteTaskInfoBean? = null
    /**
     * Host cast to its concrete type for isEdit, type, tabPosition and binding; mActivity holds
     * the same host as a plain Activity for toasts and dialogs.
     */
    private var activity: MusicRoomDetailActivity? = null
    private var mActivity: Activity? = null

    /**
     * Only inflates the layout; all view lookup and setup happens in onViewCreated once the view
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_music_room_song, container, false)
    }

    /**
     * The order matters: mActivity must be set before initView and initData, because initData
     * dereferences it with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = getActivity()
        initView(view)
        initData()
        // Copies the play state that findRemoteTaskStateGreenDaoInfo set during initData.
        isDownPlaying = isPlaying
    }

    /**
     * 初始化控件
     */
    private fun initView(view: View) {
        music_room_song_pause_iv = view.findViewById(R.id.music_room_song_pause_iv)
        music_room_song_stop_iv = view.findViewById(R.id.music_room_song_stop_iv)
        music_room_song_play_text = view.findViewById(R.id.music_room_song_play_text)
        music_room_song_all_select_cb = view.findViewById(R.id.music_room_song_all_select_cb)
        mMusicRoomSongMultiStateView = view.findViewById(R.id.mMusicRoomSongMultiStateView)
        music_room_song_play_mode_iv = view.findViewById(R.id.music_room_song_play_mode_iv)
        music_room_song_rv = view.findViewById(R.id.music_room_song_rv)
        cardView = view.findViewById(R.id.cardView)
        clChoose = view.findViewById(R.id.cl_choose)
        clPlayControl = view.findViewById(R.id.cl_play_control)
        tv_num = view.findViewById(R.id.tv_num)
        // The delete and add buttons are not kept in fields; only their click listeners are
        // needed.
        view.findViewById<TextView>(R.id.music_room_song_edit_delete)
            .setOnClickListener(this)
        view.findViewById<TextView>(R.id.music_room_song_edit_add).setOnClickListener(this)
        // All playback and mode controls go to onClick, which dispatches on the view id.
        music_room_song_play_mode_iv!!.setOnClickListener(this)
        music_room_song_all_select_cb!!.setOnCheckedChangeListener(this)
        music_room_song_play_text!!.setOnClickListener(this)
        music_room_song_pause_iv!!.setOnClickListener(this)
        music_room_song_stop_iv!!.setOnClickListener(this)
        // After this, store changes reach taskStateListener and taskInfoListener, which move their
        // view work onto the UI thread with runOnUiThread.
        RemoteTaskStateGreenDaoUtil.getInstance().setRemoteTaskStateListener(this)
        RemoteTaskInfoGreenDaoUtil.getInstance().setRemoteTaskInfoListener(this)
    }

    private fun initData() {
        // Registered before the requests below are sent, so that their answers reach this
        // fragment's @Subscribe handlers.
        EventBus.getDefault().register(this)
        taskDetailSongList = mutableListOf()
        taskDetailAdapter = TaskDetailAdapter(mActivity!!)
        // This fragment is passed twice, as the row-check listener and as the row-click listener.
        taskDetailAdapter!!.setOnItemSongCheckClick(this, this)
        taskDetailAdapter!!.setData(taskDetailSongList!!)
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        music_room_song_rv!!.layoutManager = layoutManager
        music_room_song_rv!!.adapter = taskDetailAdapter
        // The dialog is closed by whichever handler answers first, normally the
        // GetAudioInformationEvent handler.
        showLoadingDialog(mActivity, mActivity!!.getString(R.string.common_wait_load))
        // The list stays empty until this library answer arrives, because getMusicList can only
        // match IDs against the cached musicArray and mMusicDirArray.
        WebSocketRequest.getInstance().getAllMediaLibraryInfo()
        // The fragment requires MusicRoomDetailActivity as its host; under any other host this
        // cast throws ClassCastException.
        activity = mActivity as MusicRoomDetailActivity
        remoteTaskInfoBean = activity!!.remoteTaskInfoBean
        // When audioProp or play_model is null, toString yields the text "null". That matches no
        // case in setPlayImageResource or switchMode, so the icon and the mode are left as they
        // are.
        mPlayModel = remoteTaskInfoBean?.audioProp?.play_model.toString()
        setPlayImageResource()
        // Restores taskID, isPlaying and the button layout if the state store already holds this
        // task.
        findRemoteTaskStateGreenDaoInfo(true)

    }

    /**
     * 控件点击事件
     */
    override fun onClick(v: View) {
        // A fast repeated click is rejected with a toast before any branch runs.
        if (ButtonUtils.isFastDoubleClick()) {
            ToastUtil.show(mActivity, getString(R.string.repeat_click_hint))
            return
        }
        when (v.id) {
            R.id.music_room_song_edit_add -> {
                // With false, every row goes into mMusicIDs or mMusicGroupIDs whether or not it is
                // selected. The configuration screen therefore opens with the task's current
                // contents, and its result returns through onActivityResult under
                // ConfigUtil.ADD_SONG.
                setMusic(false)
                Log.e("hua", "mMusicGroupIDs: $mMusicGroupIDs")
                Log.e("hua", "mMusicIDs: $mMusicIDs")
                val intent = Intent(mActivity, WebPlayConfigurationActivity::class.java)
                intent.putExtra("is_edit ", true)
                intent.putExtra("MusicGroupIDs", mMusicGroupIDs)
                intent.putExtra("MusicIDs", mMusicIDs)
                startActivityForResult(intent, ConfigUtil.ADD_SONG)
            }
            R.id.music_room_song_edit_delete -> { //编辑状态下,点击删除按钮
                if (NetWorkUtil.isNoNetwork(mActivity)) {
                    return
                }
                var i = 0
                // Counts the selected rows.
                for (taskDetailSongBean in taskDetailAdapter!!.dataList) {
                    if (taskDetailSongBean.isSelect) {
                        i++
                    }
                }
                // Refuses to delete when only one row is left or every row is selected, so the
                // task always keeps at least one entry; for example, 3 rows with all 3 selected
                // gives the toast.
                if (taskDetailSongList!!.size == 1 || taskDetailAdapter!!.dataList.size == i) {
                    ToastUtil.show(mActivity, R.string.delete_keep_last_music)
                    return
                }
                // Type 1 tells onUpdateRemoteBroadcastEvent to rebuild the list from the IDs in
                // the reply.
                activity!!.type = 1
                // With true, unselected rows go into the kept strings mMusicIDs/mMusicGroupIDs and
                // selected rows into mSelectMusicIDs/mSelectMusicGroupIDs.
                setMusic(true)

                if (mSelectMusicIDs.isEmpty() && mSelectMusicGroupIDs.isEmpty()) {
                    ToastUtil.show(mActivity, R.string.delete_remote_play_song)
                    return
                }

                // The lambda runs only when the dialog is confirmed. It writes the kept IDs into
                // the task and sends the whole task as an update, and the answer arrives in
                // onUpdateRemoteBroadcastEvent.
                val dialog = CommonDialog(mActivity, false) {
                    remoteTaskInfoBean!!.musicGroupIDs = mMusicGroupIDs
                    remoteTaskInfoBean!!.musicIDs = mMusicIDs
                    showLoadingDialog(context, getString(R.string.loading_dialog_login4))
                    WebSocketRequest.getInstance().updateRemoteBroadcastTask(mActivity, remoteTaskInfoBean!!)
                }
                dialog.show()
                dialog.setTitles(R.string.common_reminder)
                dialog.setContentText(R.string.common_del_music)
            }
            R.id.music_room_song_play_mode_iv -> {

                if (NetWorkUtil.isNoNetwork(mActivity)) {
                    return
                }
                // Makes setPlayImageResource toast the new mode and lets a failed control reply
                // restore the previous one.
                isCheckChangePlayModeBtn = true
                // Rotates mPlayModel to the next mode and saves the old one in mTempPlayModel.
                switchMode()
                // While playing, the mode is first changed on the running task with code 7, and on
                // success changePlayMode also stores it in the task. When not playing, only the
                // task update is sent, with type 0 so that its reply redraws the icon.
                if (isPlaying) {
                    mControlCode = 7
                    WebSocketRequest.getInstance().playSongOperating(taskID, "play_mode", mPlayModel)
                } else {
                    activity!!.type = 0
                    showLoadingDialog(context, getString(R.string.loading_dialog_login4))
                    changePlayMode()
                }
            }
            R.id.music_room_song_play_text -> {
                // Set before the checks and cleared again on the early exits below.
                isDownPlaying = true
                if (NetWorkUtil.isNoNetwork(mActivity)) {
                    isDownPlaying = false
                    return
                }

                if (taskDetailSongList!!.size == 0) {
                    isDownPlaying = false
                    ToastUtil.show(mActivity, R.string.music_cur_song_list_empty)
                    return
                }
                // songPosition is 1-based, with 0 meaning nothing chosen yet. So 0 checks row 0
                // and 3 checks row 2, and a row whose duration reads 00:00 is refused.
                if (taskDetailSongList!![if (songPosition == 0) 0 else songPosition - 1].time == "00:00") {
                    ToastUtil.show(mActivity, getString(R.string.music_cur_song_no_play))
                    return
                }

                showLoadingDialog(mActivity, getString(R.string.loading_dialog_login2))
                // With no task, a new one is started at position 1 and its answer sends
                // play_index; with a task, playback resumes under code 2 so the reply shows the
                // playing layout.
                if (taskID == null) {
                    isFirst = true
                    songPosition = 1
                    WebSocketRequest.getInstance().startPlayTaskInformation(
                        "${remoteTaskInfoBean!!.remoteID}",
                        "remote_task_play"
                    )
                } else {
                    isFirst = false
                    mControlCode = 2
                    WebSocketRequest.getInstance().playSongOperating(
                        taskID,
                        "resume",
                        mPlayModel
                    )
                }
            }
            R.id.music_room_song_pause_iv -> {
                if (NetWorkUtil.isNoNetwork(mActivity)) {
                    return
                }
                showLoadingDialog(mActivity, getString(R.string.loading_dialog_login2))
                // Code 1 makes the control reply switch to the paused layout: play and stop shown,
                // pause hidden.
                mControlCode = 1
                WebSocketRequest.getInstance().playSongOperating(taskID, "pause", mPlayModel)
            }
            R.id.music_room_song_stop_iv -> {
                if (NetWorkUtil.isNoNetwork(mActivity)) {
                    return
                }
                showLoadingDialog(mActivity, getString(R.string.loading_dialog_login2))
                // The answer arrives as RequestStopTaskEvent, whose success path calls
                // stopTaskOperating.
                WebSocketRequest.getInstance().stopTask(taskID)
            }
        }
    }

    /**
     * 根据播放模式改变图片
     */
    private fun setPlayImageResource() {
        // Any value other than the three known modes, including "null", leaves the icon as it is.
        // Each branch shows its mode toast only when the mode button started the change.
        when (mPlayModel) {
            "list_cycle_mode" -> {
                music_room_song_play_mode_iv!!.setImageDrawable(
                    SkinControl.getInstance().getRealDrawableId(
                        mActivity, 0,
                        R.mipmap.icon_sxbf_n
                    )
                )

                if (isCheckChangePlayModeBtn) {
                    isCheckChangePlayModeBtn = false
                    ToastUtil.show(
                        mActivity,
                        mActivity!!.getString(R.string.music_playing_loop_mode)
                    )
                }
            }
            "normal_mode" -> {

                // For normal_mode the icon depends on the skin, whose name is the last path
                // segment of the custom skin path; for example, a path ending in
                // /skin_green_release.skin selects green_lbbf_n, and a skin not listed leaves the
                // icon unchanged.
                val skinName = SkinConfig.getCustomSkinPath(IPBroadcastApplication.getContext())
                var curSkinName =
                    skinName.substring(skinName.lastIndexOf("/") + 1) //获取当前皮肤的名称

                when (curSkinName) {
                    "cn_feng_skin_default" -> SkinUtil.setSkin(
                        mActivity,
                        music_room_song_play_mode_iv!!,
                        R.mipmap.icon_xhbf_n
                    )
                    "skin_blue_release.skin" -> SkinUtil.setSkin(
                        mActivity,
                        music_room_song_play_mode_iv!!,
                        R.mipmap.icon_xhbf_n
                    )
                    "skin_green_release.skin" -> SkinUtil.setSkin(
                        mActivity,
                        music_room_song_play_mode_iv!!,
                        R.mipmap.green_lbbf_n
                    )
                    "skin_purple_release.skin" -> SkinUtil.setSkin(
                        mActivity,
                        music_room_song_play_mode_iv!!,
                        R.mipmap.violet_lbbf_n
                    )
                    "skin_orange_release.skin" -> SkinUtil.setSkin(
                        mActivity,
                        music_room_song_play_mode_iv!!,
                        R.mipmap.orange_lbbf_n
                    )
                    "skin_red_release.skin" -> SkinUtil.setSkin(
                        mActivity,
                        music_room_song_play_mode_iv!!,
                        R.mipmap.red_lbbf_n
                    )
                }

                if (isCheckChangePlayModeBtn) {
                    isCheckChangePlayModeBtn = false
                    ToastUtil.show(
                        mActivity,
                        mActivity!!.getString(R.string.music_playing_list_mode)
                    )
                }
            }
            "random_mode" -> {
                music_room_song_play_mode_iv!!.setImageDrawable(
                    SkinControl.getInstance().getRealDrawableId(
                        mActivity, 0,
                        R.mipmap.icon_sjbf_n
                    )
                )
                if (isCheckChangePlayModeBtn) {
                    isCheckChangePlayModeBtn = false
                    ToastUtil.show(
                        mActivity, mActivity!!.getString(R.string.music_playing_random_mode)
                    )
                }
            }
        }

    }

    /**
     * 切换播放模式
     */
    private fun switchMode() {
        // Keeps the old mode for rollback, then cycles random, normal, list cycle and back to
        // random; any other value stays unchanged.
        mTempPlayModel = mPlayModel

        when (mPlayModel) {
            "random_mode" -> mPlayModel = "normal_mode"
            "normal_mode" -> mPlayModel = "list_cycle_mode"
            "list_cycle_mode" -> mPlayModel = "random_mode"
        }

    }

    /**
     * 点击item条目的全选按钮时回调
     *
     * @param chooseNum：选择条目数量
     * @param allCheck：是否全选
     */
    override fun onItemSongCheckClick(chooseNum: Int, allCheck: Boolean) {
        // Called by the adapter with the new count and all-selected state. Setting isChecked here
        // does not reselect rows, because onCheckedChanged ignores changes that are not presses.
        tv_num!!.text = chooseNum.toString()
        music_room_song_all_select_cb!!.isChecked = allCheck
    }

    /**
     * 全选按钮
     */
    private fun allCheck(isCheck: Boolean) {
        // Marks every row with the given state, sets the count to the list size or 0, then redraws
        // the whole list.
        for (taskDetailSongBean in taskDetailSongList!!) {
            taskDetailSongBean.isSelect = isCheck
        }
        if (isCheck) {
            tv_num!!.text = taskDetailSongList!!.size.toString()
        } else {
            tv_num!!.text = "0"
        }

        taskDetailAdapter!!.notifyDataSetChanged()
    }


    /**
     * 此处因为是接收的公共事件总线，得到的数据可能是播放列表下定时列表下的，所以需要判断背景音乐列表下是否有数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updatePlayTaskListEvent: UpdatePlayTaskListEvent) {
        // The dialog is closed before the tab check, so it is dismissed even when the event is
        // ignored.
        closeLoadingDialog()

        // Ignored unless the host's tabPosition is 0.
        if (activity!!.tabPosition != 0) {
            return
        }
        if (updatePlayTaskListEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            val beanList = Gson().fromJson(
                updatePlayTaskListEvent.para,
                GetPlayTaskBean::class.java
            ).remoteTaskInfo

            for (taskInfoBean in beanList) {

                // Only the entry with this task's remoteID is used. It updates the title and the
                // activity's bean, and the fragment's own remoteTaskInfoBean is left untouched.
                if (taskInfoBean.remoteID == remoteTaskInfoBean!!.remoteID) {
                    activity!!.binding.musicRoomDetailTopNameText.text = taskInfoBean.taskName
                    val music_ids = taskInfoBean.musicIDs
                    val musicDirIDs = taskInfoBean.musicGroupIDs
                    activity!!.remoteTaskInfoBean = taskInfoBean
                    var ids = ""
                    var dir = ""
                    ids = SongSortUtil.sortNumString(music_ids)
                    dir = SongSortUtil.sortNumString(musicDirIDs)
                    // getMusicList reads the old rows' selection and then clears
                    // taskDetailSongList before returning, so this addAll replaces the rows
                    // instead of appending.
                    taskDetailSongList!!.addAll(getMusicList(ids, dir, activity!!.isEdit))
                    taskDetailAdapter!!.notifyDataSetChanged()
                    // Tells other subscribers that the task data changed.
                    EventBus.getDefault().post(UpdateDataEvent())
                    break
                }
            }
        }
    }

    /**
     * 获取音频库信息返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(getAudioInformationEvent: GetAudioInformationEvent) {
        closeLoadingDialog()

        if (getAudioInformationEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            val audioInfoBean = Gson().fromJson(
                getAudioInformationEvent.mPara,
                AudioInfoBean::class.java
            )
            if (audioInfoBean != null) {
                // Caches the library so that every later rebuild through getMusicList can match
                // task IDs against it.
                musicArray = audioInfoBean.musicInfo.musicArray
                mMusicDirArray = audioInfoBean.musicInfo.dirArray
                val music_ids = remoteTaskInfoBean!!.musicIDs
                val musicDirIDs = remoteTaskInfoBean!!.musicGroupIDs
                // An empty ID string skips sorting and contributes no rows.
                val ids = if (StringUtil.isEmpty(music_ids)) "" else SongSortUtil.sortNumString(music_ids)
                val dir = if (StringUtil.isEmpty(musicDirIDs)) "" else SongSortUtil.sortNumString(musicDirIDs)
                taskDetailSongList!!.addAll(getMusicList(ids, dir, activity!!.isEdit))
                taskDetailAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 控制播放返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControlPlayTaskEvent(controlPlayTaskEvent: ControlPlayTaskEvent) {
        closeLoadingDialog()

        if (controlPlayTaskEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            isDownPlaying = true
            // The branch is chosen by mControlCode, set just before the matching request. Starting
            // a new task runs play_index (code 5), then begin_play with code 8, whose success sets
            // isPlaying and shows the playing layout.
            when (mControlCode) {
                //暂停
                1 -> {
                    //设置控件显隐
                    setVisibility(View.VISIBLE, View.GONE, View.VISIBLE)
                }
                //播放
                2 -> {
                    //设置控件显隐
                    setVisibility(View.GONE, View.VISIBLE, View.VISIBLE)
                }
                //上次播放位置(播放)
                5 -> {
                    if (isPlaying) {
                        //设置控件显隐
                        setVisibility(View.GONE, View.VISIBLE, View.VISIBLE)
                    }
                    if (isFirst)
                        WebSocketRequest.getInstance().playSongOperating(
                            taskID,
                            "begin_play",
                            "1"
                        )
                    // Set to 8 even when begin_play is not sent, so the next successful control
                    // reply is treated as the start of playback.
                    mControlCode = 8
                }
                //改播放模式
                7 -> {
                    // The live change succeeded, so the new mode is now written into the stored
                    // task as well.
                    changePlayMode()
                }
                8 -> {//播放第一首
                    isPlaying = true
                    setVisibility(View.GONE, View.VISIBLE, View.VISIBLE)

                }
            }
            //订阅播放状态
            WebSocketRequest.getInstance().subscribeRemotePlayInfo(taskID)

        } else {
            // On failure, a mode change started by the button is undone by restoring
            // mTempPlayModel.
            isDownPlaying = false
            if (isCheckChangePlayModeBtn) {
                mPlayModel = mTempPlayModel
                isCheckChangePlayModeBtn = false
            }
            ToastUtil.show(mActivity, R.string.operation_failed)

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestStopTaskEvent(requestStopTaskEvent: RequestStopTaskEvent) {
        closeLoadingDialog()

        if (requestStopTaskEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // Clears taskID, flags, row markers and buttons only after the server confirms the
            // stop.
            stopTaskOperating()
        } else {
            ToastUtil.show(mActivity, R.string.stop_task_failed)
        }

    }

    /**
     * 改变播放列表的音乐内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemoteBroadcastEvent(updateRemoteBroadcastEvent: UpdateRemoteBroadcastEvent) {
        closeLoadingDialog()

        if (updateRemoteBroadcastEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // The reply carries the updated task under reqCreateRemoteTask. Its music and endpoint
            // IDs go into the activity's bean before the branch that activity.type chooses.
            val taskUpdateInfoBean = Gson().fromJson(
                updateRemoteBroadcastEvent.mPara,
                TaskUpdateInfoBean::class.java
            ).reqCreateRemoteTask

            activity!!.remoteTaskInfoBean!!.musicIDs = taskUpdateInfoBean.musicIDs
            activity!!.remoteTaskInfoBean!!.endPointIDs = taskUpdateInfoBean.endPointIDs
            when (activity!!.type) {
                0 -> { //改播放模式
                    // Redraws from mPlayModel, which was already switched before the request was
                    // sent.
                    setPlayImageResource()
                    val audioPropBean = taskUpdateInfoBean.audioProp
                    audioPropBean.play_model = audioPropBean.play_model
                    remoteTaskInfoBean!!.audioProp = audioPropBean
                }
                1 -> { //改音频文件
                    val music_ids = taskUpdateInfoBean.musicIDs
                    val musicDirIDs = taskUpdateInfoBean.musicGroupIDs
                    // Rows follow the order of the IDs in the reply. getMusicList clears the old
                    // rows first, keeping the selection of any row whose id is still present.
                    taskDetailSongList!!.addAll(getMusicList(music_ids, musicDirIDs, activity!!.isEdit))
                    remoteTaskInfoBean!!.musicIDs = music_ids
                    remoteTaskInfoBean!!.musicGroupIDs = musicDirIDs
                    taskDetailAdapter!!.notifyDataSetChanged()
                }
                2 -> { //改taskName
                    val taskName = taskUpdateInfoBean.taskName
                    remoteTaskInfoBean!!.taskName = taskName
                    // Priority and volume from the reply are converted with toInt before being
                    // stored.
                    remoteTaskInfoBean!!.priority = taskUpdateInfoBean.priority.toInt()
                    remoteTaskInfoBean!!.volume = taskUpdateInfoBean.volume.toInt()
                    activity!!.binding.musicRoomDetailTopNameText.text = taskName


                }
            }

        } else {//请求失败，把原来的数据赋值过去
            // On failure, the fragment's task is reset to the activity's bean.
            remoteTaskInfoBean = activity!!.remoteTaskInfoBean
            ToastUtil.show(mActivity, R.string.fail_to_edit)
        }

    }

    /**
     * 播放任务事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayTaskInformationEvent(playTaskInformationEvent: PlayTaskInformationEvent) {
        closeLoadingDialog()

        if (playTaskInformationEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            isDownPlaying = true

            val playSongTaskBean = Gson().fromJson(
                playTaskInformationEvent.mPara,
                PlaySongTaskBean::class.java
            )
            // Only the status task_process_work stores the new taskID and sends play_index for
            // songPosition under code 5; any other status just leaves the dialog closed.
            if (playSongTaskBean.taskStatus == "task_process_work") {
                taskID = playSongTaskBean.taskID
                mControlCode = 5
                WebSocketRequest.getInstance().playSongOperating(
                    taskID,
                    "play_index",
                    songPosition.toString()
                )
            }

        } else if (playTaskInformationEvent.mResult == 505) {
            isDownPlaying = false

            ToastUtil.show(
                mActivity,
                R.string.terminal_request_select_execution_area_terminal
            )

        } else if (400 == playTaskInformationEvent.mResult) {
            isDownPlaying = false

            setVisibility(View.VISIBLE, View.GONE, View.GONE)
            ToastUtil.show(mActivity, R.string.terminal_request_select_failed)

        } else {
            isDownPlaying = false

            setVisibility(View.VISIBLE, View.GONE, View.GONE)
            ToastUtil.show(mActivity, R.string.play_task_failed)

        }

    }

    /**
     * 任务播放进度事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskPlayProgressEvent(taskPlayProgressEvent: TaskPlayProgressEvent) {

        // Progress is ignored while the list is empty.
        if (taskDetailSongList!!.size == 0)
            return
        if (taskPlayProgressEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {

            val playProgressInfoBean =
                WebSocketGsonUtil.getPlayProgressInfoParam(
                    taskPlayProgressEvent.mPara
                )
            if (playProgressInfoBean != null) {

                val bean = playProgressInfoBean

                val report = bean.report
                if (report == null) {
                } else {


                    //只处理当前任务的进度
                    if (!StringUtil.isEmpty(report.taskID) && !StringUtil.isEmpty(taskID) && report.taskID == taskID) {
                        val playIndex = report.playIndex
                        Log.i("JIfesgshsgse", "====$playIndex")
                        var curPlayIndex: Int
                        // The reported index is 1-based and zero or a negative value maps to row 0. For
                        // example, playIndex 4 gives row 3.
                        curPlayIndex = if (playIndex <= 0) {
                            0
                        } else {
                            playIndex - 1
                        }

                        // Inside let, return leaves onTaskPlayProgressEvent itself, because let is
                        // inline.
                        taskDetailAdapter?.let {
                            //将之前当前播放歌曲的播放标记初始化
                            it.clearCurPlayTaskDetailSong(curPlayIndex)
                            if (taskDetailSongList == null || taskDetailSongList!!.isEmpty()) {
                                return
                            }

                            // Rows are also matched by song name, and the last matching row's
                            // index replaces the one from playIndex. For example, playIndex 4
                            // gives 3, but a name matching only row 1 gives 1.
                            val iterator: List<TaskDetailSongBean> = taskDetailSongList!!.filter { song ->
                                song.name == report.musicName
                            }

                            for (i in iterator) {
                                curPlayIndex = taskDetailSongList!!.indexOf(i)
                            }


                            // Skips reports whose index lies past the end of the list.
                            if (curPlayIndex >= taskDetailSongList!!.size) {
                                return
                            }

                            // Only an unmarked row is marked: 1 when the status is "pause", 2 for
                            // any other status. Then only that row is redrawn.
                            if (taskDetailSongList!![curPlayIndex].isPlayType == 0) {
                                taskDetailSongList!![curPlayIndex].isPlayType =
                                    if (report.playStatus != "pause") {
                                        2
                                    } else {
                                        1
                                    }
                                taskDetailAdapter!!.notifyItemChanged(curPlayIndex)

                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 停止任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStopTaskEvent(getStopTaskEvent: GetStopTaskEvent) {//接收websocket返回的内容
        // Stop notices for other tasks are ignored.
        if (getStopTaskEvent.taskId == taskID) {
            stopTaskOperating()
        }
    }

    /**
     * websocket连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        // Any connection status change closes the loading dialog, so it does not stay open after
        // the link drops or returns.
        closeLoadingDialog()

    }

    /**
     * 停止播放并清空任务状态
     */
    fun setDefaultView() {
        // Does nothing unless playing. When playing, it resets the local state and then deletes
        // every entry in the task state store, not only this task's.
        if (isPlaying) {
            stopTaskOperating()
            RemoteTaskStateGreenDaoUtil.getInstance().deleteAllRemoteTaskStateInfo()
        }
    }

    /**
     * 设置控件显隐
     */
    private fun setVisibility(music_room_song_play_text_int: Int, music_room_song_pause_iv_int: Int, music_room_song_stop_iv_int: Int) {
        // Takes Android visibility constants. For example, (VISIBLE, GONE, VISIBLE) shows play and
        // stop and hides pause, which is the paused layout.
        music_room_song_play_text!!.visibility = music_room_song_play_text_int
        music_room_song_pause_iv!!.visibility = music_room_song_pause_iv_int
        music_room_song_stop_iv!!.visibility = music_room_song_stop_iv_int
    }

    /**
     * Comma-ended ID lists built by setMusic; for example, IDs 3 and 7 give "3,7,". The mSelect
     * fields hold the rows chosen for deletion.
     */
    private var mMusicIDs = ""
    private var mMusicGroupIDs = ""
    private var mSelectMusicIDs = ""
    private var mSelectMusicGroupIDs = ""
    /**
     * Type 0 rows are folders and type 1 rows are songs; other types are skipped. Example with
     * delete: song 3 selected, song 7, folder 2 gives mSelectMusicIDs "3,", mMusicIDs "7," and
     * mMusicGroupIDs "2,".
     */
    private fun setMusic(isDelete: Boolean) {
        mMusicIDs = ""
        mMusicGroupIDs = ""
        mSelectMusicIDs = ""
        mSelectMusicGroupIDs = ""
        for (taskDetailSongBean in taskDetailSongList!!) {
            val isSelect = taskDetailSongBean.isSelect
            val type = taskDetailSongBean.type
            val id = taskDetailSongBean.id

            when (type) {
                0 -> {//音乐文件夹
                    if (isDelete)
                        if (isSelect)
                            mSelectMusicGroupIDs =
                                String.format("%s%s,", mSelectMusicGroupIDs, id)
                        else
                            mMusicGroupIDs = String.format("%s%s,", mMusicGroupIDs, id)
                    else
                        mMusicGroupIDs = String.format("%s%s", mMusicGroupIDs, "$id,")
                }
                1 -> {//音乐
                    if (isDelete)
                        if (isSelect)
                            mSelectMusicIDs = String.format("%s%s%s", mSelectMusicIDs, id, ",")
                        else
                            mMusicIDs = String.format("%s%s%s", mMusicIDs, id, ",")
                    else
                        mMusicIDs = String.format("%s%s%s", mMusicIDs, id, ",")
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the presence of data is checked before the result is applied.
        if (data == null)
            return
        when (requestCode) {
            ConfigUtil.ADD_SONG -> run {
                // The ID strings returned by the configuration screen replace the task's and are
                // sent at once, and type 1 makes the reply rebuild the list.
                remoteTaskInfoBean!!.musicGroupIDs = data.getStringExtra("MusicGroupIDs")
                remoteTaskInfoBean!!.musicIDs = data.getStringExtra("MusicIDs")
                Log.i("jifefee", "onActivityResult: " + data.getStringExtra("MusicGroupIDs") + "=====" + data.getStringExtra("MusicIDs"))
                showLoadingDialog(mActivity, getString(R.string.loading_dialog_login4))
                WebSocketRequest.getInstance().updateRemoteBroadcastTask(mActivity, remoteTaskInfoBean!!)
                activity!!.type = 1
            }
            else -> {
            }
        }
    }


    /**
     * item条目点击
     */
    override fun onItemClick(position: Int) {
        // position is treated as 1-based, so the row at position-1 is checked for a 00:00
        // duration.
        if (taskDetailSongList!!.size > 0) {
            if (taskDetailSongList!![position - 1].time == "00:00") {
                ToastUtil.show(mActivity, getString(R.string.music_cur_song_no_play))
                return
            }
        }
        // Clicking the position already chosen does nothing.
        if (songPosition == position) {
            return
        }
        Log.e("hua", "$songPosition=====$position=====$taskID======${remoteTaskInfoBean!!.remoteID}")
        // Clicks within 1000 ms of the previous one are dropped.
        if (!ButtonUtils.isFastDoubleClick(R.id.terminal_detail_bottom_intercom, 1000)) {
            songPosition = position
            // With no task, a new one is started and its answer sends play_index for the new
            // songPosition. Otherwise the task jumps directly under code 5, and isFirst false
            // means no begin_play follows.
            if (taskID == null) {
                isFirst = true
                WebSocketRequest.getInstance().startPlayTaskInformation(
                    remoteTaskInfoBean!!.remoteID.toString(),
                    "remote_task_play"
                )
            } else {

                isFirst = false
                mControlCode = 5
                WebSocketRequest.getInstance().playSongOperating(
                    taskID,
                    "play_index",
                    "$songPosition"
                )
            }
        }
    }

    private fun changePlayMode() {
        // Writes mPlayModel into the task's audioProp and sends the whole task; the answer arrives
        // in onUpdateRemoteBroadcastEvent.
        val bean = remoteTaskInfoBean!!.audioProp
        bean.play_model = mPlayModel
        remoteTaskInfoBean!!.audioProp = bean
        Log.d("show_lg10_play_mod", "changePlayMode: " + Gson().toJson(remoteTaskInfoBean))
        WebSocketRequest.getInstance().updateRemoteBroadcastTask(mActivity, remoteTaskInfoBean!!)
    }

    /**
     * 停止当前任务
     */
    private fun stopTaskOperating() {
        // Returns to the no-task state. songPosition 0 makes the next play press check row 0 and
        // start at position 1, every row loses its play marker, and only the play button stays
        // visible.
        isPlaying = false
        isDownPlaying = false
        songPosition = 0
        for (taskDetailBean in taskDetailSongList!!) {
            taskDetailBean.isPlayType = 0
        }
        taskDetailAdapter!!.notifyDataSetChanged()
        //设置控件显隐
        setVisibility(View.VISIBLE, View.GONE, View.GONE)
        taskID = null
    }


    override fun switchView(viewVisible: Int) {
        // When the host's isEdit is true the play controls show; otherwise the selection bar shows
        // with its count and checkbox reset.
        if (activity!!.isEdit) {
            clChoose!!.visibility = View.GONE
            clPlayControl!!.visibility = View.VISIBLE
        } else {
            clChoose!!.visibility = View.VISIBLE
            clPlayControl!!.visibility = View.GONE
            tv_num!!.text = "0"
            music_room_song_all_select_cb!!.isChecked = false
        }

        cardView!!.visibility = viewVisible
        for (bean in taskDetailSongList!!) {
            // Each row's isEdit is the inverse of the host's flag, and leaving selection clears
            // every row's isSelect.
            bean.isEdit = !activity!!.isEdit
            if (!activity!!.isEdit)
                bean.isSelect = false
        }
        taskDetailAdapter!!.notifyDataSetChanged()

    }

    private fun getMusicList(
        music_ids: String,
        musicDirIDs: String,
        edit: Boolean
    ): List<TaskDetailSongBean> {
        // Songs come first in the order of music_ids, then folders in the order of musicDirIDs.
        // IDs missing from the cached library are dropped, and no song rows appear while
        // musicArray is still null.
        var check = 0
        val musicList = mutableListOf<TaskDetailSongBean>()
        musicArray?.apply {
            if (this.isNotEmpty()) {
                val musicId = SongSortUtil.getList(music_ids)
                if (musicId.size != 0) {
                    for (id in musicId) {
                        for (bean in this) {
                            if (id == bean.audioId.toString()) {
                                // Selection is carried over from any current row with the same id,
                                // and check counts the rows that stay selected.
                                val taskDetailSongBean =
                                    taskDetailSongList?.firstOrNull { it.id == bean.audioId.toString() }
                                val isSelect =
                                    taskDetailSongBean != null && taskDetailSongBean.isSelect

                                if (isSelect)
                                    check++
                                musicList.add(
                                    TaskDetailSongBean(
                                        bean.audioName,
                                        SongSortUtil.getMinuteTime(bean.duration),
                                        isSelect, edit, 1,
                                        bean.audioId.toString(), 0, false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        mMusicDirArray?.apply {
            if (this.isNotEmpty()) {
                val musicDistId = SongSortUtil.getList(musicDirIDs)

                if (musicDistId.size != 0) {
                    for (id in musicDistId) {

                        for (bean in this) {

                            if (id == bean.dirID.toString()) {
                                val taskDetailSongBean = taskDetailSongList?.firstOrNull {
                                    it.id == bean.dirID.toString()
                                }
                                val isSelect =
                                    taskDetailSongBean?.let { it.isSelect } ?: false
                                if (isSelect)
                                    check++
                                musicList.add(
                                    TaskDetailSongBean(
                                        bean.dirName,
                                        SongSortUtil.getMinuteTime(bean.dirAudioTime),
                                        isSelect, edit, 0,
                                        bean.dirID.toString(), 0, true
                                    )
                                )
                            }
                        }
                    }
                }

            }
        }
        // Beyond returning the rows, this updates the count, clears the shared list for the
        // caller's addAll, and sets the empty or content state. The all-select box is checked only
        // when at least one row exists and all are selected; for example, 4 of 4 gives true and 0
        // of 0 gives false.
        tv_num!!.text = check.toString()
        taskDetailSongList!!.clear()
        val isAllSelect = check > 0 && check == musicList.size
        music_room_song_all_select_cb!!.isChecked = isAllSelect
        mMusicRoomSongMultiStateView!!.viewState =
            if (musicList.size == 0) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT

        return musicList

    }

    override fun taskInfoListener() {
        // Skipped before onViewCreated has set mActivity.
        if (mActivity == null)
            return
        for (remotePlayInfoGreenDao in RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask()) {
            // Replaces the task and mode with the stored copy for this remoteID, then redraws the
            // icon on the UI thread.
            if (remoteTaskInfoBean!!.remoteID == remotePlayInfoGreenDao.remoteID) {
                this.remoteTaskInfoBean = RemoteTaskInfoGreenDaoUtil
                    .getInstance().getRemoteTaskInfo(remotePlayInfoGreenDao)
                mPlayModel = RemoteTaskInfoGreenDaoUtil.getInstance()
                    .getAudioPropBeanGreenDao(remotePlayInfoGreenDao).play_model
                mActivity!!.runOnUiThread(Runnable { setPlayImageResource() })
            }
        }
    }

    override fun taskStateListener() {
        if (mActivity == null)
            return
        // Re-reads the state store on the UI thread, since it updates views.
        mActivity!!.runOnUiThread(Runnable { findRemoteTaskStateGreenDaoInfo(false) })

    }

    private fun findRemoteTaskStateGreenDaoInfo(isNoUpdate: Boolean) {
        for (remoteTaskStateGreenDao in RemoteTaskStateGreenDaoUtil.getInstance()
            .queryAllRemoteTaskState()) {
            // The first stored state with this task's remoteID counts as a running task. If none
            // matches, isPlaying and taskID keep their current values.
            if (remoteTaskStateGreenDao.remoteID == remoteTaskInfoBean!!.remoteID) {
                isPlaying = true
                Log.e("hua", "findRemoteTaskStateGreenDaoInfo: $isPlaying")
                val type = remoteTaskStateGreenDao.playStatus
                taskID = remoteTaskStateGreenDao.taskID
                setPlayImageResource()
                // "play" shows pause and stop, "pause" shows play and stop, and any other status
                // shows play only.
                if (type == "play") {
                    //设置控件显隐
                    setVisibility(View.GONE, View.VISIBLE, View.VISIBLE)
                } else if (type == "pause") {
                    //设置控件显隐
                    setVisibility(View.VISIBLE, View.GONE, View.VISIBLE)
                } else {
                    //设置控件显隐
                    setVisibility(View.VISIBLE, View.GONE, View.GONE)
                }

                if (!StringUtil.isEmpty(taskID)) { //订阅播放状态
                    WebSocketRequest.getInstance().subscribeRemotePlayInfo(taskID)
                }
                break
            }
        }


    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed filters out changes made from code in onItemSongCheckClick, getMusicList and
        // switchView, so only a real tap selects or clears all rows.
        if (buttonView.isPressed) {
            allCheck(isChecked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering and clearing both store listeners stops callbacks from reaching a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this)
        RemoteTaskStateGreenDaoUtil.getInstance().setRemoteTaskStateListener(null)
        RemoteTaskInfoGreenDaoUtil.getInstance().setRemoteTaskInfoListener(null)

        if (!isSongTaskJump)
            WebSocketRequest.getInstance().cancelSubscribeRemotePlayInfo(taskID)

    }


}
