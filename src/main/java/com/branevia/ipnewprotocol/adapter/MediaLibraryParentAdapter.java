/*
 * Shows a list of media names in a RecyclerView and reports row taps through an
 * IAdapterClickListener. Each bound row gets the name at its position, plus a click handler on the
 * whole-row layout that passes the view and position to the listener. setUpDateDataToAdapter only
 * replaces the list reference and does not notify the adapter, so the rows refresh only when the
 * caller notifies it.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;

import java.util.List;

public class MediaLibraryParentAdapter extends RecyclerView.Adapter<MediaLibraryParentAdapter.ViewHolder> {

    private Context context;
    private List<String> mediaNameList;
    private int markPosition;
    private IAdapterClickListener listener;//recycleView控件的条目点击监听事件
    /**
     * The listener may stay null; taps are then ignored by the null check in onBindViewHolder.
     */
    public void setOnItemClickLitener(IAdapterClickListener listener) {
        this.listener = listener;
    }

    public MediaLibraryParentAdapter(Context context, List<String> mediaNameList){
        this.context = context;
        this.mediaNameList = mediaNameList;
    }

    /**
     * 更新适配器中显示的列表
     */
    public void setUpDateDataToAdapter(List<String> mediaNameList){
        // The new list becomes visible only after the caller calls a notify method on the adapter.
        this.mediaNameList = mediaNameList;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView media_library_parent_item_image;
        private TextView media_library_parent_item_name_text;
        private RelativeLayout media_library_parent_all_view;//父类布局，设置点击事件用的
        /**
         * Finds the name, image and whole-row layout once per inflated row.
         */
        ViewHolder(View view) {
            super(view);
            media_library_parent_all_view = view.findViewById(R.id.media_library_parent_all_view);
            media_library_parent_item_image = view.findViewById(R.id.media_library_parent_item_image);
            media_library_parent_item_name_text = view.findViewById(R.id.media_library_parent_item_name_text);
        }
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into a null list.
        if(mediaNameList ==null){
            return 0;
        }
        return mediaNameList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.media_library_parent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.media_library_parent_item_name_text.setText(mediaNameList.get(position));
        // Attached on every bind so a recycled row reports its current position; the listener is
        // read when the tap happens, so one set after binding still receives taps.
        holder.media_library_parent_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.adapterClick(v,position);
                }
            }
        });
    }
}
