/*
 * Shows the groups and terminals attached to one music-room remote task and lets the user edit
 * that set. The task bean comes from the fragment arguments; its comma-separated group and
 * terminal ID strings are matched against the local GreenDAO tables on a background executor to
 * build taskDetailTerminalList, which is then handed to TaskDetailTerminalAdapter on the UI
 * thread. A delete, or a SelectTerminalSureEvent that reads selection flags back from the
 * database, rewrites the ID strings on remoteTaskInfoBean and sends updateRemoteBroadcastTask. The
 * UpdateRemoteBroadcastEvent reply then either commits the new list or, after a delete, restores
 * the saved strings. Edit mode is switched from outside by MusicRoomDetailEditEvent, and EventBus
 * registration spans initData to onDestroyView.
 */
package com.branevia.ipnewprotocol.fragment.musicroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity
import com.branevia.ipnewprotocol.activity.musicroom.MusicRoomDetailActivity
import com.branevia.ipnewprotocol.adapter.broadcast.TaskDetailTerminalAdapter
import com.branevia.ipnewprotocol.bean.GetPlayTaskBean
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean
import com.branevia.ipnewprotocol.bean.TaskDetailTerminalBean
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean
import com.branevia.ipnewprotocol.bean.dao.TerminalBean
import com.branevia.ipnewprotocol.channels.CommonControl
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.databinding.FragmentMusicRoomTerminalBinding
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.GetStatusTerminalInformationEvent
import com.branevia.ipnewprotocol.event.MusicRoomDetailEditEvent
import com.branevia.ipnewprotocol.event.SelectTerminalSureEvent
import com.branevia.ipnewprotocol.event.UpdateDataEvent
import com.branevia.ipnewprotocol.event.UpdatePlayTaskListEvent
import com.branevia.ipnewprotocol.event.UpdateRemoteBroadcastEvent
import com.branevia.ipnewprotocol.fragment.Basev4Fragment
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil
import com.branevia.ipnewprotocol.utils.ListUtil
import com.branevia.ipnewprotocol.utils.NetWorkUtil
import com.branevia.ipnewprotocol.utils.StringUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.widget.CommonDialog
import com.branevia.ipnewprotocol.widget.PartitionDialog
import com.kennyc.view.MultiStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as click listener for its own buttons, as the adapter's checkbox callback and as the
 * adapter's row-click listener that opens the partition dialog.
 */
class MusicRoomTerminalFragment : Basev4Fragment(), View.OnClickListener, TaskDetailTerminalAdapter.TaskDetailTerminalItemClick, IAdapterClickListener {
    private lateinit var binding: FragmentMusicRoomTerminalBinding

    /**
     * Set in onViewCreated and used as the context for toasts, dialogs and runOnUiThread; every UI
     * post is skipped while it is null.
     */
    private var mActivity: MusicRoomDetailActivity? = null
    private var taskDetailTerminalAdapter: TaskDetailTerminalAdapter? = null
    /**
     * The same object is mutated in place and then sent, so its ID strings always reflect the last
     * request made, successful or not.
     */
    private var remoteTaskInfoBean: RemoteTaskInfoBean? = null
    /**
     * Set when a delete request is sent and cleared when its reply is handled.
     */
    private var isCheckDeleteBtn = false

    /**
     * The task's group and terminal IDs before a delete request, put back if the server refuses it.
     */
    private var preDeleteGroupIDs: String? = null
    private var preDeleteEndPointIDs: String? = null

    // R.layout.fragment_music_room_terminal
    private var mMultiStateView: MultiStateView? = null
    private var music_room_terminal_rlv: RecyclerView? = null
    private var music_room_terminal_edit_ll: LinearLayout? = null
    /**
     * Rows for the list: the field is reassigned on reloads and handed to the adapter through
     * setData, and it is written both from background threads and from the main thread.
     */
    private var taskDetailTerminalList: MutableList<TaskDetailTerminalBean>? = null

    /**
     * The binding must exist before addTerminalDataToList runs, because that method reads the
     * all-select checkbox.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentMusicRoomTerminalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast allows null but throws ClassCastException if the fragment is hosted by any
        // other activity type.
        mActivity = activity as MusicRoomDetailActivity?
        initView(view)
        // Runs after initView because it sets the layout manager on the RecyclerView that initView
        // looks up.
        initData()
    }

    private fun initView(view: View) {
        mMultiStateView = view.findViewById(R.id.mMultiStateView)
        music_room_terminal_rlv = view.findViewById(R.id.music_room_terminal_rlv)
        music_room_terminal_edit_ll = view.findViewById(R.id.music_room_terminal_edit_ll)
        view.findViewById<TextView>(R.id.music_room_terminal_edit_delete_text).setOnClickListener(this)
        view.findViewById<TextView>(R.id.music_room_terminal_edit_add).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.music_room_terminal_all_select_cb).setOnClickListener(this)
    }

    private fun initData() {
        EventBus.getDefault().register(this)
        music_room_terminal_rlv!!.layoutManager = LinearLayoutManager(mActivity)

        val bundle = arguments
        if (null != bundle) {
            // The executor below dereferences this bean, so callers must pass it under exactly
            // this key.
            remoteTaskInfoBean = bundle.getSerializable("remoteTaskInfoBean") as RemoteTaskInfoBean
        }
        // Database lookups run on this executor; setTaskDetailTerminalList posts the adapter setup
        // back to the UI thread when it finishes.
        ExecutorServiceUtil.getSelectTerminalExecutorService().execute {
            val musicGroupIDs = remoteTaskInfoBean!!.endPointGroupIDs
            // Despite its name, this local holds the task's terminal IDs and is passed as the
            // second parameter.
            val endPointGroupIDs = remoteTaskInfoBean!!.endPointIDs
            setTaskDetailTerminalList(musicGroupIDs, endPointGroupIDs)
        }
    }

    /**
     * 设置终端列表
     *
     * @param musicGroupIDs 逗号分隔的分组id
     * @param endPointGroupIDs 逗号分隔的终端id
     */
    fun setTaskDetailTerminalList(musicGroupIDs: String, endPointGroupIDs: String) {
        // Rows are built into a newly assigned list, and the adapter only receives it in
        // setDataToAdapter.
        taskDetailTerminalList = ArrayList()
        if (remoteTaskInfoBean != null) {
            //拼接默认选择的分组
            if (!StringUtil.isEmpty(musicGroupIDs)) {
                // The regex split plus dropLastWhile removes a trailing comma, so "3,7," yields
                // ["3","7"]; an inner empty piece from "3,,7" survives the split but is skipped by
                // the isEmpty check below.
                val groupId = musicGroupIDs.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Row order follows the database order, not the ID string: with IDs "7,3" and
                // stored groups 3 then 7, group 3 is listed first. The break means each stored
                // group is added at most once, even when its ID repeats in the string.
                val groupArrayBeanList = GroupArrayGreenDaoUtil.getInstance().queryAllTerminalGroup()
                if (null != groupArrayBeanList && groupArrayBeanList.size > 0) {
                    for (groupArrayBean in groupArrayBeanList) {
                        for (value in groupId) {
                            // The match is textual, so a stored ID 3 matches "3" but not "03".
                            if (!StringUtil.isEmpty(value) && groupArrayBean.groupID.toString() == value) {//保存的分组id与数据库查询出的分组id对比
                                addGroupDataToList(groupArrayBean)
                                break
                            }
                        }
                    }
                }
            }
            //拼接默认选择的终端
            if (!StringUtil.isEmpty(endPointGroupIDs)) {
                // Terminal rows are appended after all group rows, so the list always shows groups
                // first on this path.
                val terminalIds = endPointGroupIDs.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val terminalBeanList = TerminalGreenDaoUtil.getInstance().queryAllTerminal()
                if (null != terminalBeanList && terminalBeanList.size > 0) {
                    for (terminalBean in terminalBeanList) {
                        for (str in terminalIds) {
                            if (!StringUtil.isEmpty(str) && terminalBean.endpointID.toString() == str) {
                                //分组先加,终端后加
                                addTerminalDataToList(terminalBean)
                                break
                            }
                        }
                    }
                }
            }
        }
        // If the fragment has lost its activity, the list is built but never shown.
        if (mActivity != null) mActivity!!.runOnUiThread { setDataToAdapter() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Forwards the box state to the adapter, and does nothing before the first adapter has
            // been created.
            R.id.music_room_terminal_all_select_cb                         //全选或反选
            -> if (null != taskDetailTerminalAdapter) taskDetailTerminalAdapter!!.setCheckAllOrReverse(binding.musicRoomTerminalAllSelectCb.isChecked)

            R.id.music_room_terminal_edit_add                              //添加
            -> {
                val curTaskDetailTerminalList: List<TaskDetailTerminalBean> = taskDetailTerminalList!!
                // The current rows are written out as database selection flags before the
                // selection screen opens.
                updateCurTaskDetailTerminalListToDB(curTaskDetailTerminalList) //保存当前选择终端给数据库

                // This flag stays true until a successful update arrives while the activity is on
                // tab position 1.
                CommonControl.getInstance(mActivity!!).isMusicTaskAddTerminal = true
                mActivity!!.startActivity(Intent(mActivity, TerminalSelectActivity::class.java))
            }

            R.id.music_room_terminal_edit_delete_text                          //删除
            -> {
                // Returns without opening the dialog when NetWorkUtil reports no network.
                if (NetWorkUtil.isNoNetwork(context)) return
                if (taskDetailTerminalAdapter != null) {
                    // Group rows are counted together with terminal rows in both the total and the
                    // selected count.
                    var selectNum = 0
                    if (taskDetailTerminalAdapter!!.getDataList().isNotEmpty()) {
                        for (bean in taskDetailTerminalAdapter!!.getDataList()) {
                            if (bean.getIsSelect()) selectNum++
                        }
                    }
                    // The single-row check comes first, so one unselected row gets the keep-last
                    // toast rather than the nothing-selected one.
                    if (taskDetailTerminalAdapter!!.getDataList().size == 1) {
                        ToastUtil.show(mActivity, R.string.delete_keep_last_endpoint)
                        return
                    }
                    // Example: three rows with all three selected is refused here, while three
                    // rows with one selected reaches the dialog.
                    if (selectNum == taskDetailTerminalAdapter!!.getDataList().size) {
                        ToastUtil.show(mActivity, R.string.delete_keep_last_endpoint)
                        return
                    }
                    //至少有一个终端在播放 判断当前选择的是否有终端在播放
                    if (selectNum == 0) {
                        ToastUtil.show(mActivity, R.string.delete_remote_play_endpoint)
                        return
                    }
                }
                // Runs only when the user confirms. The adapter drops the selected rows and
                // rebuilds the remaining ID strings from what is left.
                val commonDialog = CommonDialog(mActivity, false) {
                    taskDetailTerminalAdapter?.run {
                        taskDetailTerminalAdapter!!.delTaskDetailTerminalListToAdapter()
                        // Tells the reply handler to take the adapter's remaining rows as the new
                        // list and to roll back the ID strings if the server refuses.
                        isCheckDeleteBtn = true

                        val endPointGroupIDsSb: StringBuffer = taskDetailTerminalAdapter!!.getResidueGroupBuilder()
                        val endPointIDsSb: StringBuffer = taskDetailTerminalAdapter!!.getResidueEndPointBuilder()
                        // The old strings must be saved before the two assignments below overwrite
                        // them, because the failure branch restores from these fields.
                        preDeleteGroupIDs = remoteTaskInfoBean!!.endPointGroupIDs
                        preDeleteEndPointIDs = remoteTaskInfoBean!!.endPointIDs
                        //剩余分组和终端id拼接
                        remoteTaskInfoBean!!.endPointGroupIDs = endPointGroupIDsSb.toString() //用逗号是隔开的
                        remoteTaskInfoBean!!.endPointIDs = endPointIDsSb.toString()     //用逗号是隔开的
                        showLoadingDialog(mActivity, mActivity!!.getString(R.string.common_wait_load))
                        // The reply arrives as UpdateRemoteBroadcastEvent, which also closes this
                        // loading dialog.
                        WebSocketRequest.getInstance().updateRemoteBroadcastTask(mActivity, remoteTaskInfoBean!!)
                    }
                }
                commonDialog.show()
                commonDialog.setTitles(R.string.common_reminder)
                commonDialog.setContentText(R.string.common_del_music_terminal)
            }
        }
    }

    /**
     * A new adapter is created on each call, so listeners are attached again and the current
     * mIsEdit is copied in, which keeps checkboxes visible if a reload happens during editing.
     */
    private fun setDataToAdapter() {
        mMultiStateView!!.viewState = if (taskDetailTerminalList!!.size == 0) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
        taskDetailTerminalAdapter = TaskDetailTerminalAdapter(mActivity!!)
        taskDetailTerminalAdapter!!.setEdit(mIsEdit)
        taskDetailTerminalAdapter!!.setData(taskDetailTerminalList!!)
        music_room_terminal_rlv!!.adapter = taskDetailTerminalAdapter
        taskDetailTerminalAdapter!!.setITaskDetailTerminalItemClick(this)
        taskDetailTerminalAdapter!!.setIAdapterClickListener(this)
        showCurSelectTerminalNum()
    }

    /**
     * Group rows get no terminalIP, which keeps them out of the count in showCurSelectTerminalNum.
     */
    private fun addGroupDataToList(groupArrayBean: GroupArrayBean) {
        val bean = TaskDetailTerminalBean()
        bean.endPointGroupID = groupArrayBean.groupID
        bean.name = groupArrayBean.groupName
        bean.groupTypeName = getString(R.string.terminal_group)
        bean.setGroupType(true)
        taskDetailTerminalList!!.add(bean)
    }

    /**
     * Keeps the full TerminalBean on the row because adapterClick later needs its endpointID.
     */
    private fun addTerminalDataToList(terminalBean: TerminalBean) {
        val bean = TaskDetailTerminalBean()
        bean.endPointID = terminalBean.endpointID
        bean.name = terminalBean.endpointName
        bean.terminalState = terminalBean.status
        bean.terminalType = terminalBean.endpointType
        bean.terminalIP = terminalBean.endpointIP
        bean.terminalBean = terminalBean
        bean.disableFlag = terminalBean.disableFlag  //终端禁用标志
        // New rows follow the all-select box, so terminals added while it is checked appear
        // already selected.
        bean.setSelect(binding.musicRoomTerminalAllSelectCb.isChecked)
        bean.setGroupType(false)
        taskDetailTerminalList!!.add(bean)
    }

    /**
     * 选中的终端
     *
     * @param sureEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSelectTerminalSureEvent(sureEvent: SelectTerminalSureEvent) {
        // This subscriber runs on a background thread. Only the dialog and the
        // request are posted to the UI thread, so the list swap and database reads happen off the
        // main thread.
        taskDetailTerminalList = ArrayList() //置空重新添加
        // Each ID is followed by a comma: groups 3 and 7 give "3,7,", and the split in
        // setTaskDetailTerminalList later drops the trailing empty piece.
        val stringBuilder = StringBuilder()
        val endPointStringBuilder = StringBuilder()
        // For each selected group, its member terminals are added as rows but not to the ID
        // string, and the group rows come after them. This is the reverse of the order built by
        // setTaskDetailTerminalList.
        val groupArrayBeans = GroupArrayGreenDaoUtil.getInstance().queryAllGroupSelectByQueryBuilder()
        if (null != groupArrayBeans && groupArrayBeans.size > 0) {
            for (groupArrayBean in groupArrayBeans) {
                val groupId = groupArrayBean.groupID
                val terminalBeanList = TerminalGreenDaoUtil.getInstance().queryTerminalByGroupId(groupId)
                //遍历全是终端
                for (terminalBean in terminalBeanList) {
                    addTerminalDataToList(terminalBean)
                }
            }
        }

        //设置成选择分组+ 部分终端情况下
        if (null != groupArrayBeans && groupArrayBeans.size > 0) {
            for (groupArrayBean in groupArrayBeans) {
                //group
                stringBuilder.append(groupArrayBean.groupID)
                stringBuilder.append(",")
                addGroupDataToList(groupArrayBean)
            }
        }
        // Individually selected terminals go into both the ID string and the rows, so a terminal
        // that also belongs to a selected group can appear twice; the success handler runs the
        // list through ListUtil.removeRepeat before showing it.
        val terminalBeanList: List<TerminalBean>? = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(false)
        if (null != terminalBeanList && terminalBeanList.size > 0) {
            for (terminalBean in terminalBeanList) {
                //endpoint
                endPointStringBuilder.append(terminalBean.endpointID)
                endPointStringBuilder.append(",")
                addTerminalDataToList(terminalBean)
            }
        }
        Log.e("hua", "onEventMainThread: " + remoteTaskInfoBean?.endPointGroupIDs)
        Log.e("hua", "onEventMainThread: " + remoteTaskInfoBean?.endPointIDs)
        // No previous values are saved and isCheckDeleteBtn stays false, so a failed reply to this
        // request leaves these new strings on the bean.
        remoteTaskInfoBean!!.endPointGroupIDs = stringBuilder.toString() //用逗号是隔开的
        remoteTaskInfoBean!!.endPointIDs = endPointStringBuilder.toString() //用逗号是隔开的
        if (null != mActivity) mActivity!!.runOnUiThread {
            showLoadingDialog(mActivity!!, mActivity!!.getString(R.string.common_wait_load))
            WebSocketRequest.getInstance().updateRemoteBroadcastTask(mActivity, remoteTaskInfoBean!!)
        }
    }

    /**
     * 校正删除后的分组和终端ID
     *
     * @param updateRemoteBroadcastEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemoteBroadcastEvent(updateRemoteBroadcastEvent: UpdateRemoteBroadcastEvent) {
        // Handles replies to both the delete path and the selection path.
        closeLoadingDialog()
        if (updateRemoteBroadcastEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            if (taskDetailTerminalAdapter != null) {
                if (isCheckDeleteBtn) {
                    // Only after a delete is the list swapped for the adapter's remaining rows;
                    // after a selection, onSelectTerminalSureEvent has already replaced it.
                    taskDetailTerminalList = taskDetailTerminalAdapter!!.getResidueTaskDetailTerminal()
                    isCheckDeleteBtn = false
                }
                mMultiStateView!!.viewState =
                    if (taskDetailTerminalList!!.size == 0) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
                // Selections are cleared outside edit mode before deduplication, and the existing
                // adapter is reused through setData rather than rebuilt.
                setTaskDetailTerminalMIsEditInfo()
                ListUtil.removeRepeat(taskDetailTerminalList!!)
                taskDetailTerminalAdapter!!.setData(taskDetailTerminalList!!)
            }
            showCurSelectTerminalNum()
            // The all-select box is unchecked after every successful update, whatever its state
            // before.
            binding.musicRoomTerminalAllSelectCb.isChecked = false

            val activity = activity as MusicRoomDetailActivity?
            if (activity != null && activity.tabPosition == 1) {
                // The success toast and the reset of the add flag happen only when the activity
                // reports tab position 1.
                ToastUtil.show(mActivity, R.string.success_to_edit)
                CommonControl.getInstance(mActivity as Context).isMusicTaskAddTerminal = false
            }
        } else {
            // Only a delete is rolled back; the bean gets back the strings captured before its
            // request.
            if (isCheckDeleteBtn) {
                isCheckDeleteBtn = false
                remoteTaskInfoBean!!.endPointGroupIDs = preDeleteGroupIDs
                remoteTaskInfoBean!!.endPointIDs = preDeleteEndPointIDs
            }
            ToastUtil.show(mActivity, R.string.fail_to_edit)
        }
    }

    /**
     * 显示终端数量（不含分组）
     */
    private fun showCurSelectTerminalNum() {
        // Only rows with a terminalIP are counted, so two group rows plus five terminal rows
        // display a count of 5.
        val list = ArrayList<TaskDetailTerminalBean>()
        for (i in this.taskDetailTerminalList!!.indices) {
            if (this.taskDetailTerminalList!!.get(i).terminalIP != null) {
                list.add(this.taskDetailTerminalList!!.get(i))
            }
        }
        val showText = getString(R.string.total) + "(" + list.size + ")" + getString(R.string.individual)
        binding.musicRoomTerminalRightNumberText.text = showText
    }

    /**
     * Written by MusicRoomDetailEditEvent and read whenever a new adapter is created in
     * setDataToAdapter.
     */
    private var mIsEdit = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(detailEditEvent: MusicRoomDetailEditEvent) {
        mIsEdit = detailEditEvent.mIsEdit
        music_room_terminal_edit_ll!!.visibility = if (mIsEdit) View.VISIBLE else View.GONE
        // Rows are deselected before the refresh when edit mode ends, so no stale checks show.
        setTaskDetailTerminalMIsEditInfo()
        taskDetailTerminalAdapter?.notifyDataSetChanged()
        // Leaving edit mode also unchecks the all-select box and swaps it back for the left text.
        if (!mIsEdit) {
            binding.musicRoomTerminalAllSelectCb.isChecked = false
            binding.musicRoomTerminalLeftText.visibility = View.VISIBLE
            binding.musicRoomTerminalAllSelectCb.visibility = View.GONE
        } else {
            binding.musicRoomTerminalAllSelectCb.visibility = View.VISIBLE
            binding.musicRoomTerminalLeftText.visibility = View.GONE
        }
    }

    /**
     * 非编辑状态下取消终端选中，并同步适配器的编辑状态
     */
    private fun setTaskDetailTerminalMIsEditInfo() {
        // With an empty list nothing changes, not even the adapter's edit flag.
        if (taskDetailTerminalList!!.size > 0) {
            for (taskDetailTerminalBean in taskDetailTerminalList!!) {
                if (!mIsEdit) taskDetailTerminalBean.setSelect(false)
            }
            if (taskDetailTerminalAdapter != null) taskDetailTerminalAdapter!!.setEdit(mIsEdit)
        }
    }

    /**
     * 获取播放列表
     *
     * @param updatePlayTaskListEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updatePlayTaskListEvent: UpdatePlayTaskListEvent) {
        closeLoadingDialog()
        // The dialog is closed first, so it goes away even when this tab position makes the
        // handler return early.
        if (mActivity!!.tabPosition != 1) return
        if (updatePlayTaskListEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // The payload is parsed with Gson, and only the entry whose remoteID matches this task
            // is used.
            val getPlayTaskBean: GetPlayTaskBean =
                Gson().fromJson<GetPlayTaskBean>(updatePlayTaskListEvent.para, GetPlayTaskBean::class.java)
            for (bean: RemoteTaskInfoBean in getPlayTaskBean.remoteTaskInfo) {
                if (bean.remoteID == remoteTaskInfoBean!!.remoteID) {
                    // The rows are cleared and then rebuilt by setTaskDetailTerminalList, which
                    // here runs on the main thread, database queries included.
                    taskDetailTerminalList!!.clear()
                    EventBus.getDefault().post(UpdateDataEvent())
                    val musicGroupIDs: String = bean.endPointGroupIDs
                    val endPointGroupIDs: String = bean.endPointIDs
                    setTaskDetailTerminalList(musicGroupIDs, endPointGroupIDs)
                    break
                }
            }
        }
    }


    /**
     * 同步终端状态--socket
     *
     * @param terminalInformationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(terminalInformationEvent: GetStatusTerminalInformationEvent) {
        // This subscriber runs on the main thread, so bean fields and the item refresh are handled
        // there. Every row with a matching endpoint ID is
        // refreshed, including duplicates.
        if (terminalInformationEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // The "EndPointsArray" part is extracted from the raw socket string before it is
            // parsed into TerminalBeans.
            val terminalStr = WebSocketGsonUtil.getFormKeyObtainJsonStr(terminalInformationEvent.mTerminalStr, "EndPointsArray")
            val terminalList: MutableList<TerminalBean>? = WebSocketGsonUtil.getTerminalJson(terminalStr)
            if (terminalList == null || terminalList.size <= 0) {
                return
            }
            if (taskDetailTerminalList!!.size <= 0) return
            for (terminalBean: TerminalBean in terminalList) {
                val size = taskDetailTerminalList!!.size
                // The size is read once per outer pass, and i is used as the adapter position
                // because the adapter was given this same list.
                for (i in 0 until size) {
                    val bean: TaskDetailTerminalBean = taskDetailTerminalList!!.get(i)
                    if (terminalBean.endpointID == bean.endPointID) {
                        bean.terminalState = terminalBean.status
                        bean.disableFlag = terminalBean.disableFlag
                        if (mActivity != null) mActivity!!.runOnUiThread {
                            if (null != taskDetailTerminalAdapter) taskDetailTerminalAdapter!!.notifyItemChanged(
                                i
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 连接成功关闭dialog
     *
     * @param connectionStatusEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        // Closes the loading dialog for every ConnectionStatusEvent, whatever status it carries.
        closeLoadingDialog()
    }


    /**
     * 选择的终端保存数据库
     *
     * @param curTaskDetailTerminalList
     */
    fun updateCurTaskDetailTerminalListToDB(curTaskDetailTerminalList: List<TaskDetailTerminalBean>) {
        // An empty list leaves the stored flags untouched; otherwise all group and terminal flags
        // are cleared before the current rows are marked again.
        if (curTaskDetailTerminalList.size == 0) {
            return
        }
        GroupArrayGreenDaoUtil.getInstance().cancelMusicRoomOrBroadcastRoomSelectTerminal()
        TerminalGreenDaoUtil.getInstance().cancelMusicRoomOrBroadcastRoomSelectTerminal(false)
        for (taskDetailTerminalBean in curTaskDetailTerminalList) {
            // Group rows carry a positive endPointGroupID and terminal rows a positive endPointID;
            // a value of zero or less is treated as not set.
            if (taskDetailTerminalBean.endPointGroupID > 0) {
                GroupArrayGreenDaoUtil.getInstance().updateTerminalGroupSelectFormGroupID(taskDetailTerminalBean.endPointGroupID)
            }
            if (taskDetailTerminalBean.endPointID > 0) {
                TerminalGreenDaoUtil.getInstance().updateTerminalSelectFormTerminalID(taskDetailTerminalBean.endPointID)
            }
        }
    }

    /**
     * Taskdetailterminaladapter项目单击
     *
     * @param isEdit 是否编辑
     */
    override fun onTaskDetailTerminalItemClick(isEdit: Boolean, position: Int, checkBox: CheckBox) {
        // Outside edit mode the click is ignored. In edit mode the row mirrors its checkbox and
        // the all-select box tracks whether every row is selected: with four rows and four
        // selected it is checked, and unticking one leaves three, which unchecks it.
        if (isEdit) {
            taskDetailTerminalList!!.get(position).setSelect(checkBox.isChecked)
            if (taskDetailTerminalList!!.size > 0) {
                var isNun = 0
                for (b in taskDetailTerminalList!!) {
                    if (b.getIsSelect()) isNun++
                }
                if (isNun == taskDetailTerminalList!!.size) {
                    binding.musicRoomTerminalAllSelectCb.isChecked = true
                } else {
                    if (binding.musicRoomTerminalAllSelectCb.isChecked) binding.musicRoomTerminalAllSelectCb.isChecked = false
                }
            }
        }
    }

    /**
     * Looks the row's terminal up again in the database so the enable flag checked is the stored
     * one. The row must carry a terminalBean, which only terminal rows have.
     */
    override fun adapterClick(view: View, position: Int) {
        val terminalBeans: MutableList<TerminalBean>? =
            TerminalGreenDaoUtil.getInstance().queryAllTerminal()
        for (index: Int in 0 until terminalBeans!!.size) {
            if (terminalBeans.get(index).endpointID == taskDetailTerminalList!!.get(position).terminalBean.endpointID) {
                // The task is handed to PartitionDialog before the enable check, so it is set even
                // when the dialog is then refused.
                PartitionDialog.setRemoteID(remoteTaskInfoBean)
                // The dialog opens only when enableFlag equals 1; any other value shows the
                // no-physical-area hint and stops the loop.
                if (terminalBeans.get(index).enableFlag != 1) {
                    ToastUtil.show(mActivity, getString(R.string.terminal_no_physical_area_hint))
                    return
                }
                PartitionDialog.partitionDialogHelper(mActivity, terminalBeans.get(index), PartitionDialog.PARTITION_TYPE02)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initData, so events stop reaching the fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this)
    }
}
