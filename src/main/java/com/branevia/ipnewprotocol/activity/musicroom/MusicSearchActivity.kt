/*
 * Lets the user search a song list handed in by the caller and return the IDs of the songs they
 * select. onCreate builds the list view before reading data. A text watcher on the top-bar field
 * then re-filters the full list into a shared result list on every edit and refreshes the adapter.
 * The confirm button joins the IDs of the selected results into one string and returns it as the
 * activity result, while the cancel text just closes the page.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.adapter.broadcast.MusicSearchAdapter
import com.branevia.ipnewprotocol.bean.MusicSearchBean
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.databinding.ActivityMusicSearchBinding
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.SkinUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐搜索页面
 *
 */
class MusicSearchActivity : BaseActivity(), View.OnClickListener {


    private lateinit var mMusicSearchAdapter: MusicSearchAdapter
    /**
     * searchSong changes this list in place and then notifies the adapter, so it must stay the
     * same list that initView passes to setData.
     */
    private val mSearchSong = ArrayList<MusicArrayGreenDao>()
    private lateinit var mAllSong: List<MusicArrayGreenDao>
    /**
     * Builds up the selected audio IDs as a comma-terminated string; for example, IDs 3 and 7 give
     * "3,7,".
     */
    private var mMusicIDs: String = ""
    private lateinit var binding: ActivityMusicSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicSearchBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // initView must run first, because the watcher added in initData calls searchSong, which
        // uses the adapter created in initView.
        initView()
        initData()
        ActivityCollectorUtil.getInstance().addActivity(this::class.java.simpleName, this)
    }

    private fun initView() {
        mMusicSearchAdapter = MusicSearchAdapter(this)
        binding.mMusicSearchRV.layoutManager = LinearLayoutManager(this)
        binding.mMusicSearchRV.adapter = mMusicSearchAdapter
        mMusicSearchAdapter.setData(mSearchSong)
        SkinUtil.setSearchBackground(this, binding.includeTopBarView02.commonTopBarView02Edit)
        binding.includeTopBarView02.commonTopBarMoreText.setOnClickListener(this)
        binding.mSureBtn.setOnClickListener(this)
    }

    private fun initData() {
        binding.includeTopBarView02.commonTopBarMoreText.visibility = View.VISIBLE
        binding.includeTopBarView02.commonTopBarMoreText.setText(R.string.common_cancel)
        binding.includeTopBarView02.commonTopBarView02Edit.setHint(R.string.common_search_hint2)
        //得到所有音乐
        val allSongJS = intent.getStringExtra("ALL_SONG_JS")
        // The caller must pass the full song list as JSON under "ALL_SONG_JS". mAllSong is set
        // before the watcher is attached, so a search never finds it uninitialized.
        val musicSearchBean = Gson().fromJson(allSongJS, MusicSearchBean::class.java)
        mAllSong = musicSearchBean.musicArray
        binding.includeTopBarView02.commonTopBarView02Edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, so each keystroke filters the whole list again from
                // scratch rather than narrowing the previous results.
                searchSong(s.toString())
            }
        })
    }
    /**
     * 搜索音乐
     */
    private fun searchSong(string: String) {
        when {
            // An empty query shows no songs at all, not every song.
            string.isEmpty() -> {
                mSearchSong.clear()
            }
            else -> {
                mSearchSong.clear()
                // The match is a case-sensitive substring test on audioName: the query "ov"
                // matches "Love", but "LO" does not.
                mSearchSong.addAll(mAllSong.filter { it.audioName.indexOf(string) != -1 })
            }
        }
        mMusicSearchAdapter.notifyDataSetChanged()
    }

    /**
     * When a skin update event arrives, this reapplies the search field background on the main
     * thread, where the views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateSkinSuccessEvent) {
        SkinUtil.setSearchBackground(this,binding.includeTopBarView02.commonTopBarView02Edit)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_top_bar_more_text -> {
                finish()
            }
            R.id.mSureBtn -> {
                // Only the current results are checked, so a song that was selected and then
                // filtered out by a later query is not returned.
                for (data: MusicArrayGreenDao in mSearchSong) {
                    if (data.isSelected()) {
                        val temp = mMusicIDs + data.audioId + ","
                        mMusicIDs = temp
                    }
                }
                val intent = Intent()
                intent.putExtra("GET_RESULT", mMusicIDs)
                // The caller receives the ID string under "GET_RESULT" with ConfigUtil.SEARCH_SONG
                // as the result code. If no song was selected, no IDs are appended.
                setResult(ConfigUtil.SEARCH_SONG, intent)
                finish()
            }
        }
    }
}
