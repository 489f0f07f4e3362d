/*
 * Shows terminal groups as rows in a RecyclerView, each with a name and a checkbox. On every bind
 * the checkbox's checked state comes from the group's `isSelected` and its selected state from
 * `getChildHaveSelect`, two separate view states the layout can draw differently. A click anywhere
 * on the row flips the checkbox and reports it with the row position to the registered listener.
 * `updateDataToAdapter` replaces the list and redraws every row.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;

import java.util.List;

/**
 * 终端分组子Fragment数据适配器
 */

public class TerminalGroupFragmentAdapter extends RecyclerView.Adapter<TerminalGroupFragmentAdapter.MyTerminalGroupFragmentHolder> {

    // 上下文
    private Context context;
    /**
     * When this is null, row clicks are ignored entirely, including the checkbox flip.
     */
    private IGroupAdapterCheckBoxClickListener iGroupAdapterCheckBoxClickListener;
    // 分组列表数据
    private List<GroupArrayBean> groupArray;

    public TerminalGroupFragmentAdapter(Context context, List<GroupArrayBean> groupArray) {
        this.context = context;
        this.groupArray = groupArray;
    }

    /**
     *
     * @param viewGroup RecylerView 控件
     * @param i 视图类型
     * @return
     * 将子项的布局设置给MyHolder,渲染布局
     */
    @Override
    public TerminalGroupFragmentAdapter.MyTerminalGroupFragmentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //将自定义的布局文件转化成view对象在赋值给MyViewHolder构造方法在中的view参数
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates against the parent with attach false so the row's layout params come from the
        // RecyclerView while the RecyclerView itself adds the view.
        return new MyTerminalGroupFragmentHolder(inflater.inflate
                (R.layout.fragment_terminal_group_item, viewGroup, false));
    }

    /**
     *  数据适配
     * @param myHolder 在onCreateViewHolder(···)中渲染好的布局
     * @param position 当前适配子项在RecyclerView的位置
     * 绑定赋值
     */
    @Override
    public void onBindViewHolder(MyTerminalGroupFragmentHolder myHolder, final int position) {
        // Guards against a null or empty list; otherwise `position` must be within `groupArray`.
        if(groupArray!=null&&groupArray.size()>0){
            GroupArrayBean groupArrayBean = groupArray.get(position);
            myHolder.terminal_group_item_name_text.setText(groupArrayBean.getGroupName());
            myHolder.terminal_group_item_cb.setChecked(groupArrayBean.getIsSelected());
            // The selected state is separate from the checked state, so a group can be unchecked
            // yet marked as having selected children.
            myHolder.terminal_group_item_cb.setSelected(groupArrayBean.getChildHaveSelect());
            // Rebound on every bind so the listener gets the position this holder currently shows.
            myHolder.terminal_group_item_allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iGroupAdapterCheckBoxClickListener!=null){
                        // Flips the box before reporting, so the listener sees the state the user
                        // asked for and decides how to update the beans.
                        myHolder.terminal_group_item_cb.setChecked(!myHolder.terminal_group_item_cb.isChecked());
                        iGroupAdapterCheckBoxClickListener.groupIAdapterClickListener(myHolder.terminal_group_item_cb,position);
                    }
                }
            });
        }
    }

    /**
     *  获取需要显示的数量
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return groupArray == null ? 0 : groupArray.size();
    }

    /**
     *  数据刷新
     * @param groupArray
     */
    public void updateDataToAdapter(List<GroupArrayBean> groupArray){
        // Stores the given reference and redraws all rows, since no finer change is known.
        this.groupArray = groupArray;
        notifyDataSetChanged();
    }

    /**
     * 设置checkbox的点击事件
     * @param iGroupAdapterCheckBoxClickListener
     */
    public void setIGroupAdapterCheckBoxClickListener(IGroupAdapterCheckBoxClickListener iGroupAdapterCheckBoxClickListener){
        this.iGroupAdapterCheckBoxClickListener = iGroupAdapterCheckBoxClickListener;
    }

    /**
     * checkbox点击事件定义
     */
    public interface IGroupAdapterCheckBoxClickListener{
        void groupIAdapterClickListener(CheckBox checkBox,int position);
    }


    /**
     * MyHolder类,继承RecyclerView.ViewHolder
     * 1.子项的布局中的控件findviewbyid
     * 2.绑定子项的数据
     */
    class MyTerminalGroupFragmentHolder extends RecyclerView.ViewHolder {
        LinearLayout terminal_group_item_allView;
        CheckBox terminal_group_item_cb;
        ImageView terminal_group_item_type_image;
        TextView terminal_group_item_name_text;
        //自己定义的构造方法
        MyTerminalGroupFragmentHolder(View itemView) {
            //注意 ：这里这个是一定要写的，必须调用父类的构造器
            super(itemView);
            terminal_group_item_allView = itemView.findViewById(R.id.terminal_group_item_allView);
            terminal_group_item_cb = itemView.findViewById(R.id.terminal_group_item_cb);
            terminal_group_item_type_image = itemView.findViewById(R.id.terminal_group_item_type_image);
            terminal_group_item_name_text = itemView.findViewById(R.id.terminal_group_item_name_text);
        }
    }
}
