/*
 * Lets the user choose songs from the server's music library, grouped by directory, and hands the
 * chosen song IDs to the next step. initData sends a websocket request, and the reply comes back
 * as a GetAudioInformationEvent on the main thread. That handler rebuilds the directory list
 * (mSongUnit), a parallel list of per-directory songs (groupSong) and the visible song list
 * (mSongData), and also rewrites the local music table. Selections are kept in mSelectedSongList
 * and matched by audioId. The Next button turns the still-selected songs into a comma-separated ID
 * string, which is either returned to the caller in edit mode or stored in preferences before
 * terminal selection opens.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity
import com.branevia.ipnewprotocol.adapter.broadcast.SongAdapter
import com.branevia.ipnewprotocol.adapter.broadcast.SongUnitAdapter
import com.branevia.ipnewprotocol.application.IPBroadcastApplication
import com.branevia.ipnewprotocol.bean.AudioInfoBean
import com.branevia.ipnewprotocol.bean.MusicSearchBean
import com.branevia.ipnewprotocol.bean.dao.DirArrayGreenDao
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.channels.CommonControl
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool
import com.branevia.ipnewprotocol.databinding.ActivityPlayConfigurationBinding
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.GetAudioInformationEvent
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil
import com.branevia.ipnewprotocol.interfaces.IOnItemSongCheckClick
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil
import com.branevia.ipnewprotocol.utils.RecycleViewSpacesUtil
import com.branevia.ipnewprotocol.utils.ScreenUtil
import com.branevia.ipnewprotocol.utils.SkinUtil
import com.branevia.ipnewprotocol.utils.SongSortUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.kennyc.view.MultiStateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject
import ren.solid.skinloader.util.PreferencesUtils

/**
 * 播放配置页面
 */

class WebPlayConfigurationActivity : BaseActivity() , SongUnitAdapter.OnItemCheckLongClick,View.OnClickListener,
    IOnItemSongCheckClick {

    private lateinit var binding: ActivityPlayConfigurationBinding
    private var isEdit :Boolean = false
    private lateinit var mAdapter:SongUnitAdapter
    private lateinit var mSongAdapter: SongAdapter
    /**
     * Index of the directory being shown, used for both mSongUnit and groupSong; it starts at 0,
     * so the first directory appears after the first reply.
     */
    private var songUnitPosition : Int = 0
    /**
     * Directory list shown in the horizontal strip, refilled on each server reply.
     */
    private val mSongUnit: MutableList<DirArrayGreenDao> = mutableListOf()
    /**
     * Songs of the shown directory, filled from groupSong[songUnitPosition]; the song adapter is
     * refreshed only by refilling this list and notifying, never by calling setData again.
     */
    private val mSongData: MutableList<MusicArrayGreenDao> = mutableListOf()
    /**
     * One song list per directory, in the same order as mSongUnit, so groupSong[i] holds the songs
     * of mSongUnit[i].
     */
    private val groupSong:MutableList<MutableList<MusicArrayGreenDao>> = mutableListOf()
    private val mAllSong:MutableList<MusicArrayGreenDao> = mutableListOf()
    /**
     * Comma-separated audio IDs: the incoming selection in edit mode, and the result built by
     * isCheckSong when Next is pressed.
     */
    private var mMusicIDs: String = ""
    /**
     * Songs chosen across all directories, with no two entries sharing an audioId; an entry may
     * stay here after it is unchecked, and isCheckSong skips those.
     */
    private val mSelectedSongList :MutableList<MusicArrayGreenDao> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before initData, because initData registers a listener on
        // mSongAdapter, which initView creates.
        initView()
        initData()
    }

    private fun initData() {
        // Clears both keys, so during this screen they hold only what isCheckSong writes.
        PreferencesUtils.putString(this, "MusicGroupIDs","")
        PreferencesUtils.putString(this, "MusicIDs","")
        isEdit = intent.getBooleanExtra("is_edit ",false)
        //获取音乐ID
        if (isEdit){
            binding.clPlayType.visibility = View.GONE
            // Edit mode needs a MusicIDs extra and hides the play-type row; those IDs are
            // preselected once the library arrives.
            mMusicIDs  = intent.getStringExtra("MusicIDs")!!
            binding.createMusicTaskTopBarInclude.commonTopBarView01TitleText.text =
                getString(R.string.add_song)
            binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.text =
                getString(R.string.common_finish)
        }
        BaseActivity.showLoadingDialog(this, getString(R.string.loading_dialog_login2))
        // Nothing is loaded here; the reply arrives through onGetAudioInformationEvent, which
        // closes this loading dialog.
        WebSocketTool.requestBody(JSONObject(), "c2ls_get_server_music_list")
        ActivityCollectorUtil.getInstance().addActivity(this.javaClass.simpleName, this);
        setItemSelectedListener()
    }

    /**
     * 添加选中歌曲
     */
    private fun setItemSelectedListener() {
        // The adapter calls back with the song after its selected flag is set, so the flag decides
        // whether to add it or remove it.
        mSongAdapter.setOnItemSelectedData(object : SongAdapter.OnItemSelectedData {
            override fun onClick(songData: MusicArrayGreenDao) {
                if (songData.isSelected()) {
                    if (!isHasSongId(songData)) {
                        mSelectedSongList.add(songData)
                    }
                } else {
                    if (isHasSongId(songData)) {
                        val i = getSongId(songData)
                        // The index is valid because isHasSongId confirmed a match just before
                        // this.
                        mSelectedSongList.removeAt(i)
                    }
                }
                Log.e("hua", "onClick: " + mSelectedSongList.toString())
            }
        })
    }

    /**
     * 判断已选中的歌曲
     */
    private fun isHasSongId(songData: MusicArrayGreenDao): Boolean {
        for (data in mSelectedSongList) {
            if (data.audioId == songData.audioId) {
                return true
            }
        }
        return false
    }

    /**
     * 获取选中歌曲在已选列表中的位置
     */
    private fun getSongId(songData: MusicArrayGreenDao): Int {
        for (i in mSelectedSongList.indices) {
            if (mSelectedSongList[i].audioId == songData.audioId) {
                return i
            }
        }
        // Returns 0 when nothing matches, so callers must check isHasSongId first, as the listener
        // does.
        return 0
    }
    private fun initView() {
        //歌曲单元列表
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.rvSongList.layoutManager = manager
        mAdapter = SongUnitAdapter(this)
        mAdapter.setOnItemCheckLongClick(this)
        binding.rvSongList.adapter = mAdapter
        // Adds 4dp of spacing, converted to pixels, between directory items.
        binding.rvSongList.addItemDecoration(
            RecycleViewSpacesUtil(
                ScreenUtil.dipToPx(this, 4)
            )
        )
        mAdapter.setData(mSongUnit)
        //歌曲列表
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvSong.layoutManager = layoutManager
        mSongAdapter = SongAdapter(this)
        mSongAdapter.setOnItemSongCheckClick(this)
        binding.rvSong.adapter = mSongAdapter
        mSongAdapter.setisMediaLibAdapter(false)
        mSongAdapter.setData(mSongData)

        binding.createMusicTaskTopBarInclude.commonTopBarView01TitleText.text =
            getString(R.string.music_create_task_hint2)
        binding.clPlayType.setOnClickListener(this)
        binding.cbAllCheck.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.mSearchTv.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarBackImage.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.visibility = View.VISIBLE
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.text =
            getString(R.string.next)
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            //全选
            R.id.cb_all_check -> {
                // The checkbox has already flipped its own state when this click arrives, so
                // isChecked holds the new value.
                allCheck(binding.cbAllCheck.isChecked,songUnitPosition)
            }
            //播放类型选择
            R.id.cl_play_type -> {
                if (ButtonUtils.isFastDoubleClick()) return
                val intent = Intent(this@WebPlayConfigurationActivity, CommonTextSelectActivity::class.java)
                intent.putExtra("TASK_PLAY", 1)
                intent.putExtra("CHOOSE_TYPE", binding.tvPlay.text)
                // Request code 4 is the one onActivityResult uses to write the chosen play type
                // into tvPlay.
                startActivityForResult(intent, 4)
            }
            //返回键
            R.id.common_top_bar_back_image -> finish()
            //下一步
            R.id.common_top_bar_vew01_sure_text -> {
                // The button is disabled while a previous press is still being handled, so a
                // second press is ignored.
                if (!binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.isEnabled) return
                // 判断点击是否过快
                if (ButtonUtils.isFastDoubleClick(R.id.common_top_bar_vew01_sure_text, 1000)) return
                binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.isEnabled = false
                val activity = this@WebPlayConfigurationActivity
                // Computed on the UI thread before the background task, because isCheckSong reads
                // tvPlay's text.
                val isSongChecked = isCheckSong()
                ExecutorServiceUtil.getSearchTerminalExecutorService().execute {
                    if (isSongChecked){
                        if (isEdit){
                            val intent = Intent()
                            intent.putExtra("MusicIDs", mMusicIDs)
                            setResult(ConfigUtil.ADD_SONG, intent)
                            finish()
                        }else{
                            // Clears any terminals selected earlier in the group and terminal
                            // tables, so the terminal page starts empty for this task.
                            CommonControl.getInstance(activity).isCreateMusicSelectTerminal = true
                            GroupArrayGreenDaoUtil.getInstance().cancelMusicRoomOrBroadcastRoomSelectTerminal()
                            TerminalGreenDaoUtil.getInstance().cancelMusicRoomOrBroadcastRoomSelectTerminal(false)
                            val intent = Intent(this, TerminalSelectActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }else{
                        activity.runOnUiThread { ToastUtil.show(this, getString(R.string.please_choose_song)) }
                    }
                    // Runs whatever the outcome, so the button is enabled again after an empty
                    // selection as well.
                    activity.runOnUiThread { activity.binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.isEnabled = true}
                }
            }
            //搜索跳转
            R.id.mSearchTv -> {
                // Passes every song as JSON; the search page returns the chosen IDs under request
                // code SEARCH_SONG.
                AnkoInternals.internalStartActivityForResult(
                    this, MusicSearchActivity::class.java, ConfigUtil.SEARCH_SONG,
                    arrayOf("ALL_SONG_JS" to getAllSongJS()))
            }
            R.id.tv_all -> {
                // The label is not a checkbox, so it flips the box itself and then applies the
                // same logic as a tap on the box.
                binding.cbAllCheck.isChecked = !binding.cbAllCheck.isChecked
                allCheck(binding.cbAllCheck.isChecked,songUnitPosition)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null == data) return
        val reply = data.extras!!.getString("GET_RESULT")
        when (requestCode) {
            4 -> binding.tvPlay.text = reply
            ConfigUtil.SEARCH_SONG -> {
                // Returned IDs are compared as strings with audioId.toString() in every directory;
                // matches become selected and nothing is deselected.
                val songList = SongSortUtil.getList(reply)
                for (i in mSongUnit.indices) {
                    for (i2 in groupSong[i].indices) {
                        val musicArrayGreenDao: MusicArrayGreenDao = groupSong[i][i2]
                        for (songId in songList!!) {
                            if (musicArrayGreenDao.audioId.toString() == songId) {
                                musicArrayGreenDao.setIsSelected(true)
                                if (!isHasSongId(musicArrayGreenDao)) mSelectedSongList.add(musicArrayGreenDao)
                            }
                        }
                    }
                }
                // Refreshes the directory being shown so its count and all-checked box show the
                // new selections.
                onItemCheckClick(songUnitPosition)
            }
            else -> {}
        }
    }

    /**
     * 单元歌曲全选
     */
    private fun allCheck(check: Boolean, unitPosition: Int) {
        // For example, checking a directory of 5 songs flags all 5, adds those not yet chosen and
        // shows "5". Unchecking clears the flags and shows "0", but leaves the entries in
        // mSelectedSongList.
        for (i in mSongData.indices) {
            val musicArrayGreenDao = mSongData[i]
            musicArrayGreenDao.setIsSelected(check)
            if (check && !isHasSongId(musicArrayGreenDao)) mSelectedSongList.add(musicArrayGreenDao)
        }
        if (check) {
            binding.tvChooseNum2.text = mSongData.size.toString()
        } else {
            binding.tvChooseNum2.text = "0"
        }
        // The adapter is refreshed and the checkbox synced only when the given unit is the one on
        // screen.
        if (unitPosition == songUnitPosition) {
            mSongAdapter.notifyDataSetChanged()
            binding.cbAllCheck.isChecked = check
        }
        // A checked box gets the ico_gou_h icon tinted by the skin, and an unchecked one gets the
        // plain ico_gou_n icon; other methods repeat this same pattern.
        if (binding.cbAllCheck.isChecked) {
            val drawable = this@WebPlayConfigurationActivity.getDrawable(R.drawable.ico_gou_h)
            SkinUtil.setCheckboxTintColor(binding.cbAllCheck, drawable)
        } else {
            val drawable = this@WebPlayConfigurationActivity.getDrawable(R.drawable.ico_gou_n)
            binding.cbAllCheck.buttonDrawable = drawable
        }
    }

    /**
     * 已选中歌曲回调
     */
    override fun onItemSongCheckClick(chooseNum: Int, allCheck: Boolean) {
        // The song adapter reports how many songs in the shown directory are selected and whether
        // all of them are.
        binding.tvChooseNum2.text = chooseNum.toString()
        binding.cbAllCheck.isChecked = allCheck
        if (binding.cbAllCheck.isChecked) {
            val drawable = this@WebPlayConfigurationActivity.getDrawable(R.drawable.ico_gou_h)
            SkinUtil.setCheckboxTintColor(binding.cbAllCheck, drawable)
        } else {
            val drawable = this@WebPlayConfigurationActivity.getDrawable(R.drawable.ico_gou_n)
            binding.cbAllCheck.buttonDrawable = drawable
        }
    }

    /**
     * 选择条目
     */
    override fun onItemCheckClick(position: Int) {
        val dataList = groupSong[position]
        // An empty directory shows the empty view and leaves songUnitPosition and mSongData as
        // they were, so the previous directory stays current.
        if (dataList.size == 0) {
            binding.mMultiStateView.viewState= MultiStateView.VIEW_STATE_EMPTY
        } else {
            binding.mMultiStateView.viewState= MultiStateView.VIEW_STATE_CONTENT
            songUnitPosition = position
            mSongData.clear()
            mSongData.addAll(dataList)
            // For example, a directory of 3 songs with 3 selected ticks the all-check box and
            // shows "3"; with 2 selected the box is cleared and the label shows "2".
            val check = mSongData.filter { it.isSelected() }.size
            binding.cbAllCheck.isChecked = mSongData.size == check
            binding.tvChooseNum2.text = check.toString()
            if (binding.cbAllCheck.isChecked) {
                val drawable = this@WebPlayConfigurationActivity.getDrawable(R.drawable.ico_gou_h)
                SkinUtil.setCheckboxTintColor(binding.cbAllCheck, drawable)
            } else {
                val drawable = this@WebPlayConfigurationActivity.getDrawable(R.drawable.ico_gou_n)
                binding.cbAllCheck.buttonDrawable = drawable
            }
            mSongAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAudioInformationEvent(getAudioInformationEvent: GetAudioInformationEvent) {
        BaseActivity.closeLoadingDialog()
        //清空数据
        mSongUnit.clear()
        mAllSong.clear()
        mSongData.clear()
        groupSong.clear()
        //处理歌单设备返回
        val result: Int = getAudioInformationEvent.mResult
        if (result == ConfigUtil.REQUEST_SUCCESS_CODE) {
            val mPara: String = getAudioInformationEvent.mPara
            val audioInfoBean = Gson().fromJson(mPara, AudioInfoBean::class.java)
            val musicInfoBean: AudioInfoBean.MusicInfoBean = audioInfoBean.musicInfo
            // An empty library returns early, before the database write below.
            if (musicInfoBean.dirArray.isEmpty()) {
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                return
            }
            // A non-empty reply must contain a directory at the current unit index, or this throws.
            val dirArrayGreenDao = musicInfoBean.dirArray[songUnitPosition]
            // Marks the current directory as selected so the strip highlights it.
            dirArrayGreenDao.setIsSelected(true)
            //默认目录名称按当前语言显示
            for (i in musicInfoBean.dirArray.indices) {
                // The two built-in directory names the server sends are replaced by localized
                // resource strings.
                if (musicInfoBean.dirArray[i].dirName == "默认媒体库") {
                    musicInfoBean.dirArray[i].dirName = this@WebPlayConfigurationActivity.resources.getString(R.string.default_music_lib_name)
                } else if (musicInfoBean.dirArray[i].dirName == "终端点播") {
                    musicInfoBean.dirArray[i].dirName = this@WebPlayConfigurationActivity.resources.getString(R.string.terminal_choose_music_name)
                }
            }
            mSongUnit.addAll(musicInfoBean.dirArray)
            for (i in mSongUnit.indices) {
                // Groups songs by dirID, keeping the server's order; a song whose dirID matches no
                // directory ends up in no group.
                val s = musicInfoBean.musicArray.filter { it.dirID == mSongUnit[i].dirID }.toMutableList()
                if (isEdit){
                    if (!mMusicIDs.isEmpty()){
                        // In edit mode, songs whose IDs were passed in start selected in every
                        // unit, and join the selected list even in units never opened.
                        val mIds = SongSortUtil.getList(mMusicIDs)!!
                        for (id in mIds){
                            s.filter { id == it.audioId.toString() }.forEach {
                                it.setIsSelected(true)
                                if (!isHasSongId(it)) mSelectedSongList.add(it)
                            }
                        }
                    }
                }
                // Adding in the same loop keeps groupSong aligned with mSongUnit index for index.
                groupSong.add(s)
            }
            mSongData.addAll(groupSong[songUnitPosition])
            if (mSongData.size == 0) {
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                mSongAdapter.notifyDataSetChanged()
            }
            // Same count and all-checked logic as onItemCheckClick; for an empty directory 0 == 0,
            // so the box is checked.
            val check = mSongData.filter { it.isSelected() }.size
            binding.cbAllCheck.isChecked = mSongData.size == check
            binding.tvChooseNum2.text = check.toString()
            mAdapter.setData(mSongUnit)
            //添加数据库
            val musicArrayGreenDaoDao = IPBroadcastApplication.getDaoInstant().musicArrayGreenDaoDao
            // Replaces the whole local music table with this reply's songs, deleting first and
            // then inserting in a single transaction.
            musicArrayGreenDaoDao.deleteAll()
            musicArrayGreenDaoDao.insertInTx(musicInfoBean.musicArray)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        //关闭加载进度条
        BaseActivity.closeLoadingDialog()
        //处理连接成功消息
        val mStatus: Int = connectionStatusEvent.mStatus;
        // Status 0 shows the page content, and any other status shows the error view.
        if (mStatus == 0) {
            binding.mAllMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        } else {
            binding.mAllMultiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
        }
    }

    private fun isCheckSong(): Boolean {
        // Rebuilt on every call and only from entries still flagged as selected; songs 12 and 7
        // give "12,7," with a trailing comma.
        mMusicIDs = ""
        var isTerminal = false
        for (data in mSelectedSongList) {
            if (data.isSelected()) {
                mMusicIDs += data.audioId.toString() + ","
                isTerminal = true
            }
        }
        // Preferences are written only when at least one song is selected; otherwise the keys keep
        // the empty values set in initData.
        if (isTerminal) {
            PreferencesUtils.putString(this, "MusicIDs", mMusicIDs)
            PreferencesUtils.putString(this, "play_mode", binding.tvPlay.text.toString())
        }
        return isTerminal
    }

    //获取所有歌曲
    private fun getAllSongJS(): String {
        // Flattens all directories into one list, in directory order, and serializes it as a
        // MusicSearchBean for the search page.
        mAllSong.clear()
        val mSearch = MusicSearchBean()
        for (i in groupSong.indices) {
            mAllSong.addAll(groupSong[i])
        }
        mSearch.musicArray = mAllSong
        return Gson().toJson(mSearch, MusicSearchBean::class.java)
    }

    override fun onDestroy() {
        // Resets the flag that the Next button sets before opening terminal selection.
        CommonControl.getInstance(this).isCreateMusicSelectTerminal = false
        super.onDestroy()
    }
}
