/*
 * Shows the media library as a horizontal row of groups above a vertical list of songs, with a
 * search box that filters the songs of the current group. The view must be created before data is
 * requested, because the key listener and the event handlers use the adapters. The full library is
 * requested over the WebSocket and arrives later on the main thread as an EventBus event. Gson
 * parses it, and the songs are split into one list per group by matching dirID. songUnitPosition
 * tracks the shown group across group taps, refreshes and selection results returned from another
 * screen.
 */
package com.branevia.ipnewprotocol.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.adapter.broadcast.SongAdapter
import com.branevia.ipnewprotocol.adapter.broadcast.SongUnitAdapter
import com.branevia.ipnewprotocol.application.IPBroadcastApplication
import com.branevia.ipnewprotocol.bean.AudioInfoBean
import com.branevia.ipnewprotocol.bean.dao.DirArrayGreenDao
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.channels.CommonTopBarControl
import com.branevia.ipnewprotocol.channels.LeftDrawerControl
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.databinding.ActivityMediaLibraryBinding
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.event.GetAudioInformationEvent
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent
import com.branevia.ipnewprotocol.event.UpdateUserHeadEvent
import com.branevia.ipnewprotocol.interfaces.IOnItemSongCheckClick
import com.branevia.ipnewprotocol.utils.BitmapUtil
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.KeyboardUtil
import com.branevia.ipnewprotocol.utils.RecycleViewSpacesUtil
import com.branevia.ipnewprotocol.utils.ScreenUtil
import com.branevia.ipnewprotocol.utils.SkinUtil
import com.branevia.ipnewprotocol.utils.SongSortUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import com.kennyc.view.MultiStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own listener for group taps from SongUnitAdapter, song checkbox changes from
 * SongAdapter, and clicks on the avatar.
 */
class MediaLibraryFragment : BaseFragment(), SongUnitAdapter.OnItemCheckLongClick,
    IOnItemSongCheckClick, View.OnClickListener {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: ActivityMediaLibraryBinding

    private lateinit var mSongAdapter: SongAdapter
    private lateinit var mSongUnitAdapter: SongUnitAdapter//媒体库频道列表

    /**
     * Index into both mSongUnit and groupSong of the group being shown; it keeps its value across
     * refreshes and is clamped when the group list shrinks.
     */
    private var songUnitPosition = 0

    //音乐组
    private val mSongUnit: MutableList<DirArrayGreenDao> = ArrayList()

    //当前分组的音乐
    private val mSongData: MutableList<MusicArrayGreenDao> = ArrayList()

    //搜索后的数据
    private val mSearchSongData: MutableList<MusicArrayGreenDao> = ArrayList()

    //按分组存放的音乐
    private val groupSong: MutableList<List<MusicArrayGreenDao>> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it.
        binding = ActivityMediaLibraryBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, since initData and the event handlers rely on the adapters and
        // listeners it sets up.
        initView()
        initData()

    }

    private fun initView() {
        // Pairs with unregister in onDestroyView, so events are delivered only while this view
        // exists.
        EventBus.getDefault().register(this);

        //头像不需要返回按钮
        binding.commonTopBarView02AllView.commonTopBarBackImage.visibility = View.INVISIBLE

        //音乐选择列表
        val layoutManagerSongUnit = LinearLayoutManager(context)
        layoutManagerSongUnit.orientation = LinearLayoutManager.HORIZONTAL
        binding.mSongFolderRv.layoutManager = layoutManagerSongUnit
        mSongUnitAdapter = SongUnitAdapter(IPBroadcastApplication.getContext())
        binding.mSongFolderRv.adapter = mSongUnitAdapter
        mSongUnitAdapter.setOnItemCheckLongClick(this)
        binding.mSongFolderRv.addItemDecoration(
            RecycleViewSpacesUtil(ScreenUtil.dipToPx(context, 4))
        )
        // mSongUnit is still empty here; it is filled when GetAudioInformationEvent arrives.
        mSongUnitAdapter.setData(mSongUnit)

        //音乐列表
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.mSongRv.layoutManager = layoutManager

        mSongAdapter = SongAdapter(IPBroadcastApplication.getContext())
        mSongAdapter.setOnItemSongCheckClick(this)
        binding.mSongRv.adapter = mSongAdapter

        //是否显示checkBox
        mSongAdapter.setisMediaLibAdapter(true)
        // mSongData is also empty here; it is filled with the selected group's songs once the
        // library arrives.
        mSongAdapter.setData(mSongData)


        binding.commonTopBarView02AllView.commonTopBarView01TitleText.text =
            getString(R.string.fragment_media)

        binding.commonTopBarView02AllView.commonTopBarAvatarImage.setOnClickListener(this@MediaLibraryFragment)
    }

    private fun initData() {
        binding.commonTopBarView02AllView.commonTopBarAvatarImage.visibility = View.VISIBLE
        CommonTopBarControl.getInstance().setCurUserHeadInfo(
            activity,
            binding.commonTopBarView02AllView.commonTopBarAvatarImage
        )
        // The dialog is closed by onGetAudioInformationEvent or onConnectionSuccessEvent,
        // whichever arrives.
        showLoadingDialog(context, getString(R.string.common_wait_load));
        // The reply comes back asynchronously as GetAudioInformationEvent, handled in
        // onGetAudioInformationEvent.
        WebSocketRequest.getInstance().getAllMediaLibraryInfo()

        //设置搜索框背景
        SkinUtil.setSearchBackground(activity, binding.mSearchEt)

        //搜索栏回车键响应
        binding.mSearchEt.setOnKeyListener { view, i, event ->
            if (i == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {

                //处理事件
                //键盘是否显示，隐藏键盘
                val isSoftShowing =
                    KeyboardUtil.isSoftShowing(activity)
                // The keyboard is hidden only when shown, then focus is cleared so the caret
                // leaves the search box.
                if (isSoftShowing) {
                    KeyboardUtil.hideKeyboard(activity, binding.mSearchEt)
                }
                binding.mSearchEt.clearFocus()


                // An empty keyword restores the whole group; otherwise audioName is matched by
                // case-sensitive substring, so "ab" matches "Cabin" but not "ABC", and
                // mSearchSongData is rebuilt on every search.
                val keyWord = (view as EditText).text.toString()
                if (keyWord == "") {
                    mSongAdapter.setData(mSongData)
                } else {
                    mSearchSongData.clear()
                    for (i in mSongData.indices) {
                        if (mSongData[i].audioName.contains(keyWord)) {
                            mSearchSongData.add(mSongData[i])
                        }
                    }
                    mSongAdapter.setData(mSearchSongData)
                }
                // Only the Enter key-down is consumed; returning false for other keys lets the
                // EditText handle typing normally.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * 更改头像
     * @param updateUserHeadEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateUserHeadEvent: UpdateUserHeadEvent) {
        val userHeadStr: String = updateUserHeadEvent.mUserHeadStr
        Log.e("TAG", "mUserHeadStr: $userHeadStr")
        // A value starting with "content" is treated as a content URI and shown directly; any
        // other value is treated as a file path and decoded to a thumbnail sized for the avatar
        // view.
        if (userHeadStr.startsWith("content")) {
            val uri = Uri.parse(userHeadStr)
            binding.commonTopBarView02AllView.commonTopBarAvatarImage.setImageURI(uri)
            LeftDrawerControl.getInstance(requireActivity()).setImageByUri(uri)
        } else {
            val bitmap = BitmapUtil.decodeThumbBitmapForFile(
                userHeadStr,
                binding.commonTopBarView02AllView.commonTopBarAvatarImage
            )
            binding.commonTopBarView02AllView.commonTopBarAvatarImage.setImageBitmap(bitmap)
            LeftDrawerControl.getInstance(requireActivity()).setBarViewAvatarImage(userHeadStr)
        }
    }

    /**
     * 换肤返回
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateSkinSuccessEvent?) {
        // After a skin change the top bar icon, both avatars and the search background are
        // reapplied so they match the new skin.
        UiUtil.setTextViewDrawable(
            activity,
            0,
            binding.commonTopBarView02AllView.commonTopBarVew01SureText,
            R.mipmap.icon_shaixuan_n
        )

        CommonTopBarControl.getInstance().setCurUserHeadInfo(
            activity,
            binding.commonTopBarView02AllView.commonTopBarAvatarImage
        )

        // Applies the same user head to the drawer's avatar; when the fragment is detached the
        // view argument is null.
        CommonTopBarControl.getInstance().setCurUserHeadInfo(
            activity,
            getActivity()?.let {
                LeftDrawerControl.getInstance(it).barView_avatar_image
            }
        )
        //设置搜索框背景
        SkinUtil.setSearchBackground(activity, binding.mSearchEt)
    }


    /**
     * 获取音乐信息
     * @param getAudioInformationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAudioInformationEvent(getAudioInformationEvent: GetAudioInformationEvent) {
        // All lists are emptied and the adapters refreshed before the result is checked, so a
        // non-success result leaves both lists empty.
        closeLoadingDialog()
        mSongUnit.clear()
        mSongData.clear()
        groupSong.clear()
        mSongUnitAdapter.notifyDataSetChanged()
        mSongAdapter.notifyDataSetChanged()
        if (getAudioInformationEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            val mPara = getAudioInformationEvent.mPara
            // mPara is a JSON string mapped onto AudioInfoBean; its musicInfo holds the groups in
            // dirArray and every song in musicArray.
            val audioInfoBean = Gson().fromJson(mPara, AudioInfoBean::class.java)
            val musicInfo = audioInfoBean.musicInfo;

            val size = musicInfo.dirArray.size
            Log.i("jfiejfefe", "1111===" + songUnitPosition)
            if (size > 0) {
                // After a refresh the group list can shrink. A saved index past the end moves to
                // the last group, so 4 groups at index 3 that become 3 groups give index 2.
                if (songUnitPosition > 0 && (size - 1) < songUnitPosition) {
                    songUnitPosition = size - 1
                }
            } else {
                // With no groups at all, the empty state is shown and the method returns before
                // any index is used.
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                return
            }
            Log.i("jfiejfefe", "===" + songUnitPosition)

            //选中当前分组
            musicInfo.dirArray[songUnitPosition].setIsSelected(true)

            //替换默认媒体库名称和终端点播
            for (i in musicInfo.dirArray.indices) {
                // Two fixed group names sent by the server are swapped for localized resource
                // strings; all other names are kept as they are.
                if (musicInfo.dirArray[i].dirName == "默认媒体库") {
                    musicInfo.dirArray[i].dirName = resources.getString(R.string.default_music_lib_name)
                } else if (musicInfo.dirArray[i].dirName == "终端点播") {
                    musicInfo.dirArray[i].dirName = resources.getString(R.string.terminal_choose_music_name)
                }
            }
            // The order of mSongUnit sets the index that groupSong and songUnitPosition share.
            mSongUnit.addAll(musicInfo.dirArray)


            //根据id对音乐分组
            for (mDirArrayGreenDao in mSongUnit) {
                // Every group gets a list, even an empty one, so groupSong stays index-aligned
                // with mSongUnit; a song whose dirID matches no group is left out.
                val oneGroup: MutableList<MusicArrayGreenDao> = ArrayList()
                for (mMusicArrayGreenDao in musicInfo.musicArray) {
                    if (mDirArrayGreenDao.dirID == mMusicArrayGreenDao.dirID) {
                        oneGroup.add(mMusicArrayGreenDao)
                    }
                }
                //一个组的数据
                groupSong.add(oneGroup)
            }

            // The index is in range here because it was clamped to size - 1 above.
            mSongData.addAll(groupSong[songUnitPosition])
            val audioLen = mSongData.size
            if (audioLen == 0) {

                //暂无内容
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                mSongAdapter.notifyDataSetChanged()
            }
            // The group row is refreshed after the selection flag was set on the current group's
            // entry.
            mSongUnitAdapter.setData(mSongUnit)
            // Writes the header as group name and song count for the group now shown.
            setCurSelectSongUnitInfo(mSongData, mSongUnit, songUnitPosition)
        }
    }

    /**
     * 连接成功
     * @param connectionStatusEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionSuccessEvent(connectionStatusEvent: ConnectionStatusEvent){
        closeLoadingDialog()
        val mStatus = connectionStatusEvent.mStatus
        // A status of 0 shows the content; any other value switches the whole page to the error
        // state.
        if(mStatus == 0){
            binding.mAllMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        }else{
            binding.mAllMultiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
        }
    }

    /**
     * 选择音乐
     * @param chooseNum
     * @param allCheck
     */
    override fun onItemSongCheckClick(chooseNum: Int, allCheck: Boolean) {
        // Mirrors the adapter's report of whether every song in the list is checked.
        binding.mAllCheckCb.isChecked = allCheck
    }


    /**
     * 点击音乐分组
     * @param position
     */
    override fun onItemCheckClick(position: Int) {
        // Clearing the search text makes the list show the full group rather than an old search
        // result.
        binding.mSearchEt.clearFocus()
        binding.mSearchEt.setText("")
        //隐藏键盘
        val isSoftShowing =
            KeyboardUtil.isSoftShowing(activity)
        if (isSoftShowing) {
            KeyboardUtil.hideKeyboard(activity)
        }
        val songData = groupSong[position]

        val audioLen = songData.size
        // An empty group only switches to the empty view; songUnitPosition, mSongData and the
        // header keep their previous values.
        if (audioLen == 0) {
            binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            binding.mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            songUnitPosition = position
            mSongData.clear()
            mSongData.addAll(songData)
            var chooseNum = 0
            for (i in songData.indices) {
                if (songData[i].isSelected()) {
                    chooseNum++
                }
            }
            // The select-all box is checked only when every song is selected, so 5 songs with 5
            // selected checks it and 5 with 3 clears it.
            binding.mAllCheckCb.isChecked = audioLen == chooseNum
            mSongAdapter.setData(mSongData)
            setCurSelectSongUnitInfo(mSongData, mSongUnit, songUnitPosition)
        }

    }

    /**
     * 接受选中后返回的选中song音频ID
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val result = data.extras!!.getString("GET_RESULT")
            // Only request code 9 is handled; GET_RESULT is turned into a list of audio ID
            // strings.
            if (requestCode == 9) {
                val audioIDList = SongSortUtil.getList(result)

                //选择页面选中后动态更新设置选中效果
                val unitPosition = mSongUnit.size
                // Every group is scanned, and each song whose audioId as text equals a returned ID
                // is marked selected; songs not in the list keep their current flag.
                for (i in 0 until unitPosition) { //在选定分组内判断id是否选中
                    for (songInfo in groupSong[i]) {
                        for (str in audioIDList) {
                            if (songInfo.audioId.toString() == str) {
                                songInfo.setIsSelected(true)
                            }
                        }
                    }
                }
                // Re-showing the current group refreshes the list, header and select-all box with
                // the new selections.
                onItemCheckClick(songUnitPosition)
            }
        }
    }

    /**
     * 设置当前选中分组的信息
     * @param musicArrayGreenDaoList 分组里的音频信息集合
     * @param songUnit 分组信息集合
     * @param position item在选中分组位置
     */
    private fun setCurSelectSongUnitInfo(musicArrayGreenDaoList: List<MusicArrayGreenDao>, songUnit: List<DirArrayGreenDao>, position: Int) {
        var sign = ""
        // Produces text such as "Name (12)" from the group's dirName and the number of songs
        // passed in.
        sign = songUnit[position].dirName + " (" + musicArrayGreenDaoList.size + ")"
        binding.tvAll.text = sign
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops event delivery once the view is gone, matching the register call in initView.
        EventBus.getDefault().unregister(this)
    }
    /**
     * 页面上所有的点击事件
     */
    override fun onClick(view: View) {
        // Only the avatar is handled; it opens the left drawer when the fragment is attached to an
        // activity.
        when (view.id) {
            R.id.common_top_bar_avatar_image -> {
                if(activity != null){
                    LeftDrawerControl.getInstance(requireActivity()).setOnDrawerOpened()
                }

            }
        }
    }
}
