/*
 * Shows a media library screen with a horizontal strip of folders (song units) and a vertical list
 * of the songs in the selected folder. On creation it wires both RecyclerViews to adapters that
 * are given the activity's own lists, shows a loading dialog and asks the WebSocketRequest
 * singleton for all library info. The reply arrives as a GetAudioInformationEvent on the main
 * thread; it is parsed with Gson, songs are grouped per folder by dirID into groupSong, and the
 * group at songUnitPosition is copied into mSongData. Tapping a folder swaps which group fills
 * mSongData, and a search result returned through onActivityResult marks matching songs as
 * selected across all groups.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.adapter.broadcast.SongAdapter
import com.branevia.ipnewprotocol.adapter.broadcast.SongUnitAdapter
import com.branevia.ipnewprotocol.bean.AudioInfoBean
import com.branevia.ipnewprotocol.bean.MusicSearchBean
import com.branevia.ipnewprotocol.bean.dao.DirArrayGreenDao
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.databinding.ActivityMediaLibraryBinding
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.GetAudioInformationEvent
import com.branevia.ipnewprotocol.interfaces.IOnItemSongCheckClick
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.RecycleViewSpacesUtil
import com.branevia.ipnewprotocol.utils.ScreenUtil
import com.branevia.ipnewprotocol.utils.SongSortUtil
import com.kennyc.view.MultiStateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 媒体库界面
 */
class MediaLibraryActivity : BaseActivity(), View.OnClickListener, SongUnitAdapter.OnItemCheckLongClick, IOnItemSongCheckClick {
    private lateinit var binding: ActivityMediaLibraryBinding
    private var mSongAdapter: SongAdapter? = null
    private var mSongUnitAdapter: SongUnitAdapter? = null

    //当前选中的歌曲单元
    private var songUnitPosition = 0
    /**
     * Folder list handed to the folder adapter; groupSong holds one song list per entry here, at
     * the same index.
     */
    private val mSongUnit: MutableList<DirArrayGreenDao> = ArrayList()
    /**
     * Song list handed to the song adapter; it is cleared and refilled in place rather than
     * replaced, then the adapter is notified.
     */
    private val mSongData: MutableList<MusicArrayGreenDao> = ArrayList()
    /**
     * Index i holds the songs whose dirID equals the dirID of mSongUnit[i].
     */
    private val groupSong: MutableList<List<MusicArrayGreenDao>> = ArrayList()
    /**
     * Scratch list rebuilt on each getAllSongJS call.
     */
    private val mMediaLibAllSong: MutableList<MusicArrayGreenDao> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.apply {
            commonTopBarView02AllView.commonTopBarBackImage.setOnClickListener(this@MediaLibraryActivity)
            // The first manager lays out the folders horizontally; the same variable is reassigned
            // below for the vertical song list.
            var manager = LinearLayoutManager(this@MediaLibraryActivity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mSongFolderRv.setLayoutManager(manager)
            mSongUnitAdapter = SongUnitAdapter(this@MediaLibraryActivity)
            mSongFolderRv.setAdapter(mSongUnitAdapter)
            mSongUnitAdapter!!.setOnItemCheckLongClick(this@MediaLibraryActivity)
            mSongFolderRv.addItemDecoration(
                RecycleViewSpacesUtil(
                    ScreenUtil.dipToPx(
                        this@MediaLibraryActivity,
                        4
                    )
                )
            )
            mSongUnitAdapter!!.setData(mSongUnit)
            manager = LinearLayoutManager(this@MediaLibraryActivity)
            manager.orientation = LinearLayoutManager.VERTICAL
            mSongRv.setLayoutManager(manager)
            mSongAdapter = SongAdapter(this@MediaLibraryActivity)
            mSongAdapter!!.setOnItemSongCheckClick(this@MediaLibraryActivity)
            mSongRv.setAdapter(mSongAdapter)
            mSongAdapter!!.setisMediaLibAdapter(true)
            mSongAdapter!!.setData(mSongData)
            commonTopBarView02AllView.commonTopBarView01TitleText.text =
                getString(R.string.common_media_library)
        }
    }

    private fun initData() {
        // The dialog is closed by either event handler below.
        showLoadingDialog(this, getString(R.string.common_wait_load))
        WebSocketRequest.getInstance().getAllMediaLibraryInfo()
    }

    /**
     * 获取所有的音频信息
     * @param getAudioInformationEvent 获取所有的音频信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAudioInformationEvent(getAudioInformationEvent: GetAudioInformationEvent) {
        // All three lists are emptied first; if the result is not the success code, nothing is
        // parsed and the method ends with them empty.
        closeLoadingDialog()
        mSongUnit.clear()
        mSongData.clear()
        groupSong.clear()
        if (getAudioInformationEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            val mPara = getAudioInformationEvent.mPara
            val audioInfoBean = Gson().fromJson(mPara, AudioInfoBean::class.java)
            val musicInfo: AudioInfoBean.MusicInfoBean = audioInfoBean.getMusicInfo()
            val size: Int = musicInfo.getDirArray().size
            // With no folders the position resets to 0, the empty state is shown and the total
            // line reads zero songs.
            if (size == 0) {
                songUnitPosition = 0
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                mSongAdapter!!.notifyDataSetChanged()
                mSongUnitAdapter!!.setData(mSongUnit)
                setCurSelectSongUnitInfo(mSongData)
                return
            }
            // Steps the saved position back by one when it is past the last folder, e.g. position
            // 3 with three folders (indices 0 to 2) becomes 2.
            if (size > 0 && songUnitPosition > 0) {
                if (size - 1 < songUnitPosition) {
                    songUnitPosition -= 1
                }
            }
            val directoryGreenDao: DirArrayGreenDao = musicInfo.getDirArray().get(songUnitPosition)
            // Flags the parsed folder object, which is the same instance added to mSongUnit on the
            // next line.
            directoryGreenDao.setIsSelected(true)
            mSongUnit.addAll(musicInfo.getDirArray())
            // For every folder the full music array is filtered by dirID, so groupSong stays
            // parallel to mSongUnit; a song whose dirID matches no folder lands in no group.
            mSongUnit
                .map {
                    musicInfo.getMusicArray().filter { music ->
                        return@filter it.dirID == music.dirID
                    }.toList().toMutableList()
                }
                .forEach {
                    groupSong.add(it)
                }
            // Shows the group for the current folder, using the index shared by groupSong and
            // mSongUnit.
            mSongData.addAll(groupSong.get(songUnitPosition))
            val groupSize: Int = mSongData.size
            if (groupSize == 0) {
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                mSongAdapter!!.notifyDataSetChanged()
            }
            mSongUnitAdapter!!.setData(mSongUnit)
            setCurSelectSongUnitInfo(mSongData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent) {
        closeLoadingDialog()
        val mStatus = connectionStatusEvent.mStatus
        // Status 0 means connected; any other value puts the outer state view into its error
        // state.
        if (mStatus == 0) {
            //连接成功
            binding.mAllMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        } else {
            binding.mAllMultiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
        }
    }

    /**
     * Only the all-checked flag is used; chooseNum is ignored.
     */
    override fun onItemSongCheckClick(chooseNum: Int, allCheck: Boolean) {
        binding.mAllCheckCb.isChecked = allCheck
    }

    /**
     * Called by the folder adapter and by onActivityResult. For an empty folder only the empty
     * state is shown, while songUnitPosition and mSongData keep their previous values.
     */
    override fun onItemCheckClick(position: Int) {
        val songList: List<MusicArrayGreenDao> = groupSong.get(position)
        val newSize: Int = songList.size
        if (newSize == 0) {
            binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            songUnitPosition = position
            mSongData.clear()
            mSongData.addAll(songList)
            // The all-check box is ticked only when every song in the folder is selected, e.g. 5
            // selected of 5.
            val count: Int =
                songList.count { dao -> return@count dao.isSelected() }
            binding.mAllCheckCb.isChecked = songList.size == count
            mSongAdapter!!.notifyDataSetChanged()
            setCurSelectSongUnitInfo(mSongData)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_top_bar_back_image -> finish()
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Extras are assumed present whenever a result Intent is returned.
            val bundle = data.extras!!
            val string = bundle.getString("GET_RESULT")
            if (requestCode == ConfigUtil.SEARCH_SONG) {
                // Audio ids are compared as strings, and every song in every folder is checked
                // against every returned id.
                val songIdList: List<String> = SongSortUtil.getList(string)
                val size: Int = mSongUnit.size
                for (j in 0 until size) {
                    val musicArrayGreenDaos: List<MusicArrayGreenDao> = groupSong.get(j)
                    for (musicArray in musicArrayGreenDaos) {
                        for (songId in songIdList) {
                            if (musicArray.getAudioId().toString() == songId) {
                                musicArray.setIsSelected(true)
                            }
                        }
                    }
                }
                // Re-runs the folder selection for the current folder to refresh the song list and
                // the all-check box after the marks.
                onItemCheckClick(songUnitPosition)
            }
        }
    }

    /**
     * 设置当前歌曲单元信息
     */
    private fun setCurSelectSongUnitInfo(musicArrayGreenDaoList: List<MusicArrayGreenDao>) {
        // Builds the label as the total string, the count in parentheses, then the song suffix;
        // e.g. 12 songs gives total + "(12)" + a_song.
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            getString(R.string.total) + "(" + musicArrayGreenDaoList.size.toString() + ")" +
                    getString(R.string.a_song)
        )
        binding.tvAll.text = stringBuilder.toString()
    }

    /**
     * 获取列表中所有的歌曲信息拼接生成歌曲信息字符串作为参数保存
     */
    private fun getAllSongJS(): String {
        // Flattens every folder group into one list in folder order and serializes it with Gson as
        // a MusicSearchBean's musicArray.
        mMediaLibAllSong.clear()
        val musicSearchBean = MusicSearchBean()
        for (musicArrayGreenDaoList in groupSong) {
            mMediaLibAllSong.addAll(musicArrayGreenDaoList)
        }
        musicSearchBean.musicArray = mMediaLibAllSong
        return Gson().toJson(musicSearchBean, MusicSearchBean::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
