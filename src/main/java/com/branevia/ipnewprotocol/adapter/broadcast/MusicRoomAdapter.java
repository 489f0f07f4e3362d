/*
 * Binds music room task rows in a RecyclerView and lets the user mark tasks while delete mode is
 * on. Each bind reads the task bean to decide whether the check area shows and which tick icon the
 * checkbox gets, then attaches fresh listeners that capture that bean. Tapping the image opens the
 * detail screen with the bean as JSON. Tapping the check area flips the bean's select flag and
 * reports through IOnItemCheckClick whether every task in the data list is now selected.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.musicroom.MusicRoomDetailActivity;
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

public class MusicRoomAdapter extends BaseRecyclerViewAdapter<RemoteTaskInfoBean, MusicRoomAdapter.myMusicRoomViewHolder> {

    private Context context;
    /**
     * Receives the all-selected result; it must be set before any check area is tapped, since the
     * tap handler calls it without a null check.
     */
    private IOnItemCheckClick onItemCheckClick ;

    //通过接口回调告知是否已全部选中
    public  interface  IOnItemCheckClick{
        /**
         * Called after each check-area tap, with true only when the selected count equals the data
         * list size.
         */
        void onItemCheckClick(boolean select);
    }

    public void setOnItemCheckClick(IOnItemCheckClick onItemCheckClick) {
        this.onItemCheckClick = onItemCheckClick;
    }

    public MusicRoomAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public myMusicRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.fragment_music_room_list_item,parent,false);
        return new  myMusicRoomViewHolder(view);
    }

    class myMusicRoomViewHolder extends RecyclerView.ViewHolder{
        private ImageView music_list_item_image;
        private TextView music_list_item_name;
        private LinearLayout linCheck;
        private CheckBox cbTask;

        private myMusicRoomViewHolder(View  itemView){
            super(itemView);
            music_list_item_image = itemView.findViewById(R.id.music_list_item_image);
            music_list_item_name = itemView.findViewById(R.id.music_list_item_name);
            linCheck = itemView.findViewById(R.id.lin_check);
            cbTask = itemView.findViewById(R.id.cb_task);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull myMusicRoomViewHolder holder, int position) {
        // The bean, not the view, holds the selection, so every bind rewrites visibility, checked
        // state and icon; otherwise a recycled holder would show the previous row's tick.
        RemoteTaskInfoBean remoteTaskInfoBean = getDataList().get(position);
        //删除状态下才显示勾选区域
        if (remoteTaskInfoBean.isDeleteStatus()) {
            holder.linCheck.setVisibility(View.VISIBLE);
        } else {
            holder.linCheck.setVisibility(View.GONE);
        }
        //设置listItem的勾选框状态，通过数据集的 isSelect()参数判断
        if (remoteTaskInfoBean.isSelect()) {
            Drawable drawable = context.getDrawable(R.drawable.ico_gou_h);
            //选中
            holder.cbTask.setChecked(true);
            // Selected ticks go through SkinUtil for the skin's tint, while unselected ticks use
            // the plain drawable directly.
            SkinUtil.setCheckboxTintColor(holder.cbTask, drawable);
        } else {
            Drawable drawable = context.getDrawable(R.drawable.ico_gou_n);
            //未选中
            holder.cbTask.setChecked(false);
            holder.cbTask.setButtonDrawable(drawable);
        }
        holder.music_list_item_name.setText(remoteTaskInfoBean.getTaskName());
        UiUtil.getSongTaskIcon(holder.music_list_item_image,remoteTaskInfoBean.getTaskType());
        holder.music_list_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMContext(), MusicRoomDetailActivity.class);
                // The bean travels as a Gson JSON string under this exact key, trailing space
                // included, so the detail screen has to read the extra with the identical string.
                intent.putExtra("remoteTaskInfoStr ", new Gson().toJson(remoteTaskInfoBean));
                getMContext().startActivity(intent);
            }
        });

        holder.linCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取反选中状态
                holder.cbTask.setChecked(!holder.cbTask.isChecked());
                // 更新选中状态的图标
                if (holder.cbTask.isChecked()) {
                    Drawable drawable = context.getDrawable(R.drawable.ico_gou_h);
                    SkinUtil.setCheckboxTintColor(holder.cbTask, drawable);
                } else {
                    Drawable drawable = context.getDrawable(R.drawable.ico_gou_n);
                    holder.cbTask.setButtonDrawable(drawable);
                }
                // Writing the view's new state back to the bean keeps later binds and the count
                // below in line with what the user sees.
                remoteTaskInfoBean.setSelect(holder.cbTask.isChecked());
                int num = 0;
                // Counts selected beans across the whole data list, not just visible rows; e.g.
                // with three tasks, two already selected, tapping the third gives num 3, equal to
                // size 3, so the callback gets true, and unticking any one then gives false.
                for (RemoteTaskInfoBean infoBean : getDataList()){
                    //统计选择的歌曲
                    if (infoBean.isSelect()) {
                        num++;
                    }
                }
                boolean select = false;
                if (num == getDataList().size()){
                    select = true;
                }
                onItemCheckClick.onItemCheckClick(select);
            }
        });
    }
}
