/*
 * Lists partition names as selectable text buttons, keeps a selected flag for each row and packs
 * those flags into an int bit mask. ItemElectricalIsCheck maps each row index to its flag and
 * starts all false. getView colours each row from that map and only passes taps to the
 * IAdapterClickListener2, so the flags change through setAllSelect or through callers writing the
 * public map. getItemSelectNum counts the set flags, getSelectSendCode turns them into a number
 * with row 0 as the lowest bit, and updateItem redraws one row in place.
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
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 显示电源分区
 */
public class PartitionElectricalAdapter extends BaseAdapter {
    private IAdapterClickListener2 iAdapterClickListener2;
    private List<String> data;

    private Context context;
    //记录列表每个item对应的check按钮是否被选择(初始默认为未被选择)
    public HashMap<Integer, Boolean> ItemElectricalIsCheck = new LinkedHashMap<>();


    public PartitionElectricalAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        // Must run after data is assigned, because it sizes the map from data.
        initItemPowerIsCheck();
    }

    /**
     * 初始化保存所有条目的check值,主要是做默认的处理,为所有条目的check框默认值都为false(未选中)
     */
    private void initItemPowerIsCheck() {
        // Null or empty data leaves the map empty.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ItemElectricalIsCheck.put(i, false);
            }
        }
    }

    /**
     * 设置监听
     */
    public void setIAdapterClickListener(IAdapterClickListener2 iAdapterClickListener2) {
        this.iAdapterClickListener2 = iAdapterClickListener2;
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

    /**
     * 内部类
     */
    public class EViewHolder {
        TextView common_partition_text;
        EViewHolder(View convertView) {
            common_partition_text = convertView.findViewById(R.id.common_partition_text);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_dialog_partition_item, parent, false);
            holder = new EViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EViewHolder) convertView.getTag();
        }
        // Rows are filled only when data has entries.
        if (data.size() > 0) {
            //设置数据
            holder.common_partition_text.setText(data.get(position));
            //设置被选中和未被选中item的背景
            if (ItemElectricalIsCheck.get(position)) {
                // Selected rows take a skin-resolved drawable and colour from SkinControl;
                // unselected rows use fixed gray resources.
                holder.common_partition_text.setBackground(SkinControl.getInstance().getRealDrawableId(context, 1, R.drawable.button_shape_partition_corner_blue));
                holder.common_partition_text.setTextColor(SkinControl.getInstance().getRealColorId(context,R.color.text_blue_common));
            } else {
                holder.common_partition_text.setBackground(ContextCompat.getDrawable(context, R.drawable.button_shape_partition_corner_gray));
                holder.common_partition_text.setTextColor(ContextCompat.getColor(context,R.color.gray_light_xxx));
            }
            // Set on every bind so a recycled row reports its current position;
            // iAdapterClickListener2 must be set before any tap.
            holder.common_partition_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //将分区选择被改变选择值传出
                    iAdapterClickListener2.adapterClick2(v, position);
                }
            });
        }
        return convertView;
    }


    /**
     * 设置全选值
     */
    public void setAllSelect(boolean isSelectAll){
        if (ItemElectricalIsCheck != null && ItemElectricalIsCheck.size() > 0) {
            // Only overwrites existing keys 0 to size-1, so the map keeps its size and each index
            // keeps its entry.
            for (int i = 0; i < ItemElectricalIsCheck.size(); i++) {
                ItemElectricalIsCheck.put(i, isSelectAll);
            }
        }
        // Runs even when the map is empty, which just redraws the rows.
        notifyDataSetChanged();  //刷新所有的Item

    }

    /**
     * 获得当前被选中的条目数量
     */
    public int getItemSelectNum(){
        int selectNum = 0;
        if (ItemElectricalIsCheck != null && ItemElectricalIsCheck.size() > 0) {
            for (int i = 0; i < ItemElectricalIsCheck.size(); i++) {
                // Counts the true flags; e.g. flags true, false, true give 2.
                if(ItemElectricalIsCheck.get(i)){
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    /**
     * 获取分区选择值
     */
    public int getSelectSendCode() {
        StringBuilder stringBuilder = new StringBuilder();
        String electricityNumber;
        String dataSelectCodeBinaryString;
        //获得功放的每个通道被选中或未被选中的二进制值
        for (int i = 0; i < ItemElectricalIsCheck.size(); i++) {
            if (ItemElectricalIsCheck.get(i)) {
                stringBuilder.append("1");
            } else {
                stringBuilder.append("0");
            }
        }
        //把二进制值转换成int值，用于向硬件发送
        dataSelectCodeBinaryString = stringBuilder.reverse().toString();
        electricityNumber = dataSelectCodeBinaryString;
        // An empty map gives an empty string, which Integer.valueOf rejects with
        // NumberFormatException; a string needing more than 31 bits exceeds int range and also
        // throws.
        return Integer.valueOf(electricityNumber, 2);
    }

    /**
     * 更新单个Item
     */
    public void updateItem(AbsListView listView, View convertView, int position) {
        View view;
        // The index of the first visible row, used both for the range check and to turn a position
        // into a child index.
        int first = listView.getFirstVisiblePosition();
        //得到最后一项的位置
        int last = listView.getLastVisiblePosition();
        // Positions off screen have no child view, so the caller's convertView is used.
        if (position < first || position > last) {
            // 不可见的位置使用传入的convertView
            view = convertView;
        } else {
            //得到要更新的item的view
            view = listView.getChildAt(position - first);
        }
        // Rebinds the text, colours and listener into that single view without refreshing the
        // whole list.
        getView(position, view, listView);//调用适配器更新具体的项
    }
}
