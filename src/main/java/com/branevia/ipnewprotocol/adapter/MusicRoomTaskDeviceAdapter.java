/*
 * RecyclerView adapter for music task rows inflated from the music_room_task_device_item layout.
 * Its holder class finds the row's icon, task name, number, name and right-side image views when a
 * row is created. An IAdapterClickListener can be stored through setIAdapterClickListener.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;

/**
 * 音乐模块，点击任务列表适配器
 */
public class MusicRoomTaskDeviceAdapter extends RecyclerView.Adapter<MusicRoomTaskDeviceAdapter.myMusicRoomTaskDeviceAdapter> {
    private Context context;
    /**
     * Stored by setIAdapterClickListener and left null until that setter is called.
     */
    private IAdapterClickListener listener;

    public MusicRoomTaskDeviceAdapter(Context context) {
        this.context = context;
    }

    public void setIAdapterClickListener(IAdapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's five child views, found once per inflated row, so binding a row needs no
     * further lookups.
     */
    class myMusicRoomTaskDeviceAdapter extends RecyclerView.ViewHolder{
        private ImageView music_list_task_item_iv;
        private TextView music_list_task_item_task_name_tv;
        private TextView music_list_task_item_num_tv;
        private TextView music_list_task_item_name_tv;
        private ImageView music_list_task_item_right_iv;
        /**
         * The constructor is private, but onCreateViewHolder can still call it because Java lets
         * an outer class use the private members of its inner classes.
         */
        private myMusicRoomTaskDeviceAdapter(View itemView) {
            super(itemView);
            music_list_task_item_iv = itemView.findViewById(R.id.music_list_task_item_iv);
            music_list_task_item_task_name_tv = itemView.findViewById(R.id.music_list_task_item_task_name_tv);
            music_list_task_item_num_tv = itemView.findViewById(R.id.music_list_task_item_num_tv);
            music_list_task_item_name_tv = itemView.findViewById(R.id.music_list_task_item_name_tv);
            music_list_task_item_right_iv = itemView.findViewById(R.id.music_list_task_item_right_iv);
        }
    }

    @Override
    public myMusicRoomTaskDeviceAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself while the
        // parent still supplies the layout params.
        return new myMusicRoomTaskDeviceAdapter(LayoutInflater.from(context).inflate(R.layout.music_room_task_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(myMusicRoomTaskDeviceAdapter holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
