/*
 * Shows search results as song rows with a checkbox, name and formatted duration, backed by
 * MusicArrayGreenDao beans from BaseRecyclerViewAdapter's dataList. The bean's selected flag is
 * the source of truth: binding copies it into the checkbox, and a row click writes the toggled
 * state back.
 */
package com.branevia.ipnewprotocol.adapter.broadcast

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao
import com.branevia.ipnewprotocol.databinding.AdapterSongItemBinding
import com.branevia.ipnewprotocol.utils.SongSortUtil

class MusicSearchAdapter(mContext: Context) : BaseRecyclerViewAdapter<MusicArrayGreenDao, MusicSearchAdapter.ViewHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterSongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mBean = dataList[position]
        val binding = holder.binding
        binding.cbSong.isChecked = mBean.isSelected()

        // Tapping anywhere on the row flips the checkbox, stores the result in the bean, then
        // rebinds the row so it redraws from the bean.
        binding.clSong.setOnClickListener {
            binding.cbSong.isChecked = !binding.cbSong.isChecked
            mBean.setIsSelected(binding.cbSong.isChecked)
            notifyItemChanged(position)
        }
        binding.tvSongName.text = mBean.audioName
        binding.tvSongTime.text = SongSortUtil.getMinuteTime(mBean.duration)
    }

    class ViewHolder(val binding: AdapterSongItemBinding) : RecyclerView.ViewHolder(binding.root)
}
