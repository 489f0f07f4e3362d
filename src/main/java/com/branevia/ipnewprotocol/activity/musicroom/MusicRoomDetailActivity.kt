/*
 * Shows the details of one remote broadcast task, decoded from JSON in the launching intent, as a
 * two-page ViewPager with tabs. Page 0 is a song list for "mp3" tasks or a text page for "text"
 * tasks, and page 1 is always the terminal list. The top bar's edit button and back button switch
 * a shared edit mode. setEdit reads isEdit before it is toggled, and it reaches page 0 through a
 * switch interface and page 1 through an EventBus event. Task name, priority, volume or play flag
 * are edited in CreateMusicTaskActivity. The result is sent over the WebSocket for music tasks or
 * handed to the text page for text tasks, and a database listener keeps the shown name current.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.adapter.broadcast.TaskDetailsVpAdapter
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.databinding.ActivityMusicRoomDetailBinding
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.GetMusicRoomDetailInfoEvent
import com.branevia.ipnewprotocol.event.MusicRoomDetailEditEvent
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomSongFragment
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomTerminalFragment
import com.branevia.ipnewprotocol.fragment.musicroom.TextDetailsFragment
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskStateGreenDaoUtil
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.KeyboardUtil
import com.branevia.ipnewprotocol.utils.NetWorkUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import com.scwang.smartrefresh.layout.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself with the RemoteTaskInfoGreenDaoUtil singleton in initView and unregisters in
 * onDestroy, so that the singleton does not keep a finished activity.
 */
class MusicRoomDetailActivity : BaseActivity(),
    View.OnClickListener, RemoteTaskInfoGreenDaoUtil.RemoteTaskInfoListener {
    private var activity: Context? = null
    lateinit var binding: ActivityMusicRoomDetailBinding
    /**
     * Points at the same object as musicRoomSongFragment, seen through its interface, and is set
     * only for "mp3" tasks.
     */
    private var mMusicRoomSongSwitchView //切换音乐列表可编辑状态接口
            : IMusicRoomSongFragmentSwitchView? = null
    /**
     * Set only for "text" tasks, so any use of it must be behind a taskType == "text" check.
     */
    private var mTextDetailsSwitchView //切换文本详情可编辑状态接口
            : ITextDetailsFragmentSwitchView? = null
    /**
     * Whether the current page is in edit mode; it is toggled only after setEdit has run, because
     * setEdit reads the old value.
     */
    var isEdit = false //是否可编辑
    private var musicRoomSongFragment //音乐列表
            : MusicRoomSongFragment? = null
    private var musicRoomTerminalFragment //终端设备
            : MusicRoomTerminalFragment? = null
    var remoteTaskInfoBean: RemoteTaskInfoBean? = null
    /**
     * Index of the selected page: 0 is the song or text page and 1 is the terminal page.
     */
    var tabPosition = 0
    private var textDetailsFragment: TextDetailsFragment? = null
    /**
     * Set to 2 when a music task update is sent; nothing in this class reads it.
     */
    var type = 0
    private var taskType = "" //任务类型
    /**
     * Holds two pages for "mp3" and "text" tasks and none for any other taskType, which leaves the
     * pager empty.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dropping the saved fragment state before super.onCreate stops the FragmentManager from
        // restoring old fragments on top of the new ones that initFragment creates after the
        // process was killed.
        savedInstanceState?.remove("android:support:fragments")//解决程序在后台被杀死之后，重新进入程序重叠问题
        super.onCreate(savedInstanceState)
        binding = ActivityMusicRoomDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this@MusicRoomDetailActivity
        initView()
        initData()
        ActivityCollectorUtil.getInstance().addActivity(javaClass.simpleName, this)
    }

    private fun initView() {
        binding.musicRoomDetailRl.setOnClickListener(this) //修改任务名称
        binding.musicRoomDetailInclude.commonTopBarVew01SureText
            .setOnClickListener(this)
        binding.musicRoomDetailInclude.commonTopBarBackImage.setOnClickListener(this)
        RemoteTaskInfoGreenDaoUtil.getInstance().setRemoteTaskInfoListener(this)
    }

    private fun initData() {
        binding.musicRoomDetailInclude.commonTopBarVew01SureText.visibility = View.VISIBLE
        binding.musicRoomDetailInclude.commonTopBarVew01SureText.setText(R.string.common_edit)
        //初始化Fragment
        initFragment()
    }

    private fun initFragment() {
        val intent = intent
        val remoteTaskInfoStr = intent.getStringExtra("remoteTaskInfoStr ")
        // The task arrives as a JSON string and is parsed with Gson; every later
        // remoteTaskInfoBean!! depends on this giving a non-null bean.
        remoteTaskInfoBean = Gson().fromJson(remoteTaskInfoStr, RemoteTaskInfoBean::class.java)
        binding.musicRoomDetailInclude.commonTopBarView01TitleText.setText(R.string.music_task)
        binding.musicRoomDetailTopNameText.text = remoteTaskInfoBean!!.taskName
        taskType = remoteTaskInfoBean!!.taskType
        musicRoomTerminalFragment = MusicRoomTerminalFragment()
        val bundle = Bundle()
        // The terminal page gets the whole task bean, serialized into its arguments.
        bundle.putSerializable("remoteTaskInfoBean", remoteTaskInfoBean)
        musicRoomTerminalFragment!!.arguments = bundle
        if (taskType == "mp3") { //音乐任务
            binding.musicRoomDetailTopIv.setImageResource(R.mipmap.img_yuanc_n)
            musicRoomSongFragment = MusicRoomSongFragment()
            mMusicRoomSongSwitchView = musicRoomSongFragment
            val bundle1 = Bundle()
            // The songTaskJump flag is forwarded only when the caller set it, so the song page
            // sees an empty bundle otherwise.
            if (intent.hasExtra("songTaskJump")) {
                bundle1.putBoolean(
                    "songTaskJump", intent.getBooleanExtra(
                        "songTaskJump", false
                    )
                )
            }
            musicRoomSongFragment!!.arguments = bundle1
            fragments.add(musicRoomSongFragment!!)
            fragments.add(musicRoomTerminalFragment!!)
        } else if (taskType == "text") { //文本任务
            binding.musicRoomDetailTopIv.setImageResource(R.mipmap.img_bendi_n)
            textDetailsFragment = TextDetailsFragment()
            mTextDetailsSwitchView = textDetailsFragment
            fragments.add(textDetailsFragment!!)
            fragments.add(musicRoomTerminalFragment!!)
        }
        // The order of adding to fragments fixes the page order, which the tabPosition == 0 checks
        // in setEdit rely on.
        binding.musicListPager.adapter =
            TaskDetailsVpAdapter(supportFragmentManager, this@MusicRoomDetailActivity, fragments)
        binding.musicListPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabPosition = position
                // Swiping away while editing leaves edit mode on both pages, with tab 1 first and
                // then tab 0, while isEdit is still true, so that setEdit restores the back
                // button; only then is the flag flipped.
                if (isEdit) { //可编辑状态
                    setEdit(View.GONE, R.string.common_edit, 1)
                    setEdit(View.GONE, R.string.common_edit, 0)
                    isEdit = !isEdit
                }
            }
        })
        // Called before setupWithViewPager, but reflex posts its work, so the tabs exist by the
        // time it runs.
        reflex(binding.musicRoomDetailTabs, 10)
        binding.musicRoomDetailTabs.setupWithViewPager(binding.musicListPager)
    }

    /**
     * Makes each tab, and so its indicator line, exactly as wide as its label, with kuan dp of
     * margin on each side. It reaches the tab strip as child 0 and reads each tab's private
     * mTextView field by reflection. If that field is missing, the loop stops and only the stack
     * trace is printed.
     */
    fun reflex(tabLayout: TabLayout, kuan: Int) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post {
            try {
                //拿到tabLayout的mTabStrip属性
                val mTabStrip = tabLayout.getChildAt(0)
                val mTextView = mTabStrip as LinearLayout
                // For example, kuan = 10 on a screen with a density of 3 gives 30 px of margin on
                // each side.
                val dp10 = DensityUtil.dp2px(kuan.toFloat())
                for (i in 0 until mTextView.childCount) {
                    val tabView = mTextView.getChildAt(i)
                    //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                    val mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
                    mTextViewField.isAccessible = true
                    val mTextView = mTextViewField[tabView] as TextView
                    tabView.setPadding(0, 0, 0, 0)
                    //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                    var width = mTextView.width
                    // Before layout the label may report a width of 0, so it is measured with an
                    // unspecified spec (0, 0) to get its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    }
                    //设置tab左右间距为kuan dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                    val params = tabView.layoutParams as LinearLayout.LayoutParams
                    params.width = width
                    params.leftMargin = dp10
                    params.rightMargin = dp10
                    tabView.layoutParams = params
                    tabView.invalidate()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles the back button, the edit or finish button and the name row of the top bar.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // While editing, back acts as cancel for the current page only; otherwise it tells
            // listeners to refresh this task and closes the screen.
            R.id.common_top_bar_back_image -> if (isEdit) { //可编辑状态
                setEdit(View.GONE, R.string.common_edit, tabPosition)
                isEdit = !isEdit
            } else {
                val getMusicRoomDetailInfoEvent =
                    GetMusicRoomDetailInfoEvent(
                        remoteTaskInfoBean!!, true
                    )
                EventBus.getDefault().post(getMusicRoomDetailInfoEvent)
                finish()
            }
            R.id.common_top_bar_vew01_sure_text -> { //编辑
                if (taskType == "mp3") { //音乐任务
                    // A music task cannot be edited while its song page reports isDownPlaying.
                    if (musicRoomSongFragment!!.isDownPlaying) { //下行
                        ToastUtil.show(activity, R.string.music_playing_no_edit)
                        return
                    }
                }
                // Editing is also refused when any stored task state has the same remoteID as this
                // task.
                val remoteTaskStateGreenDList =
                    RemoteTaskStateGreenDaoUtil.getInstance()
                        .queryAllRemoteTaskState()
                for (i in remoteTaskStateGreenDList.indices) {
                    val remoteTaskStateGreenDao =
                        remoteTaskStateGreenDList[i]
                    val tempRemoteID = remoteTaskStateGreenDao.remoteID
                    val remoteID = remoteTaskInfoBean!!.remoteID
                    if (tempRemoteID == remoteID) {
                        ToastUtil.show(activity, R.string.music_playing_no_edit)
                        return
                    }
                }
                // Pressing finish on a text task saves it through the text page before edit mode
                // ends; pressing edit only opens edit mode.
                if (isEdit) { //可编辑状态
                    if (taskType == "text") {
                        mTextDetailsSwitchView!!.updateTextDetailsTask(remoteTaskInfoBean!!)
                    }
                    setEdit(View.GONE, R.string.common_edit, tabPosition)
                } else {
                    setEdit(View.VISIBLE, R.string.common_finish, tabPosition)
                }
                isEdit = !isEdit
            }
            R.id.music_room_detail_rl -> {
                // Clicks on this row within 1000 ms of the last one are ignored.
                if (ButtonUtils.isFastDoubleClick(R.id.music_room_detail_rl, 1000)) {
                    return
                }
                if (taskType == "mp3") { //音乐任务
                    if (musicRoomSongFragment!!.isDownPlaying) { //下行
                        ToastUtil.show(activity, R.string.music_playing_no_edit)
                        return
                    }
                }
                val intent = Intent(this, CreateMusicTaskActivity::class.java)
                intent.putExtra("TaskName", remoteTaskInfoBean!!.taskName)
                intent.putExtra("TaskType", remoteTaskInfoBean!!.taskType)
                if (taskType == "mp3") { //音乐任务
                    intent.putExtra("Priority", remoteTaskInfoBean!!.priority)
                    intent.putExtra("Volume", remoteTaskInfoBean!!.volume)
                } else {
                    intent.putExtra(
                        "enable_play",
                        remoteTaskInfoBean!!.audioProp.enable_play
                    )
                }
                // Request code 8 is matched in onActivityResult.
                startActivityForResult(intent, 8)
            }
        }
    }

    //编辑状态
    fun setEdit(view: Int, editString: Int, tabPosition: Int) {
        // view is a View visibility constant passed on to page 0, and editString is the new label
        // for the edit button.
        binding.musicRoomDetailInclude.commonTopBarVew01SureText.setText(editString)
        // isEdit still holds the old state here: true means edit mode is ending, so the back arrow
        // and "back" text return; false means it is starting, so the button becomes a plain
        // "cancel".
        if (isEdit) { //可编辑状态
            binding.musicRoomDetailInclude.commonTopBarBackImage.setText(R.string.common_back)
            UiUtil.setTextViewDrawable(
                this@MusicRoomDetailActivity,
                0,
                binding.musicRoomDetailInclude.commonTopBarBackImage,
                R.mipmap.icon_return_n
            )
        } else {
            binding.musicRoomDetailInclude.commonTopBarBackImage.setCompoundDrawables(null, null, null, null)
            binding.musicRoomDetailInclude.commonTopBarBackImage.setText(R.string.common_cancel)
        }
        if (taskType == "mp3") { //音乐任务:编辑
            if (tabPosition == 0) {
                mMusicRoomSongSwitchView!!.switchView(view)
            } else {
                // The terminal page learns of the mode change only through this event; !isEdit is
                // true when entering edit mode and false when leaving it.
                val musicRoomDetailEditEvent = MusicRoomDetailEditEvent(!isEdit)
                EventBus.getDefault().post(musicRoomDetailEditEvent)
            }
        } else if (taskType == "text") { //文本任务:编辑
            // The keyboard is hidden on every switch so that it does not stay open over the text
            // page.
            KeyboardUtil.hideKeyboard(this@MusicRoomDetailActivity, binding.rlMusic)
            if (tabPosition == 0) {
                mTextDetailsSwitchView!!.switchView(view)
            } else {
                val musicRoomDetailEditEvent = MusicRoomDetailEditEvent(!isEdit)
                EventBus.getDefault().post(musicRoomDetailEditEvent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen returns no data, so the task stays unchanged.
        if (data == null) {
            return
        }
        if (requestCode == 8) { //更改task任务名
            val taskName = data.getStringExtra("TaskName")
            val priority = data.getStringExtra("Priority")
            val volume = data.getStringExtra("Volume")
            remoteTaskInfoBean!!.taskName = taskName
            // Priority and Volume must be numeric strings for both task types, or Integer.parseInt
            // throws.
            remoteTaskInfoBean!!.priority = Integer.parseInt(priority)
            remoteTaskInfoBean!!.volume = Integer.parseInt(volume)
            if (taskType == "mp3") {
                type = 2
                // With no network, the local bean keeps the new values but nothing is sent and no
                // dialog is shown.
                if (NetWorkUtil.isNoNetwork(activity)) {
                    return
                }
                showLoadingDialog(
                    this@MusicRoomDetailActivity,
                    getString(R.string.loading_dialog_login4)
                )
                // The loading dialog stays open until onConnectionSuccessEvent closes it.
                WebSocketRequest.getInstance()
                    .updateRemoteBroadcastTask(
                        this@MusicRoomDetailActivity,
                        remoteTaskInfoBean
                    )
            } else if (taskType == "text") {
                // Text tasks are not sent from here; the text page receives the updated bean,
                // including enable_play.
                remoteTaskInfoBean!!.setEnablePlay(data.getBooleanExtra("enable_play", false))
                mTextDetailsSwitchView!!.updateTextDetailsTask(remoteTaskInfoBean!!)
            }
        }
    }

    /**
     * 更新列表时的监听
     */
    override fun taskInfoListener() {
        // Scans every stored task for this task's remoteID and shows its current name; if several
        // rows match, the last one wins.
        val remoteTaskInfoList = RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask()
        for (i in remoteTaskInfoList.indices) {
            val remoteTaskInfoGreenDao = remoteTaskInfoList[i]
            if (remoteTaskInfoBean!!.remoteID==remoteTaskInfoGreenDao.remoteID){
                // The DAO callback may arrive off the main thread, so the view is updated through
                // runOnUiThread.
                runOnUiThread {
                    binding.musicRoomDetailTopNameText.text=
                        remoteTaskInfoGreenDao.taskName
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        // The loading dialog is closed for any status; only status 1 also resets the song page.
        closeLoadingDialog()
        if (connectionStatusEvent.mStatus == 1) {
            //重新连接，加载第一首歌
            musicRoomSongFragment?.setDefaultView()
        }
    }

    /**
     * The hardware back key posts the same refresh event as the top-bar back button, then lets the
     * default handling close the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val getMusicRoomDetailInfoEvent =
                GetMusicRoomDetailInfoEvent(
                    remoteTaskInfoBean!!, true
                )
            EventBus.getDefault().post(getMusicRoomDetailInfoEvent)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollectorUtil.getInstance().removeActivity(this)
        // Clears the singleton's reference to this activity so that later database updates no
        // longer reach it.
        RemoteTaskInfoGreenDaoUtil.getInstance().setRemoteTaskInfoListener(null)
    }

    //切换音乐列表可编辑状态
    interface IMusicRoomSongFragmentSwitchView {
        /**
         * Receives a View visibility constant that shows or hides the song page's edit controls.
         */
        fun switchView(view: Int)
    }

    //切换文本详情可编辑状态
    interface ITextDetailsFragmentSwitchView {
        fun switchView(view: Int)
        /**
         * Called with the current task bean to save the text task's details.
         */
        fun updateTextDetailsTask(remoteTaskInfoBean: RemoteTaskInfoBean)
    }
}
