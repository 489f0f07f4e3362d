/*
 * Shows partition names as text rows that look selected or unselected, based on a
 * position-to-boolean map that callers can read and change. getView paints each row from that map
 * and passes clicks to an IAdapterClickListener along with the row position. A click does not
 * change the map itself. setAllSelect, getItemSelectNum and getSelectSendCode work over the whole
 * map, and updateItem repaints a single row without refreshing the whole list.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PartitionPowerAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;
    //是否选择
    public HashMap<Integer,Boolean> ItemPowerIsCheck =new LinkedHashMap<>();

    /**
     * The constructor fills ItemPowerIsCheck with keys 0 to data.size()-1, all set to false. Every
     * loop below runs i from 0 to the map size and calls get(i), so it depends on these keys being
     * contiguous from 0. A null or empty data leaves the map empty.
     */
    public PartitionPowerAdapter(Context context, List<String> data){
        this.context=context;
        this.data=data;
        initItemPowerIsCheck();
    }

    //初始化是否选择
    private void initItemPowerIsCheck(){
        if (data!=null && data.size()>0){
            for (int i=0;i<data.size();i++){
                ItemPowerIsCheck.put(i,false);
            }
        }
    }

    private IAdapterClickListener iAdapterClickListener;

    public void setIAdapterClickListener(IAdapterClickListener iAdapterClickListener){
        this.iAdapterClickListener=iAdapterClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PViewHolder pViewHolder;
        // The first inflation stores a PViewHolder in the view's tag, and later calls get it back
        // from convertView, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_dialog_partition_item, parent,false);
            pViewHolder = new PViewHolder(convertView);
            convertView.setTag(pViewHolder);
        } else {
            pViewHolder = (PViewHolder) convertView.getTag();
        }
        if (data.size()>0){
            pViewHolder.common_partition_text.setText(data.get(position));
            // Selected rows take their background and text color from SkinControl, so they follow
            // the active skin. Unselected rows always use the fixed gray resources.
            if (ItemPowerIsCheck.get(position)){
                pViewHolder.common_partition_text.setBackground(SkinControl.getInstance().getRealDrawableId(
                        context,1,
                        R.drawable.button_shape_partition_corner_blue));
                pViewHolder.common_partition_text.setTextColor(SkinControl.getInstance().getRealColorId(
                        context,R.color.text_blue_common));
            }else {
                pViewHolder.common_partition_text.setBackground(
                        ContextCompat.getDrawable(context,R.drawable.button_shape_partition_corner_gray));
                pViewHolder.common_partition_text.setTextColor(
                        ContextCompat.getColor(context,R.color.gray_light_xxx));
            }
            // The listener is set again on every bind so the captured position matches the current
            // row. setIAdapterClickListener must be called before the first click.
            pViewHolder.common_partition_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iAdapterClickListener.adapterClick(v,position);
                }
            });

        }
        return convertView;
    }


    /**
     * 全部选择
     * @param boo
     */
    public void setAllSelect(boolean boo) {
        // The keys are overwritten in place, so the map size stays the same, and
        // notifyDataSetChanged repaints every row with the new state.
        if (ItemPowerIsCheck != null && ItemPowerIsCheck.size() > 0) {
            for (int i=0;i<ItemPowerIsCheck.size();i++){
                ItemPowerIsCheck.put(i,boo);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择的条数
     * @return int
     */
    public int getItemSelectNum(){
        int selct=0;
        if (ItemPowerIsCheck != null && ItemPowerIsCheck.size() > 0){
            for (int i=0;i<ItemPowerIsCheck.size();i++){
                // Counts the true values over keys 0 to size-1.
                if (ItemPowerIsCheck.get(i)){
                    selct++;
                }
            }
        }

        return selct;
    }

    /**
     * ItemPowerIsCheck  转成 二进程  再换算为10进程
     * @return int
     */
    public int getSelectSendCode(){
        // Position i becomes bit i of the result. With {0:true, 1:true, 2:false} the builder holds
        // "110", which reversed is "011", so the method returns 3.
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<ItemPowerIsCheck.size();i++){
            if (ItemPowerIsCheck.get(i)){
                stringBuilder.append("1");
            }else {
                stringBuilder.append("0");
            }
        }
        // Integer.valueOf throws NumberFormatException on an empty string, so the map needs at
        // least one entry. It also throws when a set bit falls at index 31 or above, because the
        // value no longer fits in a positive int.
        return Integer.valueOf(stringBuilder.reverse().toString(),2);
    }


    /**
     * 刷新单个条目
     */
    public void updateItem(AbsListView listView, View convertView, int position) {
        int firstPos = listView.getFirstVisiblePosition();
        int lastPos = listView.getLastVisiblePosition();
        // getView is called directly rather than through notifyDataSetChanged. When the position
        // is off screen, the caller's convertView is the one rebound.
        if (position < firstPos || position > lastPos) {//不可见时使用传入的view
            getView(position, convertView, listView);
        } else {//更新的view
            // The visible child index counts from the first visible row. With firstPos 4 and
            // position 6, the child at index 2 is rebound in place.
            final int childIndex = position - firstPos;
            final View childView = listView.getChildAt(childIndex);
            getView(position, childView, listView);
        }
    }

    public class PViewHolder {
        TextView common_partition_text;

        public PViewHolder(View v) {
            this.common_partition_text = v.findViewById(R.id.common_partition_text);
        }
    }

}
