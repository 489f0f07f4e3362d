/*
 * Shows the remote music tasks whose type is mp3 in a three-column grid, and lets the user add,
 * select and delete them. Requests go out through the WebSocket layer from loadData and the delete
 * dialog. The EventBus handlers, which all run on the main thread, then rebuild musicList, switch
 * the MultiStateView and refresh the adapter. The isDelete flag switches between normal mode and
 * delete mode, and updateStatus applies the top bar, checkbox and refresh settings for each mode.
 * updateEditState, onHiddenChanged, a lost connection and a successful delete all return the
 * screen to normal mode. The EventBus registration in initData is paired with the unregister in
 * onDestroyView.
 */
package com.branevia.ipnewprotocol.fragment.musicroom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.musicroom.CreateMusicTaskActivity
import com.branevia.ipnewprotocol.adapter.broadcast.MusicRoomAdapter
import com.branevia.ipnewprotocol.bean.GetPlayTaskBean
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean
import com.branevia.ipnewprotocol.channels.CommonControl
import com.branevia.ipnewprotocol.channels.CommonTopBarControl
import com.branevia.ipnewprotocol.channels.LeftDrawerControl
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.DeleteRemotePlayTaskEvent
import com.branevia.ipnewprotocol.event.GetPlayTaskListEvent
import com.branevia.ipnewprotocol.event.UpdateDataEvent
import com.branevia.ipnewprotocol.event.UpdatePlayTaskListEvent
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent
import com.branevia.ipnewprotocol.event.UpdateUserHeadEvent
import com.branevia.ipnewprotocol.fragment.BaseFragment
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskStateGreenDaoUtil
import com.branevia.ipnewprotocol.utils.BitmapUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.NetWorkUtil
import com.branevia.ipnewprotocol.utils.SkinUtil
import com.branevia.ipnewprotocol.utils.SongSortUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import com.branevia.ipnewprotocol.widget.CommonDialog
import com.branevia.ipnewprotocol.widget.PartitionDialog
import com.kennyc.view.MultiStateView
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the click listener for its own top bar and empty view, and as the adapter's check
 * callback, so the select-all box follows per-item checks.
 */
class MusicRoomFragment : BaseFragment(),View.OnClickListener,MusicRoomAdapter.IOnItemCheckClick {

    /**
     * Set only by the pull-to-refresh listener; while it is true, loadData shows no loading
     * dialog.
     */
    private var isRefresh : Boolean = false // 是否下拉刷新
    /**
     * True while the grid is in delete mode. In that mode the add button becomes the delete button
     * and the back text and select-all box are shown.
     */
    var isDelete : Boolean = false // 是否删除
    /**
     * Recomputed by each getDelRemoteID call: true when any selected task has a matching row in
     * the stored remote task state table. It picks which toast is shown.
     */
    private var isHasPlayRemoteSong: Boolean = false // 是否含有正在播放的远程任务

    /**
     * Holds the comma-separated IDs sent in the last delete request. onDeleteRemotePlayTaskEvent
     * reads it, so it must be assigned before a delete reply is handled.
     */
    private lateinit var remoteID:String // remoteID
    /**
     * Only the mp3 tasks from the last reply; it is handed to the adapter in initData, and every
     * change is followed by notifyDataSetChanged.
     */
    private lateinit var musicList : MutableList<RemoteTaskInfoBean> // 音乐列表
    private lateinit var musicRoomAdapter: MusicRoomAdapter // 音乐列表适配器

    private lateinit var mActivity: Activity
    private lateinit var mMultiStateView:MultiStateView // 多状态布局
    private lateinit var common_top_bar_back_image:TextView // 返回 || 全选
    private lateinit var common_top_bar_avatar_image:RoundedImageView // 用户头像
    private lateinit var topBarView01Title:TextView // 标题
    private lateinit var common_top_bar_vew01_edit_text:TextView // 编辑按钮
    private lateinit var common_top_bar_vew01_sure_text:TextView // 添加远程任务
    private lateinit var music_room_recyclerView:RecyclerView // recyclerView
    private lateinit var music_room_smartRefreshLayout:SmartRefreshLayout // 刷新
    private lateinit var iv_task:ImageView // 分割线
    private lateinit var cb_all_task:CheckBox // 全选

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_music_room, container, false)
    }

    /**
     * The activity is captured before initView and initData, because both use mActivity for
     * drawables, dialogs and controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        NetWorkUtil.registerReceiverNetwork(mActivity)
        initView(view)
        initData()
    }

    // 初始化xml
    private fun initView(view: View) {
        common_top_bar_back_image = view.findViewById(R.id.common_top_bar_back_image)
        common_top_bar_avatar_image = view.findViewById(R.id.common_top_bar_avatar_image)
        topBarView01Title = view.findViewById(R.id.common_top_bar_view01_title_text)
        common_top_bar_vew01_edit_text = view.findViewById(R.id.common_top_bar_vew01_edit_text)
        common_top_bar_vew01_sure_text = view.findViewById(R.id.common_top_bar_vew01_sure_text)
        music_room_smartRefreshLayout = view.findViewById(R.id.music_room_smartRefreshLayout)
        mMultiStateView = view.findViewById(R.id.mMultiStateView)
        music_room_recyclerView  = view.findViewById(R.id.music_room_recyclerView)
        iv_task = view.findViewById(R.id.iv_task)
        cb_all_task = view.findViewById(R.id.cb_all_task)

        val mEmptyIv : ImageView = view.findViewById(R.id.mEmptyIv)
        // Tapping the empty-state image opens task creation, like the add button does.
        mEmptyIv.setOnClickListener(this)

        common_top_bar_vew01_edit_text.setOnClickListener(this)// 编辑
        common_top_bar_vew01_sure_text.setOnClickListener(this) // 添加远程任务
        common_top_bar_back_image.setOnClickListener(this) // 返回按钮 || 全选
        common_top_bar_avatar_image.setOnClickListener(this) // 用户头像
        cb_all_task.setOnClickListener(this) // 全选

    }

    // 初始化数据
    private fun initData() {
        // Registers before loadData runs at the end of this method, so the reply events have a
        // subscriber.
        EventBus.getDefault().register(this)
        mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        // Hidden in normal mode; updateStatus shows it as the select-all text while in delete
        // mode.
        common_top_bar_back_image.visibility = View.GONE
        common_top_bar_avatar_image.visibility = View.VISIBLE
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, common_top_bar_avatar_image)
        CommonControl.getInstance(requireContext()).setCommonTitleText(1, topBarView01Title) // 设置标题文字
        common_top_bar_vew01_edit_text.visibility = View.VISIBLE
        common_top_bar_vew01_sure_text.visibility = View.VISIBLE
        UiUtil.setTextViewDrawable(mActivity,2,common_top_bar_vew01_edit_text,R.mipmap.icon_edit_n) // 编辑
        UiUtil.setTextViewDrawable(mActivity,2,common_top_bar_vew01_sure_text,R.mipmap.ico_tj_n) // 添加远程任务
        // Three items per row.
        music_room_recyclerView.layoutManager = GridLayoutManager(mActivity,3)
        musicList = ArrayList()
        musicRoomAdapter = MusicRoomAdapter(requireActivity())
        musicRoomAdapter.setOnItemCheckClick(this)
        // Starts empty; it fills when the task list event arrives.
        musicRoomAdapter.setData(musicList)
        music_room_recyclerView.adapter = musicRoomAdapter
        pullToRefreshListener()
        loadData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_top_bar_vew01_sure_text -> { // 添加远程任务 || 删除
                // Ignores rapid repeat taps so that one tap does not open two dialogs or start two
                // activities.
                if (ButtonUtils.isFastDoubleClick()) return
                if (isDelete){
                    // An empty result means either nothing is selected or every selected task is
                    // in the state table. For example, selecting only a task that has a state row
                    // gives an empty string and the playing-task toast.
                    remoteID = getDelRemoteID()
                    if (remoteID.isEmpty()){
                        if (isHasPlayRemoteSong){ // 如果含有正在播放的歌曲
                            ToastUtil.show(mActivity,R.string.delete_remote_play_task2)
                        }else {
                            ToastUtil.show(mActivity,R.string.delete_remote_play_task)
                        }
                        return
                    }

                    // The request is sent only after the user confirms. The IDs stay in remoteID
                    // so the reply handler can clear local records and list items.
                    val mCommonDialog = CommonDialog(mActivity, false) {
                        showLoadingDialog(mActivity,getString(R.string.loading_dialog_login3))

                        // The local record is removed in onDeleteRemotePlayTaskEvent once the
                        // server reports success. The failure branch only shows a toast.

                        val webSocketRequest = WebSocketRequest.getInstance()
                        webSocketRequest.setDeleteRemotePlayTask(remoteID)
                    }
                    mCommonDialog.show()
                    mCommonDialog.setTitles(R.string.common_reminder)
                    mCommonDialog.setContentText(R.string.common_del_music)
                }else{
                    // Clears data held by PartitionDialog before a new task is created.
                    PartitionDialog.deleteEndPointAdditionalPropInfo()
                    startActivity(Intent(mActivity, CreateMusicTaskActivity::class.java))
                }
            }
            R.id.mEmptyIv -> { // 添加远程任务
                if (ButtonUtils.isFastDoubleClick()) return
                startActivity(Intent(mActivity, CreateMusicTaskActivity::class.java))
            }
            R.id.common_top_bar_avatar_image -> { // 用户头像
                if (mActivity != null) {
                    LeftDrawerControl.getInstance(mActivity).setOnDrawerOpened()
                }
            }
            R.id.common_top_bar_back_image -> {// 返回按钮 || 全选
                // Outside delete mode this does nothing, because updateEditState checks isDelete
                // first.
                updateEditState()
            }
            R.id.common_top_bar_vew01_edit_text -> {//编辑按钮
                if (ButtonUtils.isFastDoubleClick()) return
                // The flag must be set before updateStatus, which reads isDelete to keep
                // selections and to put each item into delete mode.
                isDelete = true
                // Hides the edit button and divider, shows the back text and select-all box, swaps
                // the add icon for the delete icon and turns off pull-to-refresh.
                updateStatus(View.INVISIBLE,View.VISIBLE,R.mipmap.ico_del_n,false)
                common_top_bar_avatar_image.visibility = View.GONE
            }
            R.id.cb_all_task -> { // 全选
                // Copies the box state into every item's isSelect and sets the box's drawable to
                // match: tinted when checked, plain when not.
                for (musicRoomAdapter in musicList){
                    musicRoomAdapter.isSelect = cb_all_task.isChecked
                    if (musicRoomAdapter.isSelect){
                        SkinUtil.setCheckboxTintColor(cb_all_task,mActivity.getDrawable(R.drawable.ico_gou_h))
                    }else{
                        cb_all_task.buttonDrawable = mActivity.getDrawable(R.drawable.ico_gou_n)
                    }
                }
                // This is the fragment's adapter field; the loop variable above is a list item.
                musicRoomAdapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateUserHeadEvent: UpdateUserHeadEvent) {
        val mUserHeadStr = updateUserHeadEvent.mUserHeadStr
        // A value starting with "content" is treated as a content URI and set directly. Any other
        // value is treated as a file path and decoded to a bitmap through BitmapUtil.
        if (mUserHeadStr.startsWith("content")) {
            val uri = Uri.parse(mUserHeadStr)
            common_top_bar_avatar_image.setImageURI(uri)
            // The left drawer's avatar is updated as well, so both places show the same picture.
            LeftDrawerControl.getInstance(mActivity).setImageByUri(uri)
        } else {
            val bm = BitmapUtil.decodeThumbBitmapForFile(mUserHeadStr,common_top_bar_avatar_image)
            common_top_bar_avatar_image.setImageBitmap(bm)
            LeftDrawerControl.getInstance(mActivity).setBarViewAvatarImage(mUserHeadStr)
        }
    }

    // 查询远程任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPlayTaskListEvent(getPlayTaskListEvent: GetPlayTaskListEvent) {
        closeLoadingDialog()
        // On success the list is rebuilt from scratch; on any other result code the error view is
        // shown and the current items are left as they are.
        if (getPlayTaskListEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE){
            musicList.clear()
            closeRefreshLayout()
            // para is JSON in the GetPlayTaskBean shape; only the remoteTaskInfo array is used.
            val remoteTaskInfoBean = Gson().fromJson(getPlayTaskListEvent.para,GetPlayTaskBean::class.java)
            val remoteTaskInfo = remoteTaskInfoBean.remoteTaskInfo
            if (remoteTaskInfo != null && remoteTaskInfo.size > 0){
                for (infoBean in remoteTaskInfo){
                    // Tasks of other types are dropped. A reply holding only non-mp3 tasks
                    // therefore still takes this branch and shows content with an empty grid.
                    if (infoBean.taskType == "mp3"){
                        musicList.add(infoBean)
                    }
                }
                mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                common_top_bar_vew01_edit_text.visibility = View.VISIBLE
                musicRoomAdapter.notifyDataSetChanged()
                isRefresh = false
            }else{
                mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                // The edit button is hidden because there is nothing to select.
                common_top_bar_vew01_edit_text.visibility = View.INVISIBLE
            }
        }else{
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
            closeRefreshLayout()
            isRefresh = false
        }
    }

    // 增加或删除远程任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updatePlayTaskListEvent: UpdatePlayTaskListEvent) {
        closeLoadingDialog()
        // Runs before the result check, so delete mode ends whether or not the update succeeded.
        updateEditState() // 执行添加任务操作----还原编辑和添加按钮
        if (updatePlayTaskListEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            val updatePlayTaskListBean = Gson().fromJson(updatePlayTaskListEvent.para, GetPlayTaskBean::class.java)
            val mRemoteTaskInfo = updatePlayTaskListBean.remoteTaskInfo
            // A successful reply with an empty array skips rebuilding and shows the empty view.
            if (mRemoteTaskInfo.isNotEmpty()) {
                musicList.clear()
                for (base_Data_Bean in mRemoteTaskInfo){
                    if (base_Data_Bean.taskType == "mp3"){
                        musicList.add(base_Data_Bean)
                    }
                }

                // The reply can hold tasks but no mp3 ones; in that case the empty view is shown
                // instead of the error view.
                if (musicList.size == 0){ // 不显示错误状态 --- 显示空状态
                    mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                    common_top_bar_vew01_edit_text.visibility = View.INVISIBLE
                }else{
                    mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                    common_top_bar_vew01_edit_text.visibility = View.VISIBLE
                    musicRoomAdapter.notifyDataSetChanged()
                    isRefresh = false
                }
                // After the list is rebuilt from this reply, the full list is requested again.
                WebSocketRequest.getInstance().getAllRemoteTaskInfo() // 获取全部任务
            } else {
                mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY // 发送成功，返回空数据，则显示空布局
            }
        }
    }

    // 删除远程任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteRemotePlayTaskEvent(deleteRemotePlayTaskEvent: DeleteRemotePlayTaskEvent){
        closeLoadingDialog()
        if (deleteRemotePlayTaskEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE){ // 删除成功
            isDelete = false
            // The local record is removed with the same comma-separated remoteID string that was
            // sent.
            RemoteTaskInfoGreenDaoUtil.getInstance().deleteDataByRemoteId(remoteID)
            // 从列表中移除已删除的任务
            val list = SongSortUtil.getList(remoteID)
            // Each ID that SongSortUtil.getList returns for remoteID is compared with every item's
            // remoteID as a string, and matching items are removed through the iterator. This
            // avoids a concurrent modification error.
            for (id in list){
                val iterator = musicList.iterator()
                while (iterator.hasNext()){
                    if (iterator.next().remoteID.toString() == id){
                        iterator.remove()
                    }
                }
            }

            // The edit button stays as it is here; updateStatus below hides it when the list is
            // empty.
            if (musicList.size == 0){ // 显示空状态
                mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            }else{
                musicRoomAdapter.notifyDataSetChanged()
            }

            // A different message is shown when some selected tasks were left out because they
            // were in the state table.
            if (isHasPlayRemoteSong){
                ToastUtil.show(mActivity,R.string.common_no_del_playing_success)
            }else{
                ToastUtil.show(mActivity,R.string.common_del_success)
            }
            // Returns to normal mode: shows the edit button and divider, hides the select-all
            // controls, restores the add icon and turns refresh back on.
            updateStatus(View.VISIBLE,View.INVISIBLE,R.mipmap.ico_tj_n,true)
            common_top_bar_avatar_image.visibility = View.VISIBLE
        }else{
            ToastUtil.show(mActivity,R.string.common_del_fail)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDataEvent(updateDataEvent: UpdateDataEvent){
        // Reloads the whole list on any UpdateDataEvent, and shows the loading dialog unless a
        // pull-to-refresh is running.
        loadData()
    }

    // 加载数据
    private fun loadData() {
        // isRefresh is set by the pull-to-refresh listener and cleared when a non-empty list
        // or a failed reply arrives. While it is set, no loading dialog is shown.
        if (!isRefresh){ // 下拉刷新不显示加载动画
            showLoadingDialog(activity, getString(R.string.loading_dialog_login2))
        }
        val webSocketRequest = WebSocketRequest.getInstance()
        // Returns right away. musicList is filled only by the event handlers in this class.
        webSocketRequest.getAllRemoteTaskInfo() // 获取全部任务
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateSkinSuccessEvent) {
        UiUtil.setTextViewDrawable(mActivity,2,common_top_bar_vew01_edit_text,R.mipmap.icon_edit_n) // 编辑
        UiUtil.setTextViewDrawable(mActivity,2,common_top_bar_vew01_sure_text,R.mipmap.ico_tj_n) // 添加远程任务
        // The avatar is reapplied for both the top bar and the left drawer, so both follow the new
        // skin.
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, common_top_bar_avatar_image)
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, LeftDrawerControl.getInstance(mActivity).barView_avatar_image)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        closeLoadingDialog()
        // Status 0 means connected. Any other status is handled as a lost connection.
        if (connectionStatusEvent.mStatus == 0){ // 网络已连接
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        }else{// 网络未连接 || 网络连接断开
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
            // Delete mode is left so the top bar does not keep a delete button while offline.
            if (isDelete){
                isDelete = false
                updateStatus(View.VISIBLE,View.INVISIBLE,R.mipmap.ico_tj_n,true)
                common_top_bar_avatar_image.visibility = View.VISIBLE
            }
            // Stops the refresh spinner, since no reply will arrive to stop it.
            closeRefreshLayout()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Leaves delete mode when the fragment is hidden, so it shows again in normal mode with
        // selections cleared.
        if (hidden && isDelete){
            isDelete = false
            updateStatus(View.VISIBLE,View.INVISIBLE,R.mipmap.ico_tj_n,true)
            common_top_bar_avatar_image.visibility = View.VISIBLE
        }
    }

    // 更新编辑状态
    private fun updateEditState(){
        // Does nothing when not in delete mode. Otherwise it resets the flag first, so
        // updateStatus clears the selections.
        if (isDelete){
            isDelete = false
            updateStatus(View.VISIBLE,View.INVISIBLE,R.mipmap.ico_tj_n,true)
            // Resets the edit icon as well as the add icon that updateStatus sets.
            UiUtil.setTextViewDrawable(mActivity,2,common_top_bar_vew01_edit_text,R.mipmap.icon_edit_n) // 编辑
            common_top_bar_avatar_image.visibility = View.VISIBLE
        }
    }

    /**
     * Only changes the flag; the top bar and items are not updated until updateStatus runs.
     */
    fun setIsDelete(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    fun getIsDelete(): Boolean {
        return isDelete
    }

    // 获取要删除的远程任务ID
    private fun getDelRemoteID(): String {
        // Holds every selected ID with a trailing comma, for example "3,5,".
        val mRemoteIDSelectStr = StringBuilder()
        // Holds only the selected IDs with no matching row in the state table. With 3 and 5
        // selected and a row for 5, it becomes "3,".
        val delRemoteIDStr = StringBuilder()
        isHasPlayRemoteSong = false
        var hasPlayingTask = false // 选中项中是否有正在播放的任务
        for (remoteTaskInfoBean in musicList){
            if (remoteTaskInfoBean.isSelect){
                mRemoteIDSelectStr.append(remoteTaskInfoBean.remoteID).append(",")
                // The state table is queried again for each selected item, and an item counts as
                // playing when its remoteID appears in the table.
                val remoteTaskStateList = RemoteTaskStateGreenDaoUtil.getInstance().queryAllRemoteTaskState()
                if (remoteTaskStateList != null && remoteTaskStateList.size > 0){
                    var isPlaying = false
                    for (i in remoteTaskStateList.indices){
                        if (remoteTaskInfoBean.remoteID == remoteTaskStateList[i].remoteID){
                            isHasPlayRemoteSong = true
                            hasPlayingTask = true
                            isPlaying = true
                            break
                        }
                    }

                    if (!isPlaying){
                        delRemoteIDStr.append(remoteTaskInfoBean.remoteID).append(",")
                    }
                }else{
                    // When the table is empty, no item can match, so the full selection is used.
                    hasPlayingTask = false
                }
            }
        }

        if (mRemoteIDSelectStr.isEmpty() && delRemoteIDStr.isEmpty()){ // 没有选中远程
            return ""
        }else{
            // If any selected task matched, only the unmatched IDs are returned, which can be an
            // empty string. Otherwise every selected ID is returned.
            val remoteID = if (hasPlayingTask){
                delRemoteIDStr.toString()
            }else{
                mRemoteIDSelectStr.toString()
            }

            return remoteID
        }
    }

    // 更新状态
    fun updateStatus(editVisibility: Int, backVisibility: Int, sureIconRes: Int, isRefresh: Boolean){
        // Outside delete mode every selection is cleared first. In delete mode, existing
        // selections are kept.
        for (musicRoomAdapter in musicList){
            if (!isDelete){
                musicRoomAdapter.isSelect = false
            }
            musicRoomAdapter.setDeleteStatus(isDelete)
        }

        // 再次全选置为false
        if (!isDelete){
            cb_all_task.isChecked = false
        }

        // Counts the selected items so the select-all box can be checked only when all items are
        // selected. With an empty list, 0 equals 0 and the box is checked.
        var size = 0
        for (musicRoomAdapter in musicList){
            if (musicRoomAdapter.isSelect){
                size+=1
            }
        }

        if (cb_all_task != null){
            cb_all_task.isChecked = musicList.size == size
        }

        updateAllCbStatus()
        musicRoomAdapter.notifyDataSetChanged()

        // With no items the edit button stays hidden, whatever editVisibility asks for.
        if (musicList.size == 0){
            common_top_bar_vew01_edit_text.visibility = View.INVISIBLE
        }else{
            common_top_bar_vew01_edit_text.visibility = editVisibility // 编辑
        }

        // The divider takes the same visibility as the edit button.
        iv_task.visibility = editVisibility
        if (backVisibility == View.VISIBLE){
            // In delete mode the back view shows text only, so its compound drawables are removed.
            common_top_bar_back_image.setCompoundDrawables(null,null,null,null) // 移除图标
        }

        common_top_bar_back_image.visibility = backVisibility // 返回 || 全选
        cb_all_task.visibility = backVisibility
        UiUtil.setTextViewDrawable(mActivity,2,common_top_bar_vew01_sure_text,sureIconRes) // 添加远程任务
        // This is the parameter, not the field; delete mode passes false so that a refresh cannot
        // rebuild the list while items are selected.
        music_room_smartRefreshLayout.setEnableRefresh(isRefresh) // 下拉刷新启动 || 关闭
    }

    override fun onItemCheckClick(isAllCheck: Boolean) {
        // The adapter reports whether all items are now checked, and the box and its drawable are
        // updated to match.
        cb_all_task.isChecked = isAllCheck
        updateAllCbStatus()
    }

    fun updateAllCbStatus(){
        // The checked box uses the skin-tinted tick drawable, and the unchecked box uses the plain
        // one.
        if (cb_all_task.isChecked){
            SkinUtil.setCheckboxTintColor(cb_all_task,mActivity.getDrawable(R.drawable.ico_gou_h))
        }else{
            cb_all_task.buttonDrawable = mActivity.getDrawable(R.drawable.ico_gou_n)
        }
    }

    // 下拉刷新 上拉加载
    private fun pullToRefreshListener() {
        music_room_smartRefreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        music_room_smartRefreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
        // Only pull-to-refresh is used; load-more is turned off.
        music_room_smartRefreshLayout.setEnableLoadMore(false) //上拉加载禁用
        music_room_smartRefreshLayout.setOnRefreshListener {
            // The flag is set before loadData so that no loading dialog appears over the refresh
            // header.
            isRefresh = true
            loadData()
        }
    }

    private fun closeRefreshLayout(){
        if (music_room_smartRefreshLayout != null){
            // finishRefresh is called only while a refresh is running, so replies that arrive
            // outside a pull leave the layout as it is.
            if (music_room_smartRefreshLayout.state == RefreshState.Refreshing){
                music_room_smartRefreshLayout.finishRefresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initData. Without it, the bus would keep delivering events to
        // a fragment whose views are gone.
        EventBus.getDefault().unregister(this)
    }
}
