/*
 * Shows the remote play tasks as a filterable list and lets the user stop the selected task or
 * change its volume. loadLocalConformityData builds the list on a background executor and hands it
 * to setDataToAdapter on the UI thread. It merges the stored task rows, their play-state rows and
 * the entries of MainActivity.mMap, orders them by MainActivity.taskIdSortList and tags each with
 * its task type. switchTask copies the selected row into mRemoteTaskInfoGreenDao, and the stop
 * controls, the volume seek bar and the back button send WebSocket requests for that row's taskID.
 * EventBus events and the three DAO listeners registered in initView each trigger a fresh load, so
 * the list follows database changes made elsewhere.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.activity.MainActivity
import com.branevia.ipnewprotocol.adapter.broadcast.SongTaskAdapter
import com.branevia.ipnewprotocol.application.IPBroadcastApplication
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDao
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.databinding.ActivityPlayTaskControlBinding
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.GetMusicRoomDetailInfoEvent
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent
import com.branevia.ipnewprotocol.event.SetTaskVolumeEvent
import com.branevia.ipnewprotocol.event.UpdateTaskListEvent
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskStateGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskTypeGreenDaoUtil
import com.branevia.ipnewprotocol.interfaces.IOnTaskTypeListener
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil
import com.branevia.ipnewprotocol.utils.RecycleViewSpacesBottomUtil
import com.branevia.ipnewprotocol.utils.ScreenUtil
import com.branevia.ipnewprotocol.utils.SeekBarUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import com.branevia.ipnewprotocol.widget.TaskTypeSelectDialog
import com.kennyc.view.MultiStateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ren.solid.skinloader.config.SkinConfig
import com.branevia.allskinpackage.R as SkinR

/**
 * 播放任务控制页面
 */
class PlayTaskControlActivity : BaseActivity(), SongTaskAdapter.IOnItemTaskClick, View.OnClickListener,
    SeekBarUtil.ISeekBarListener, RemoteTaskStateGreenDaoUtil.RemoteTaskStateListener,
    RemoteTaskInfoGreenDaoUtil.RemoteTaskInfoListener, RemoteTaskTypeGreenDaoUtil.RemoteTaskTypeListener,IOnTaskTypeListener {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so
     * nothing may read it before onCreate has run.
     */
    private lateinit var binding: ActivityPlayTaskControlBinding

    /**当前选中的Item的位置*/
    private var remoteTaskInfoPosition = 0
    /**
     * The row shown in the volume panel, assigned only by switchTask; it remains null until
     * switchTask has seen a non-empty list and keeps its last value when the list later becomes
     * empty.
     */
    private var mRemoteTaskInfoGreenDao : RemoteTaskInfoGreenDao? = null

    /**
     * Created on the first setDataToAdapter call and reused afterwards; later loads only replace
     * its data.
     */
    private var mSongTaskAdapter : SongTaskAdapter? = null
    /**
     * Created on the first tap of the type button and reused on later taps.
     */
    private var mTaskTypeDialog : TaskTypeSelectDialog? = null

    /** 播放模式 */
    private var playModel:String = ""

    /**
     * Full merged list from the most recent load, assigned on the executor thread; the type filter
     * and item clicks read it.
     */
    private lateinit var remoteTaskInfoList : List<RemoteTaskInfoGreenDao>
    /**
     * Holds the rows of remoteTaskInfoList whose iTaskType equals currentFilterTypeId. A reload
     * and a filter choice both clear and refill it, and it is the list the adapter shows whenever
     * the filter is not 0.
     */
    private val remoteTaskSelectList : MutableList<RemoteTaskInfoGreenDao> = ArrayList()
    /**
     * 0 means all types; any other value is compared with iTaskType and also picks the label
     * ConfigUtil.TASK_TYPES[typeId - 1], so type 3 shows TASK_TYPES[2].
     */
    private var currentFilterTypeId : Int = 0

    /**
     * The binding must be inflated before initView and initData, which both read its views;
     * initData ends by starting the first background load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayTaskControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Sets up the title bar and wires the click, seek bar and DAO listeners. It also runs again on
     * each GetMusicRoomDetailInfoEvent, so every step here must tolerate being repeated.
     */
    private fun initView() {
        //标题栏
        binding.layoutTitle.commonTopBarBackImage.text = ""

        val drawable= getDrawable(SkinR.mipmap.icon_task_back)
        // Compound drawables are drawn at their bounds, so the intrinsic size is applied before
        // setCompoundDrawables; without bounds the icon would not appear.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.layoutTitle.commonTopBarBackImage.setCompoundDrawables(drawable,null,null,null)

        binding.layoutTitle.commonTopBarView01TitleText.setText(R.string.meeting_status)
        binding.layoutTitle.commonTopBarView01TitleText.setTextColor(getColor(R.color.common_black))
        binding.layoutTitle.commonTopBarVew01AllView.setBackgroundColor(getColor(R.color.white))
        setStatusBarTextColor(true)
        val volumeDrawable = getDrawable(SkinR.mipmap.icon_volume_blue)
        volumeDrawable?.setBounds(0,0,volumeDrawable.intrinsicWidth,volumeDrawable.intrinsicHeight)
        binding.layoutTitle.commonTopBarVew01SureText.setCompoundDrawables(volumeDrawable,null,null,null)
        // The volume button is shown here, but setMusicIcon decides later whether it is enabled.
        binding.layoutTitle.commonTopBarVew01SureText.visibility = View.VISIBLE
        //点击事件
        binding.tvStopTask.setOnClickListener(this)
        binding.layoutTitle.commonTopBarBackImage.setOnClickListener(this)
        binding.layoutTitle.commonTopBarVew01SureText.setOnClickListener(this)
        binding.rlStopTask.setOnClickListener(this)
        binding.volumeLayout.setOnClickListener(this)
        binding.mSongTaskCl.setOnClickListener(this)
        // All these views share onClick(View), which tells them apart by id; volumeLayout is
        // included so that tapping the open panel closes it.
        binding.clChangeVolume.setOnClickListener(this)
        //音量条监听
        SeekBarUtil.getInstance().setIOnSeekBarChangeListener(binding.mVolumeSeekBar, this)

        // onDestroy passes null to these same three setters.
        RemoteTaskStateGreenDaoUtil.getInstance().setRemoteTaskStateListener(this)
        RemoteTaskInfoGreenDaoUtil.getInstance().setRemoteTaskInfoListener(this)
        RemoteTaskTypeGreenDaoUtil.getInstance().setRemoteTaskStateListener(this)
    }

    /**
     * Registers this activity with ActivityCollectorUtil under its simple class name, prepares the
     * seek bar and the vertical list, then starts the first load.
     */
    private fun initData() {
        ActivityCollectorUtil.getInstance().addActivity(javaClass.simpleName, this)

        //音量条设置初始位置
        UiUtil.setSeekBarDrawable(this, binding.mVolumeSeekBar)

        // 50 is only a starting position; switchTask overwrites it with the selected task's volume
        // once a non-empty list arrives.
        binding.mVolumeSeekBar.progress = 50

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.mSongTaskRv.layoutManager = layoutManager
        // Each row gets a 2 dp bottom gap, converted to pixels for the screen density.
        binding.mSongTaskRv.addItemDecoration(RecycleViewSpacesBottomUtil(ScreenUtil.dipToPx(this, 2)))
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        binding.mSongTaskRv.isNestedScrollingEnabled = false

        loadLocalConformityData()
    }

    /**
     * Runs entirely on the executor: it builds the list from stored tasks, then from mMap-only
     * tasks, reorders it, tags the types and filters it. Only the final adapter update is posted
     * to the UI thread. Every listener and event calls it, so several loads can be queued on the
     * executor.
     */
    private fun loadLocalConformityData(){
        val executorService = ExecutorServiceUtil.getPlayTaskControlExecutorService()

        executorService.execute(Runnable {
            RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState()

            val remoteTaskInfoGreenDaoList = RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask()

            // Type rows, matched to the tasks by taskID further down to fill iTaskType.
            val remoteTaskStatusInfoList = RemoteTaskTypeGreenDaoUtil.getInstance().queryAllRemoteTaskStatusInfo()
            val currentRemoteTaskStateList : MutableList<RemoteTaskInfoGreenDao> = ArrayList()
            currentRemoteTaskStateList.clear()
            if (remoteTaskInfoGreenDaoList != null) {
                // A stored task is listed only when a state row exists for its remoteID; a task
                // whose taskType is anything other than mp3, other or text is left out even when
                // it has state.
                for (i in 0 until remoteTaskInfoGreenDaoList.size) {
                    val remoteTaskInfo = remoteTaskInfoGreenDaoList[i]
                    val remoteId = remoteTaskInfo.remoteID
                    // A new object is created for every row but is used only by the other and text
                    // branches.
                    val remoteTaskInfoGreenDao = RemoteTaskInfoGreenDao()
                    val remotePlayStatus = RemoteTaskStateGreenDaoUtil.getInstance().queryRemotePlayStatusByRemoteId(remoteId)
                    if(remotePlayStatus != null){
                        // The mp3 entry is the queried row itself, with taskID, playStatus and
                        // volume copied from the state row. The other and text branches build a
                        // fresh object whose status and volume come from the state row.
                        if(remoteTaskInfo?.taskType == "mp3"){
                            val musicIds : String? = remoteTaskInfo?.musicIDs
                            var songNum = 0
                            // split gives one more piece than there are commas, so songNum equals
                            // the comma count; for example "4,7,9," splits into four pieces and
                            // gives 3, while a null musicIDs gives 0.
                            songNum = if(musicIds != null){
                                val split = musicIds.split(",")
                                split.size -1
                            }else{
                                0
                            }
                            remoteTaskInfo.songNum = songNum

                            remoteTaskInfo.taskID = remotePlayStatus.taskID
                            remoteTaskInfo.playStatus = remotePlayStatus.playStatus
                            remoteTaskInfo.volume = remotePlayStatus.volume
                            currentRemoteTaskStateList.add(remoteTaskInfo)
                        }else if(remoteTaskInfo.taskType == "other"){
                            remoteTaskInfoGreenDao.taskID = remotePlayStatus.taskID
                            remoteTaskInfoGreenDao.playStatus = remotePlayStatus.playStatus
                            remoteTaskInfoGreenDao.volume = remotePlayStatus.volume
                            remoteTaskInfoGreenDao.taskType = "other"
                            remoteTaskInfoGreenDao.taskName = remoteTaskInfo.taskName
                            currentRemoteTaskStateList.add(remoteTaskInfoGreenDao)
                        }else if(remoteTaskInfo.taskType == "text"){
                            remoteTaskInfoGreenDao.taskID = remotePlayStatus.taskID
                            remoteTaskInfoGreenDao.playStatus = remotePlayStatus.playStatus
                            remoteTaskInfoGreenDao.taskType = "text"
                            remoteTaskInfoGreenDao.volume = remotePlayStatus.volume
                            remoteTaskInfoGreenDao.taskName = remoteTaskInfo.taskName
                            currentRemoteTaskStateList.add(remoteTaskInfoGreenDao)
                        }
                    }
                }
            }
            //把 MainActivity.mMap 中尚未在列表里的任务加入列表
            val keySet = MainActivity.mMap.keys
            // Each mMap key is a taskID. When a state row exists, a placeholder is added only if
            // no stored task has that state row's remoteID. When no state row exists, a
            // placeholder is added only if a type row exists for the key. Placeholders get the
            // key, the mMap name and type mp3, and nothing else is set on them.
            for (key in keySet) {
                val remotePlayStatus = RemoteTaskStateGreenDaoUtil.getInstance().queryRemotePlayStatusByTaskId(key)
                if(remotePlayStatus != null){
                    val remoteId = remotePlayStatus!!.remoteID
                    val remoteTaskInfoGreenDao = RemoteTaskInfoGreenDaoUtil.getInstance().queryRemoteTaskInfoGreenDaoByRemoteId(remoteId)
                    if(remoteTaskInfoGreenDao == null){
                        val taskIdTaskInfoGreenDao = RemoteTaskInfoGreenDao()
                        taskIdTaskInfoGreenDao.taskID = key
                        taskIdTaskInfoGreenDao.taskName = MainActivity.mMap[key]?.taskName
                        taskIdTaskInfoGreenDao.taskType = "mp3"
                        currentRemoteTaskStateList.add(taskIdTaskInfoGreenDao)
                    }
                }else{
                    val remoteTaskInfoGreenDao = RemoteTaskTypeGreenDaoUtil.getInstance().queryTaskByTaskID(key)
                    if(remoteTaskInfoGreenDao != null){
                        val taskIdTaskInfoGreenDao = RemoteTaskInfoGreenDao()
                        taskIdTaskInfoGreenDao.taskID = key
                        taskIdTaskInfoGreenDao.taskName = MainActivity.mMap[key]?.taskName
                        taskIdTaskInfoGreenDao.taskType = "mp3"
                        currentRemoteTaskStateList.add(taskIdTaskInfoGreenDao)
                    }
                }
            }

            var taskIdSortList = MainActivity.taskIdSortList
            // Reordering happens only when the sort list has entries. The copy is scanned once per
            // sort ID, so a task whose taskID is missing from the sort list is left out, and a
            // sort ID listed twice adds its task twice. Sort list [7, 3] with tasks 3, 5, 7 gives
            // 7, 3.
            if (taskIdSortList.isNotEmpty()) {
                //按 taskIdSortList 的顺序重新排列
                val size = taskIdSortList.size
                val taskIdSortList2 = taskIdSortList
                Log.d("show_huihua_list", "loadLocalConformityData: $size ||  $taskIdSortList2 ")
                val taskInfo2: MutableList<RemoteTaskInfoGreenDao> = ArrayList()
                taskInfo2.addAll(currentRemoteTaskStateList)
                currentRemoteTaskStateList.clear()
                for (s in taskIdSortList) {
                    for (greenDao in taskInfo2) {
                        if (s == greenDao.taskID) {
                            currentRemoteTaskStateList.add(greenDao)
                        }
                    }
                }
            }

            //设置全局变量
            remoteTaskInfoList = currentRemoteTaskStateList

            // Each task takes iTaskType from the first type row with the same taskID, and a task
            // with no match keeps its previous iTaskType. The objects are the ones
            // remoteTaskInfoList already holds, so the tags show through that field.
            for(bean in currentRemoteTaskStateList){
                for(stateBean in remoteTaskStatusInfoList){
                    if(bean.taskID == stateBean.taskID){
                        bean.iTaskType = stateBean.taskType
                        break
                    }
                }
            }

            // With a non-zero filter, the selection resets to the first matching row. With filter
            // 0, the previous remoteTaskInfoPosition is kept, and switchTask falls back to 0 if
            // that index is now out of range.
            var currentData: List<RemoteTaskInfoGreenDao> = if (currentFilterTypeId == 0) remoteTaskInfoList else {
                remoteTaskSelectList.clear()
                remoteTaskInfoPosition = 0
                for (remoteTaskInfoBean in remoteTaskInfoList) {
                    if (remoteTaskInfoBean.iTaskType == currentFilterTypeId) remoteTaskSelectList.add(remoteTaskInfoBean)
                }
                remoteTaskSelectList
            }

            // Views may be changed only on the main thread, so the adapter update is posted there.
            runOnUiThread {
                setDataToAdapter(currentData)
            }
        })
    }

    /**
     * Called on the main thread by both the load and the type filter. The adapter is set on the
     * RecyclerView each time. switchTask runs before setCurSelectRemotePlayInfoItem because it may
     * reset remoteTaskInfoPosition to 0, so the highlight uses the corrected index.
     */
    private fun setDataToAdapter(remoteTaskInfoList : List<RemoteTaskInfoGreenDao>){

        // 设置播放任务是否为空
        setMusicIcon(remoteTaskInfoList)

        if(mSongTaskAdapter == null){
            mSongTaskAdapter = SongTaskAdapter(this)
            mSongTaskAdapter!!.setOnItemTaskClick(this)
        }
        mSongTaskAdapter!!.setData(remoteTaskInfoList)
        binding.mSongTaskRv.adapter = mSongTaskAdapter
        //设置当前选中
        switchTask(remoteTaskInfoList,remoteTaskInfoPosition)
        mSongTaskAdapter!!.setCurSelectRemotePlayInfoItem(remoteTaskInfoPosition)
    }

    /**
     * With tasks, the title volume button is enabled and shows the blue icon. With an empty list,
     * it is disabled and shows the gray icon, so the volume panel cannot be toggled open.
     */
    private fun setMusicIcon(remoteTaskInfoList : List<RemoteTaskInfoGreenDao>){
        if(remoteTaskInfoList.isNotEmpty()){//不为空
            binding.layoutTitle.commonTopBarVew01SureText.isEnabled = true
            val drawable = getDrawable(SkinR.mipmap.icon_volume_blue)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.layoutTitle.commonTopBarVew01SureText.setCompoundDrawables(drawable,null,null,null)
        }else{
            binding.layoutTitle.commonTopBarVew01SureText.isEnabled = false
            val grayDrawable = getDrawable(SkinR.mipmap.icon_volume_gray)
            grayDrawable?.setBounds(0, 0, grayDrawable.intrinsicWidth, grayDrawable.intrinsicHeight)
            binding.layoutTitle.commonTopBarVew01SureText.setCompoundDrawables(grayDrawable,null,null,null)
        }
    }

    /**
     * Shows the selected row's volume as text, icon and seek bar position. An index past the end
     * falls back to row 0: position 4 in a 3-row list selects row 0 and stores 0 in
     * remoteTaskInfoPosition. An empty list shows the empty state and hides the stop control.
     */
    private fun switchTask(remoteTaskInfoList : List<RemoteTaskInfoGreenDao>,curRemoteTaskInfoPosition : Int){
        if(remoteTaskInfoList.size > 0){
            binding.mPlayTaskMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            binding.rlStopTask.visibility = View.VISIBLE

            if(curRemoteTaskInfoPosition >= remoteTaskInfoList.size){
                remoteTaskInfoPosition = 0
                mRemoteTaskInfoGreenDao = remoteTaskInfoList[remoteTaskInfoPosition]
            }else{
                mRemoteTaskInfoGreenDao = remoteTaskInfoList[curRemoteTaskInfoPosition]
            }

            binding.mVolumeTv.text = mRemoteTaskInfoGreenDao?.volume.toString()
            // Volume 0 shows the muted icon and any other value the speaker icon, the same rule
            // onISeekBarResult uses.
            if(mRemoteTaskInfoGreenDao?.volume == 0){
                binding.mVolumeIv.setImageResource(R.drawable.ic_volume_off)
            }else{
                binding.mVolumeIv.setImageResource(R.drawable.ic_volume_up)
            }
            binding.mVolumeSeekBar.progress = mRemoteTaskInfoGreenDao!!.volume


        }else{
            binding.mPlayTaskMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            binding.rlStopTask.visibility = View.GONE
        }
    }

    /**
     * Back closes an open volume panel first and only otherwise leaves the page. The title volume
     * button toggles the panel and the type button opens the filter dialog. Both stop controls
     * show a loading dialog and send stopTask, whose answer arrives as RequestStopTaskEvent.
     */
    override fun onClick(view: View) {
        val id = view.id
        if(id == R.id.common_top_bar_back_image){//返回
            if(binding.volumeLayout.visibility == View.VISIBLE){
                binding.volumeLayout.visibility = View.GONE
            }else{
                // The unsubscribe is sent for the task selected when leaving; with no selection
                // the taskID passed is null.
                WebSocketRequest.getInstance().cancelSubscribeRemotePlayInfo(mRemoteTaskInfoGreenDao?.taskID)
                finish()
            }
        }else if(id == R.id.common_top_bar_vew01_sure_text){
            if(binding.volumeLayout.visibility == View.GONE){
                binding.volumeLayout.visibility = View.VISIBLE
            }else{
                binding.volumeLayout.visibility = View.GONE
            }
        }else if(id == R.id.mSongTaskCl){
            if (mTaskTypeDialog == null) {
                mTaskTypeDialog = TaskTypeSelectDialog(this, this)
                // The selected position is set to -1 only when the dialog is first created, so a
                // reopened dialog keeps whatever state it reached.
                mTaskTypeDialog!!.setCurrentSelectedPosition(-1)
            }
            mTaskTypeDialog!!.showAtLocation(
                window.decorView,
                Gravity.CENTER,
                0,
                0
            )
        }else if(id == R.id.rlStopTask || id == R.id.tvStopTask){
            // This dialog is closed by onRequestStopTaskEvent or by any ConnectionStatusEvent.
            showLoadingDialog(this, getString(R.string.loading_dialog_login2))

            WebSocketRequest.getInstance().stopTask(mRemoteTaskInfoGreenDao?.taskID)
        }else if(id == R.id.volume_layout){
            if(binding.volumeLayout.visibility == View.VISIBLE){
                binding.volumeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Passing 0, 0 removes the window transition when the page closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Clears the three listeners registered in initView by passing null to the same setters.
     */
    override fun onDestroy() {
        super.onDestroy()
        RemoteTaskStateGreenDaoUtil.getInstance().setRemoteTaskStateListener(null)
        RemoteTaskInfoGreenDaoUtil.getInstance().setRemoteTaskInfoListener(null)
        RemoteTaskTypeGreenDaoUtil.getInstance().setRemoteTaskStateListener(null)
    }

    /**
     * 普通模式下按需提示列表播放模式
     */
    private fun setPlayImageResource(isCheckChangeBtn: Boolean) {
        // Only normal_mode has any effect; for other modes this method does nothing.
        if (playModel == "normal_mode") {
            val currentSkinPath = SkinConfig.getCustomSkinPath(IPBroadcastApplication.getContext())
            when (currentSkinPath.substring(currentSkinPath.lastIndexOf("/") + 1)) {
                "cn_feng_skin_default","skin_red_release.skin","skin_orange_release.skin" ,
                "skin_green_release.skin","skin_blue_release.skin" ,"skin_purple_release.skin" ->{}
                else -> {}
            }
            // The toast appears only when isCheckChangeBtn is true; onGetMusicRoomDetailInfoEvent
            // passes false.
            if(isCheckChangeBtn) ToastUtil.show(this,getString(R.string.music_playing_list_mode))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMusicRoomDetailInfoEvent(getMusicRoomDetailInfoEvent: GetMusicRoomDetailInfoEvent) {
        // initView registers the listeners again and resets the title bar. The reload then runs on
        // the executor, so the two lines after it still see the selection from the previous load.
        this.initView()
        loadLocalConformityData()
        // The play mode from the server is stored on the selected task, and is also kept in
        // playModel.
        mRemoteTaskInfoGreenDao?.play_model = getMusicRoomDetailInfoEvent.result.audioProp.play_model
        playModel = getMusicRoomDetailInfoEvent.result.audioProp.play_model
        setPlayImageResource(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateTaskListEvent: UpdateTaskListEvent) {
        // Any task list update rebuilds the list from the database on the executor.
        loadLocalConformityData()
    }

    private fun changePlayMode(){
        mRemoteTaskInfoGreenDao?.play_model = playModel
        val bean = RemoteTaskInfoGreenDaoUtil.getInstance().getRemoteTaskInfo(mRemoteTaskInfoGreenDao)
        WebSocketRequest.getInstance().updateRemoteBroadcastTask(this,bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestStopTaskEvent(requestStopTaskEvent: RequestStopTaskEvent){
        // The stop button's loading dialog is closed before the result is checked, so it closes on
        // success and failure alike. This handler does not reload the list; the list changes when
        // a later event or DAO listener calls loadLocalConformityData.
        closeLoadingDialog()
        if (requestStopTaskEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // Removing the stopped task from MainActivity.mMap once the stop succeeds means later
            // reloads no longer add it as a placeholder entry.
            MainActivity.mMap.remove(WebSocketGsonUtil.getFormKeyObtainJsonStr(requestStopTaskEvent.mPara, "TaskID"))
            Log.i("Jifeesysejnrhbgf","====" + remoteTaskInfoList.size + "====" + remoteTaskInfoPosition)
        } else {

            // On failure mMap is left as it is, so the task keeps appearing in later loads.
            ToastUtil.show(this, R.string.stop_task_failed)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(setTaskVolumeEvent: SetTaskVolumeEvent) {
        // On success, the seek bar position at event time is taken as the confirmed volume and
        // written both to the selected row and to that task's state row.
        if (setTaskVolumeEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            mRemoteTaskInfoGreenDao?.volume = binding.mVolumeSeekBar.progress
            //保存最新音量进数据库
            val remoteTaskStateGreenDao2 = RemoteTaskStateGreenDaoUtil.getInstance().queryRemotePlayStatusByTaskId(mRemoteTaskInfoGreenDao?.taskID)
            if (remoteTaskStateGreenDao2 != null) {
                remoteTaskStateGreenDao2.volume = binding.mVolumeSeekBar.progress
                RemoteTaskStateGreenDaoUtil.getInstance().updateRemoteTaskStateByTaskId(remoteTaskStateGreenDao2)
            }
        }else{
            ToastUtil.show(this, R.string.fail_to_edit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        // Every status closes the loading dialog, and status 1 also switches the list to the empty
        // state.
        closeLoadingDialog()
        if (connectionStatusEvent.mStatus == 1) {
            binding.mPlayTaskMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        }
    }

    /**
     * The three DAO listener callbacks all rebuild the list in the same way.
     */
    override fun taskInfoListener() {
        loadLocalConformityData()
    }

    override fun taskStateListener() {
        loadLocalConformityData()
    }

    override fun taskTypeListener() {
        loadLocalConformityData()
    }

    /**
     * Called by TaskTypeSelectDialog with the chosen type and filters the loaded
     * remoteTaskInfoList without reading the database. Type 0 shows everything and keeps the
     * selection index. Any other type resets the selection to the first matching row and labels
     * the button with TASK_TYPES[typeId - 1], so type 2 uses TASK_TYPES[1].
     */
    override fun onClick(view: View, typeId: Int) {
        currentFilterTypeId = typeId //typeId == 0 代表选了全部类型
        if(typeId == 0){
            setDataToAdapter(remoteTaskInfoList)
            binding.mSongTaskTv.setText(R.string.all_type)
        }else{
            remoteTaskSelectList.clear()
            remoteTaskInfoPosition = 0
            for (bean in remoteTaskInfoList){
                if(bean.iTaskType == typeId){//任务类型
                    remoteTaskSelectList.add(bean)
                }
            }
            setDataToAdapter(remoteTaskSelectList)
            binding.mSongTaskTv.setText(ConfigUtil.TASK_TYPES[typeId - 1])
        }
    }

    /**
     * A tap on the row that is already selected does nothing. Otherwise the index is looked up in
     * the list the adapter shows, which is remoteTaskSelectList while a filter is active; then the
     * highlight moves and the whole adapter redraws.
     */
    override fun onItemTaskClick(position : Int) {
        if(remoteTaskInfoPosition == position) return

        remoteTaskInfoPosition = position

        switchTask(if (currentFilterTypeId == 0) remoteTaskInfoList else remoteTaskSelectList,remoteTaskInfoPosition)
        mSongTaskAdapter?.setCurSelectRemotePlayInfoItem(remoteTaskInfoPosition)
        for(bean in remoteTaskInfoList){
            Log.e("hua", "onItemTaskClick: ${bean.taskID}" )
            Log.e("hua", "onItemTaskClick: ${bean.songNum}" )
        }

        mSongTaskAdapter?.notifyDataSetChanged()
    }

    /**
     * Each result from SeekBarUtil updates the label and icon and sends setTaskVolume for the
     * selected task. The stored volume changes only when SetTaskVolumeEvent reports success.
     */
    override fun onISeekBarResult(seekBar: SeekBar?, progressChanged: Int) {
        if(seekBar == null) return
        if(seekBar.id == R.id.mVolumeSeekBar){
            binding.mVolumeTv.text = progressChanged.toString()
            if(progressChanged == 0){
                binding.mVolumeIv.setImageResource(R.drawable.ic_volume_off)
            }else{
                binding.mVolumeIv.setImageResource(R.drawable.ic_volume_up)
            }
            WebSocketRequest.getInstance().setTaskVolume(mRemoteTaskInfoGreenDao?.taskID, progressChanged)
        }
    }
}
