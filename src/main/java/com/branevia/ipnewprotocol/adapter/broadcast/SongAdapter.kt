/*
 * Lists songs as selectable rows and reports selection to two listeners. IOnItemSongCheckClick
 * gets the selected count and an all-selected flag after each row click, and OnItemSelectedData
 * gets the bean on every bind and click. Selection lives in each MusicArrayGreenDao bean, and
 * binding derives the checkbox state and icon from it.
 */
package com.branevia.ipnewprotocol.adapter.broadcast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.databinding.AdapterSongItemBinding
import com.branevia.ipnewprotocol.interfaces.IOnItemSongCheckClick
import com.branevia.ipnewprotocol.utils.SkinUtil
import com.branevia.ipnewprotocol.utils.SongSortUtil

class SongAdapter(mContext: Context) : BaseRecyclerViewAdapter<MusicArrayGreenDao, SongAdapter.ViewHolder>(mContext) {

    /**
     * This is lateinit, so setOnItemSongCheckClick must be called before any row is clicked,
     * because the click handler reads it.
     */
    private lateinit var onItemSongCheckClick: IOnItemSongCheckClick
    private var onItemSelectedData: OnItemSelectedData? = null
    private var isMediaLib = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterSongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mBean = dataList[position]
        val binding = holder.binding

        val cbSong = binding.cbSong
        if (isMediaLib) {
            cbSong.visibility = View.GONE
        } else {
            cbSong.visibility = View.VISIBLE
        }
        cbSong.isChecked = mBean.isSelected()

        // Checked rows get the tinted ico_gou_h icon and unchecked rows get ico_gou_n. The
        // listener is told about the bean either way.
        if (cbSong.isChecked) {
            SkinUtil.setCheckboxTintColor(cbSong, mContext.getDrawable(R.drawable.ico_gou_h))
            onItemSelectedData?.onClick(mBean)
        } else {
            cbSong.buttonDrawable = mContext.getDrawable(R.drawable.ico_gou_n)
            onItemSelectedData?.onClick(mBean)
        }

        binding.clSong.setOnClickListener {
            cbSong.isChecked = !cbSong.isChecked
            mBean.setIsSelected(cbSong.isChecked)
            var countSong = 0
            var isSelectSongAll = false
            // Recounts over the whole list rather than keeping a running total. For example, 3
            // selected of 3 reports (3, true), and 2 of 3 reports (2, false).
            for (song in dataList) {
                if (song.isSelected()) {
                    countSong++
                }
            }
            if (countSong == dataList.size) {
                isSelectSongAll = true
            }
            onItemSongCheckClick.onItemSongCheckClick(countSong, isSelectSongAll)
            onItemSelectedData?.onClick(mBean)
            // Rebinding the row refreshes the checkbox icon for the new state.
            notifyItemChanged(position)
        }
        binding.tvSongName.text = mBean.audioName
        binding.tvSongTime.text = SongSortUtil.getMinuteTime(mBean.duration)
    }

    /**
     * Hides only the checkbox, and a row click still toggles selection. It takes effect on the
     * next bind.
     */
    fun setisMediaLibAdapter(isMediaLib: Boolean) {
        this.isMediaLib = isMediaLib
    }

    class ViewHolder(val binding: AdapterSongItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemSongCheckClick(listener: IOnItemSongCheckClick) {
        this.onItemSongCheckClick = listener
    }

    fun setOnItemSelectedData(listener: OnItemSelectedData) {
        this.onItemSelectedData = listener
    }

    interface OnItemSelectedData {
        fun onClick(songData: MusicArrayGreenDao)
    }
}
