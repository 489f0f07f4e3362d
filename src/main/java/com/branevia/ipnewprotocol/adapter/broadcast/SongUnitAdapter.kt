/*
 * Lists music directories as cards where one at a time is selected, using each DirArrayGreenDao's
 * isSelected flag. A tap on an unselected card clears every flag, selects that card, reports its
 * position through OnItemCheckLongClick and redraws the list.
 */
package com.branevia.ipnewprotocol.adapter.broadcast

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.branevia.ipnewprotocol.bean.dao.DirArrayGreenDao
import com.branevia.ipnewprotocol.databinding.AdapterSongUnitItemBinding

class SongUnitAdapter(mContext: Context) : BaseRecyclerViewAdapter<DirArrayGreenDao, SongUnitAdapter.ViewHolder>(mContext) {
    /**
     * This is lateinit, so setOnItemCheckLongClick must be set before any card is tapped.
     */
    private lateinit var onItemCheckLongClick: OnItemCheckLongClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterSongUnitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mBean = dataList[position]
        val binding = holder.binding

        val cbBlueBg = binding.cbBlueBg
        cbBlueBg.isChecked = mBean.isSelected
        // Single selection: clicking an unselected unit clears all others
        binding.cbBg.setOnClickListener {
            // Tapping the already selected card changes nothing, so selection can't be cleared
            // this way.
            if (mBean.isSelected) {
                return@setOnClickListener
            }
            for (bean in dataList) {
                bean.isSelected = false
            }
            // The checkbox was bound from this unselected bean, so negating it marks the bean
            // selected.
            mBean.isSelected = !cbBlueBg.isChecked
            onItemCheckLongClick.onItemCheckClick(position)
            // A full refresh also redraws the previously selected card as unchecked.
            notifyDataSetChanged()
        }
        binding.tvSongUnitName.text = mBean.dirName
    }

    class ViewHolder(val binding: AdapterSongUnitItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemCheckLongClick(listener: OnItemCheckLongClick) {
        this.onItemCheckLongClick = listener
    }

    interface OnItemCheckLongClick {
        fun onItemCheckClick(position: Int)
    }
}
