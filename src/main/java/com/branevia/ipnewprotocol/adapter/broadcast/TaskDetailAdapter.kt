/*
 * Binds TaskDetailSongBean rows into a list with two modes, chosen per bean by isEdit. In edit
 * mode a tap toggles the row's checkbox and reports how many rows are selected and whether all
 * are. Otherwise rows are numbered, isPlayType drives a play icon, and a tap leaves the tapped row
 * as the only one playing, then reports its position. setOnItemSongCheckClick must be called
 * before any tap, and clearCurPlayTaskDetailSong resets play state on the other rows from outside.
 */
package com.branevia.ipnewprotocol.adapter.broadcast

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.bean.TaskDetailSongBean
import com.branevia.ipnewprotocol.channels.SkinControl
import com.branevia.ipnewprotocol.databinding.AdapterTaskDetailsItemBinding
import com.branevia.ipnewprotocol.interfaces.IOnItemSongCheckClick

/**
 * 音频列表的菜谱适配器
 */

class TaskDetailAdapter(mContext: Context) :
    BaseRecyclerViewAdapter<TaskDetailSongBean, TaskDetailAdapter.ViewHolder>(mContext) {

    /**
     * Set only by setOnItemSongCheckClick, so a tap before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemSongCheckClick: IOnItemSongCheckClick

    private lateinit var onItemClick: IOnItemClick

    /**
     * 创建ViewHolder,返回每一项的布局
     * return 返回一个ViewHolder。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AdapterTaskDetailsItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * 绑定ViewHolder,对RecyclerView子项数据进行赋值。在每个子项被滚动到屏幕内的时候执行，holder为当前子项的ViewHolder
     * position 当前项的位置
     */

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.run {
            val mCbSelect = this.cbSong
            // Edit mode shows the checkbox and the plain name without a number.
            if (bean.isEdit) {
                mCbSelect.visibility = View.VISIBLE
                mPlayingIv.visibility = View.GONE
                tvName.text = bean.name//歌曲名称
            } else {
                // An isPlayType of 1 picks icon_sy2_n and any other nonzero value picks
                // icon_sy1_n; music directory rows hide both the checkbox and the icon.
                if (bean.isPlayType != 0) {
                    mCbSelect.visibility = View.INVISIBLE
                    mPlayingIv.visibility = View.VISIBLE   //显示播放状态图标
                    if (!bean.isMusicDir) {
                        mPlayingIv.setImageDrawable(
                            SkinControl.getInstance().getRealDrawableId(
                                mContext,
                                0,
                                if (bean.isPlayType == 1) R.mipmap.icon_sy2_n else R.mipmap.icon_sy1_n
                            )
                        )
                    } else {
                        // 目录项不显示选择框和播放图标
                        mCbSelect.visibility = View.GONE
                        mPlayingIv.visibility = View.GONE
                    }
                } else {
                    mCbSelect.visibility = View.GONE
                    mPlayingIv.visibility = View.GONE
                }
                // Numbering is 1-based, so a row at position 0 named "A" shows "1.A".
                tvName.text = (position + 1).toString() + "." + bean.name//歌曲名称
            }
            // The checkbox is set from the bean on every bind because RecyclerView reuses row
            // views for other items.
            mCbSelect.isChecked = bean.isSelect

            tvTime.text = bean.time
            clSong.setOnClickListener {
                if (bean.isEdit) {
                    val select = !mCbSelect.isChecked
                    mCbSelect.isChecked = select
                    bean.isSelect = select
                    // The count is taken over the whole list, so 3 of 3 selected reports (3,
                    // true).
                    val count = dataList.count { it.isSelect }
                    onItemSongCheckClick.onItemSongCheckClick(count, count == dataList.size)
                    notifyItemChanged(position)
                } else {
                    if (bean.isPlayType != 0) {
                        // Play state is cleared on all rows and then the tapped row gets its old
                        // value back, leaving it the only nonzero row: 1 stays 1 and any other
                        // nonzero value becomes 2.
                        val lastPlayType = bean.isPlayType
                        for (song in dataList) {
                            song.isPlayType = 0
                        }
                        bean.isPlayType = if (lastPlayType == 1) {
                            1
                        } else {
                            2
                        }
                        // The whole list is redrawn because any row may have lost its play state.
                        notifyDataSetChanged()
                    }
                    // This fires on every tap outside edit mode, even on rows with isPlayType 0,
                    // and sends the 1-based number shown on the row.
                    onItemClick.onItemClick(position + 1)
                }
            }
        }
    }

    /**
     * 设置Item点击选择
     */
    fun setOnItemSongCheckClick(onItemSongCheckClick: IOnItemSongCheckClick, onItemClick: IOnItemClick) {
        this.onItemSongCheckClick = onItemSongCheckClick
        this.onItemClick = onItemClick
    }

    /**
     * 清除当前正在播放的菜谱任务详情歌曲
     * position  精确选中的
     */
    fun clearCurPlayTaskDetailSong(position: Int) {
        // Every row except position is reset, and only rows that changed are redrawn; a position
        // outside the list resets all rows.
        if (dataList.size > 0) {
            for (i in 0 until dataList.size) {
                if (i != position) {
                    if (dataList[i].isPlayType != 0) {
                        dataList[i].isPlayType = 0
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    class ViewHolder(val binding: AdapterTaskDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface IOnItemClick {
        fun onItemClick(position: Int)
    }
}
