/*
 * Shows remote tasks as cards with a name, a type label and, for mp3 tasks, a song count, and
 * highlights the card at curSelectPotion. A card tap only reports its position through
 * IOnItemTaskClick, and the host decides the selection and passes it back through
 * setCurSelectRemotePlayInfoItem. The next arrow on an mp3 task with songs converts the
 * RemoteTaskInfoGreenDao into a RemoteTaskInfoBean, serializes it with Gson and starts
 * MusicRoomDetailActivity with that JSON.
 */
package com.branevia.ipnewprotocol.adapter.broadcast

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.musicroom.MusicRoomDetailActivity
import com.branevia.ipnewprotocol.bean.AudioPropBean
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDao
import com.branevia.ipnewprotocol.channels.SkinControl
import com.branevia.ipnewprotocol.databinding.AdapterSongTaskItemBinding
import com.branevia.ipnewprotocol.utils.ConfigUtil

class SongTaskAdapter(mContext: Context) : BaseRecyclerViewAdapter<RemoteTaskInfoGreenDao, SongTaskAdapter.ViewHolder>(mContext) {

    /**
     * This is lateinit, so setOnItemTaskClick must be called before any card is tapped.
     */
    private lateinit var mOnItemTaskClick: IOnItemTaskClick
    /**
     * Starts at 0, so the first card is highlighted until the host sets another index.
     */
    private var curSelectPotion = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterSongTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mBean = dataList[position]
        val binding = holder.binding

        binding.mTaskNameTv.text = mBean.taskName

        // The selected card takes its border drawable from SkinControl, and all other cards use
        // the plain white background.
        if (curSelectPotion == position) {
            binding.mTaskCardClAllView.background = SkinControl.getInstance().getRealDrawableId(mContext, 1, R.drawable.button_frame_shape_blue)
        } else {
            binding.mTaskCardClAllView.background = ContextCompat.getDrawable(mContext, R.drawable.bg_edit_search_input_white)
        }

        // Cleared first, so task types other than mp3, and mp3 tasks with no songs, show no count.
        binding.mSongNameTv.text = ""
        when (mBean.taskType) {
            "mp3" -> {
                binding.mBgIv.setImageResource(R.mipmap.img_yuanc2_n)
                if (mBean.songNum == 0) {
                    binding.mSongNameTv.text = ""
                } else {
                    // For example, songNum 12 shows 共12首.
                    binding.mSongNameTv.text = "共" + mBean.songNum + "首"
                }
            }

            "text" -> {
                binding.mBgIv.setImageResource(R.mipmap.img_yuanc2_n)
            }
        }

        binding.mNextIv.setOnClickListener {
            // Only mp3 tasks with at least one song open the detail screen. Taps on other tasks do
            // nothing.
            if (mBean.taskType == "mp3" && mBean.songNum != 0) {
                val intent = Intent(mContext, MusicRoomDetailActivity::class.java)
                val jsonStr = Gson().toJson(setRemoteTaskInfoBean(mBean))
                intent.putExtra("songTaskJump", false)
                intent.putExtra("remoteTaskInfoStr ", jsonStr)
                mContext.startActivity(intent)
            }
        }

        binding.mTaskCardCl.setOnClickListener {
            mOnItemTaskClick.onItemTaskClick(position)
        }

        if (dataList.isNotEmpty()) {
            // iTaskType is 1-based, so iTaskType 5 reads TASK_TYPES[4]. Values below 1 or above 23
            // skip the lookup and leave the label as it is.
            val taskTypeIndex = dataList[position].iTaskType - 1
            if (taskTypeIndex >= 0 && taskTypeIndex < 23) {
                binding.tvTaskType.setText(ConfigUtil.TASK_TYPES[dataList[position].iTaskType - 1])
            }
        }
    }

    /**
     * Copies the stored task into the bean shape sent to the detail screen, and groups play mode
     * and TTS settings into an AudioPropBean. taskType goes through toString, and a null
     * tts_context becomes an empty string.
     */
    private fun setRemoteTaskInfoBean(remoteTaskInfoBean: RemoteTaskInfoGreenDao): RemoteTaskInfoBean {
        val remoteTaskInfoBean1 = RemoteTaskInfoBean()
        remoteTaskInfoBean1.volume = remoteTaskInfoBean.volume
        remoteTaskInfoBean1.remoteID = remoteTaskInfoBean.remoteID
        remoteTaskInfoBean1.priority = remoteTaskInfoBean.priority
        remoteTaskInfoBean1.taskName = remoteTaskInfoBean.taskName
        remoteTaskInfoBean1.taskType = remoteTaskInfoBean.taskType.toString()
        val audioPropBean = AudioPropBean()
        audioPropBean.play_model = remoteTaskInfoBean.play_model
        audioPropBean.tts_speed = remoteTaskInfoBean.tts_speed
        audioPropBean.tts_context = remoteTaskInfoBean.tts_context ?: ""
        audioPropBean.tts_voice = remoteTaskInfoBean.tts_voice
        audioPropBean.tts_times = remoteTaskInfoBean.tts_times
        remoteTaskInfoBean1.audioProp = audioPropBean
        remoteTaskInfoBean1.endPointGroupIDs = remoteTaskInfoBean.endPointGroupIDs
        remoteTaskInfoBean1.endPointIDs = remoteTaskInfoBean.endPointIDs
        remoteTaskInfoBean1.musicGroupIDs = remoteTaskInfoBean.musicGroupIDs
        remoteTaskInfoBean1.musicIDs = remoteTaskInfoBean.musicIDs
        return remoteTaskInfoBean1
    }

    fun setOnItemTaskClick(listener: IOnItemTaskClick) {
        this.mOnItemTaskClick = listener
    }

    /**
     * Stores the index only, and cards show the new highlight when they are next bound.
     */
    fun setCurSelectRemotePlayInfoItem(curSelectPotion: Int) {
        this.curSelectPotion = curSelectPotion
    }

    interface IOnItemTaskClick {
        fun onItemTaskClick(position: Int)
    }

    class ViewHolder(val binding: AdapterSongTaskItemBinding) : RecyclerView.ViewHolder(binding.root)
}
