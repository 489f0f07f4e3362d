/*
 * RecyclerView adapter that shows a fixed number of scheduled-task rows from the
 * `fragment_time_task_item` layout. It holds no data list: every row gets the same "定时任务" label,
 * and all other fields keep whatever the layout sets.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;

public class TimeTaskAdapter extends RecyclerView.Adapter<TimeTaskAdapter.myMusicRoomViewHolder> {

    // 上下文
    private Context context;

    public TimeTaskAdapter(Context context) {
        this.context = context;
    }


    @Override
    public myMusicRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the row and its
        // layout params fit the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_time_task_item, parent, false);
        return new myMusicRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myMusicRoomViewHolder holder, int position) {
        // Only the name field is bound; the voice, time, type and delete views keep their layout
        // defaults.
        holder.time_task_item_name_tv.setText("定时任务");

    }

    @Override
    public int getItemCount() {
        // The row count is always five, whatever the data.
        return 5;
    }

    @Override
    public long getItemId(int i) {
        // Each row's id is its position.
        return i;
    }

    /**
     * Holds every view in one task row; the row container and delete text are public, while the
     * other fields are private.
     */
    public class myMusicRoomViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout time_task_item_all_view;
        private TextView time_task_item_name_tv;
        private TextView time_task_item_voice_tv;
        private TextView time_task_item_time_tv;
        private TextView time_task_item_type_tv;
        public TextView time_task_item_delete_tv;

        private myMusicRoomViewHolder(View itemView) {
            super(itemView);
            time_task_item_all_view=itemView.findViewById(R.id.time_task_item_all_view);
            time_task_item_name_tv = itemView.findViewById(R.id.time_task_item_name_tv);
            time_task_item_voice_tv = itemView.findViewById(R.id.time_task_item_voice_tv);
            time_task_item_time_tv = itemView.findViewById(R.id.time_task_item_time_tv);
            time_task_item_type_tv = itemView.findViewById(R.id.time_task_item_type_tv);
            time_task_item_delete_tv=itemView.findViewById(R.id.time_task_item_delete_tv);

        }

    }

}
