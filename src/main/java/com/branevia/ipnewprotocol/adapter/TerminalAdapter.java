/*
 * Feeds a two-level expandable list in which each group row is a terminal group and each child row
 * is a terminal. The two lists run in parallel: `childList.get(i)` holds the terminals of
 * `groupList.get(i)`. Outside normal mode, rows show checkboxes whose state is read from the beans
 * on every bind. Clicks go to listeners set through the setters, and the adapter never changes a
 * bean's selection flags itself. `setUpdateDataToAdapter` swaps both lists and redraws.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

import java.util.List;

/**
 * 终端列表Adapter
 */

public class TerminalAdapter extends BaseExpandableListAdapter {

    // 上下文
    private Context context;
    // 一级列表数据
    private List<GroupArrayBean> groupList;
    // 二级列表数据
    private List<List<TerminalBean>> childList;
    // 是否普通模式，普通模式不显示checkbox
    private boolean isNormal=false;
    /**
     * Read once in the constructor; picks whether a child checkbox mirrors the bean's `isSelected`
     * or `isMusicSelected` flag, so a later change in `CommonControl` only takes effect in a newly
     * built adapter.
     */
    private boolean isIntoBroadcastRoomSelectTerminal = false;
    // 一级列表Checkbox点击事件
    private IGroupAdapterCheckBoxClickListener iGroupAdapterCheckBoxClickListener;
    // 二级列表Checkbox点击事件
    private IChildAdapterCheckBoxClickListener iIChildAdapterCheckBoxClickListener;

    /**
     *
     * @param context              上下文
     * @param isNormal             是否普通模式，普通模式不显示checkbox
     * @param groupList            一级列表数据
     * @param childList            二级列表数据
     */
    public TerminalAdapter(Context context, boolean isNormal,
                           List<GroupArrayBean> groupList,
                           List<List<TerminalBean>> childList){
        this.isNormal = isNormal;
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
        // Snapshot of the broadcast-room selection mode at construction time; `getChildView` reads
        // this copy, never `CommonControl` again.
        isIntoBroadcastRoomSelectTerminal = CommonControl.Companion.getInstance(context).isIntoBroadcastRoomSelectTerminal();
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups, so the list draws nothing.
        if(groupList==null){
            return 0;
        }
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 when the child list is null or empty; otherwise index `i` must exist in
        // `childList`, so it needs at least as many entries as `groupList`.
        int childCount = 0;
        if(childList!=null&&childList.size()!=0){
            childCount = childList.get(i).size();
        }
        return childCount;
    }

    @Override
    public Object getGroup(int i) {
        // When the group list is null or empty this returns a boxed Integer 0 rather than a
        // `GroupArrayBean`, so callers that cast the result must check its type first.
        Object object = 0;
        if(groupList!=null&&groupList.size()!=0){
            object = groupList.get(i);
        }
        return object;
    }

    @Override
    public Object getChild(int i, int i1) {
        // Same fallback as `getGroup`: a boxed Integer 0 comes back when the child list is null or
        // empty.
        Object object = 0;
        if(childList!=null&&childList.size()!=0){
            object = childList.get(i).get(i1);
        }
        return object;
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions: the group id is the group index and the child id is the index
        // within its group.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        TerminalGroupViewHolder terminalGroupViewHolder;
        // Inflates a row and caches its holder in the tag only for a new view; recycled views
        // reuse the cached holder and are rebound below.
        if(view==null){
            view = View.inflate(context, R.layout.fragment_terminal_list_parent_item, null);
            terminalGroupViewHolder = new TerminalGroupViewHolder(view);
            view.setTag(terminalGroupViewHolder);
        }else{
            terminalGroupViewHolder =  (TerminalGroupViewHolder) view.getTag();
        }
        // With an empty group list the recycled view is returned without being rebound.
        if(groupList.size()>0){
            GroupArrayBean groupArrayBean = groupList.get(groupPosition);
            // 是否显示一级checkbox
            if(!isNormal){
                // Writes the checkbox only when its state differs from the bean, so the bean's
                // `isSelected` is always the source of truth after a bind.
                if(groupArrayBean.getIsSelected()!=terminalGroupViewHolder.terminal_list_parent_item_cb.isChecked()){
                    terminalGroupViewHolder.terminal_list_parent_item_cb.setChecked(groupArrayBean.getIsSelected());
                }
                //判断是否全选
                if(groupArrayBean.getIsSelected()){
                    Drawable drawable = context.getDrawable(R.drawable.ico_gou_h);
                    SkinUtil.setCheckboxTintColor(terminalGroupViewHolder.terminal_list_parent_item_cb, drawable);
                } else {
                    if(groupArrayBean.getChildHaveSelect()){
                        Drawable drawable = context.getDrawable(R.drawable.ico_half_gou);
                        SkinUtil.setCheckboxTintColor(terminalGroupViewHolder.terminal_list_parent_item_cb, drawable);
                    }else{
                        Drawable drawable = context.getDrawable(R.drawable.ico_gou_n);
                        terminalGroupViewHolder.terminal_list_parent_item_cb.setButtonDrawable(drawable);
                    }
                }

                // Set again on every bind so the click reports the current `groupPosition` of a
                // recycled view. A `CheckBox` has already toggled itself when `onClick` runs, so
                // the listener receives the new checked state.
                terminalGroupViewHolder.terminal_list_parent_item_cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(iGroupAdapterCheckBoxClickListener!=null){
                            iGroupAdapterCheckBoxClickListener.groupIAdapterClickListener(terminalGroupViewHolder.terminal_list_parent_item_cb,groupPosition);
                        }
                    }
                });
            }

            Drawable drawableID;
            // `b` is the expanded flag: expanded shows the skinned `ico_bot_n` and a blue name,
            // collapsed shows `ico_jinru_n` and a dark name.
            if (b) {
                drawableID = SkinControl.getInstance().getRealDrawableId(context, 0, R.mipmap.ico_bot_n);
            } else {
                drawableID = ContextCompat.getDrawable(context, R.mipmap.ico_jinru_n);
            }
            terminalGroupViewHolder.terminal_list_parent_item_left_image.setImageDrawable(drawableID);
            terminalGroupViewHolder.terminal_list_parent_item_name_text.setTextColor(
                    SkinControl.getInstance().getRealColorId(context, b ? R.color.text_blue_common : R.color.text_dark_conmon));
            terminalGroupViewHolder.terminal_list_parent_item_name_text.setText(groupArrayBean.getGroupName());
            //分组在线/全部数量（分组在线数： 蓝色）
            String numberStr = groupArrayBean.getGroupOnlineNum()+"/"+(childList.size()>0?childList.get(groupPosition).size():0);
            SpannableString spannableString = new SpannableString(numberStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    SkinControl.getInstance().getRealColorId(context, R.color.text_blue_common));
            spannableString.setSpan(colorSpan, 0,
                    String.valueOf(groupArrayBean.getGroupOnlineNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            terminalGroupViewHolder.terminal_list_parent_item_number.setText(spannableString);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        TerminalChildViewHolder terminalChildViewHolder;
        // Same view-recycling pattern as `getGroupView`, with its own holder type.
        if(view == null){
            view = View.inflate(context,R.layout.fragment_terminal_list_child_item,null);
            terminalChildViewHolder = new TerminalChildViewHolder(view);
            view.setTag(terminalChildViewHolder);
        }else{
            terminalChildViewHolder = (TerminalChildViewHolder) view.getTag();
        }

        // An empty child list leaves the recycled view unbound; `childList.get(groupPosition)`
        // must hold `childPosition`.
        if(childList.size()>0){
            TerminalBean terminalBean = childList.get(groupPosition).get(childPosition);
            if(!isNormal){
                //判断在终端列表二级选人时判断是否在分区中选择了,
                // 若已经选择了，则在二级选人时也显示选择
                boolean isChecked;
                // In broadcast-room selection the box mirrors a choice already made in a partition
                // (`isSelected`); otherwise it shows `isMusicSelected`.
                if(isIntoBroadcastRoomSelectTerminal){
                    isChecked = terminalBean.getIsSelected();
                } else {
                    isChecked = terminalBean.getIsMusicSelected();
                }
                if(isChecked != terminalChildViewHolder.terminal_list_child_item_cb.isChecked()){
                    terminalChildViewHolder.terminal_list_child_item_cb.setChecked(isChecked);
                }
                // The whole row acts as the checkbox: a click flips the box and then reports the
                // new state with both positions. With no listener set, nothing toggles.
                terminalChildViewHolder.terminal_list_child_item_all_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(iIChildAdapterCheckBoxClickListener!=null){
                            terminalChildViewHolder.terminal_list_child_item_cb.setChecked(!terminalChildViewHolder.terminal_list_child_item_cb.isChecked());
                            iIChildAdapterCheckBoxClickListener.childIAdapterClickListener(terminalChildViewHolder.terminal_list_child_item_cb,groupPosition,childPosition);
                        }
                    }
                });

                // The join icon shows only for endpoint types that
                // `UiUtil.getIsCanSetTerminalType` accepts.
                boolean isShowSelect = UiUtil.getIsCanSetTerminalType(terminalBean.getEndpointType());
                terminalChildViewHolder.terminal_list_child_item_join_image.setVisibility(isShowSelect?View.VISIBLE:View.GONE);
                // When a partition listener is set, sets the bean's eight-zone value to 0 and
                // passes the bean to `selectIClickListener`; with no listener the click does
                // nothing.
                terminalChildViewHolder.terminal_list_child_item_join_image.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        if(listener!=null){
                            if(terminalChildViewHolder.terminal_list_child_item_cb.isChecked()){
                                terminalBean.setEightZone(0);
                            }else{
                                terminalBean.setEightZone(0);
                            }
                            listener.selectIClickListener(view,terminalBean);
                        }
                    }
                });
            }

            // Status icon, type name, name and IP are bound in both normal and selection mode.
            UiUtil.setTerminalIcon(context,terminalChildViewHolder.terminal_list_child_item_left_image,terminalBean.getStatus(),terminalBean.getDisableFlag());
            UiUtil.setCurEndpointTypeName(terminalBean.getEndpointType(), terminalChildViewHolder.terminal_list_child_item_zone_type_name);
            terminalChildViewHolder.terminal_list_child_item_name_text.setText(terminalBean.getEndpointName());
            terminalChildViewHolder.terminal_list_child_item_ip.setText(terminalBean.getEndpointIP());
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * 数据刷新
     * @param groupList
     * @param childList
     */
    public void setUpdateDataToAdapter(List<GroupArrayBean> groupList,List<List<TerminalBean>> childList){
        // Keeps the given list references as they are; after mutating them, the caller must call
        // this again or notify the adapter.
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    /**
     * 设置一级Item列表checkbox点击事件
     * @param iGroupAdapterCheckBoxClickListener
     */
    public void setIGroupAdapterCheckBoxClickListener(IGroupAdapterCheckBoxClickListener iGroupAdapterCheckBoxClickListener){
        this.iGroupAdapterCheckBoxClickListener = iGroupAdapterCheckBoxClickListener;
    }

    /**
     * 一级列表checkbox点击事件
     */
    public interface IGroupAdapterCheckBoxClickListener{
        /**
         * `position` is the index in `groupList`, and the box passed in already shows its new
         * state.
         */
        void groupIAdapterClickListener(CheckBox checkBox,int position);
    }

    /**
     * 设置二级Item列表checkbox点击事件
     * @param iIChildAdapterCheckBoxClickListener
     */
    public void setIChildAdapterCheckBoxClickListener(IChildAdapterCheckBoxClickListener iIChildAdapterCheckBoxClickListener){
        this.iIChildAdapterCheckBoxClickListener = iIChildAdapterCheckBoxClickListener;
    }

    /**
     * 二级列表checkbox点击事件定义
     * @param
     * childPosition 二级列表在列表中的位置
     */
    public interface IChildAdapterCheckBoxClickListener{
        /**
         * `position` is the group index and `childPosition` the index inside that group's child
         * list.
         */
        void childIAdapterClickListener(CheckBox checkBox,int position,int childPosition);
    }

    /**
     * Caches the group row's views.
     */
    private class TerminalGroupViewHolder{
        CheckBox terminal_list_parent_item_cb;
        ImageView terminal_list_parent_item_left_image;
        TextView terminal_list_parent_item_name_text;
        TextView terminal_list_parent_item_number;

        /**
         *
         * @param view
         * 获取布局控件
         */
        private TerminalGroupViewHolder(View view){
            terminal_list_parent_item_cb = view.findViewById(R.id.terminal_list_parent_item_cb);
            terminal_list_parent_item_left_image = view.findViewById(R.id.terminal_list_parent_item_left_image);
            terminal_list_parent_item_name_text = view.findViewById(R.id.terminal_list_parent_item_name_text);
            terminal_list_parent_item_number = view.findViewById(R.id.terminal_list_parent_item_number);

            // Checkbox visibility is fixed here at creation; this is enough because `isNormal`
            // never changes for one adapter.
            terminal_list_parent_item_cb.setVisibility(isNormal?View.GONE:View.VISIBLE);
        }

    }

    private class TerminalChildViewHolder{
        LinearLayout terminal_list_child_item_all_view_ll;
        CheckBox terminal_list_child_item_cb;
        ImageView terminal_list_child_item_left_image;
        TextView terminal_list_child_item_name_text;
        TextView terminal_list_child_item_zone_type_name;
        TextView terminal_list_child_item_ip;
        ImageView terminal_list_child_item_join_image;

        /**
         * Caches the child row's views; the checkbox is hidden here in normal mode, as in the
         * group holder.
         */
        private TerminalChildViewHolder(View view){
            terminal_list_child_item_all_view_ll = view.findViewById(R.id.terminal_list_child_item_all_view_ll);
            terminal_list_child_item_cb = view.findViewById(R.id.terminal_list_child_item_cb);
            terminal_list_child_item_left_image = view.findViewById(R.id.terminal_list_child_item_left_image);
            terminal_list_child_item_name_text = view.findViewById(R.id.terminal_list_child_item_name_text);
            terminal_list_child_item_zone_type_name = view.findViewById(R.id.terminal_list_child_item_zone_type_name);
            terminal_list_child_item_ip = view.findViewById(R.id.terminal_list_child_item_ip);
            terminal_list_child_item_join_image = view.findViewById(R.id.terminal_list_child_item_join_image);

            terminal_list_child_item_cb.setVisibility(isNormal?View.GONE:View.VISIBLE);
        }

    }

    /**
     * Receives clicks on a child's join icon; stays null until `setPartitionSelectIClickListener`
     * is called.
     */
    private PartitionSelectIClickListener listener;

    public void setPartitionSelectIClickListener(PartitionSelectIClickListener listener){
        this.listener = listener;
    }

    public interface PartitionSelectIClickListener{
        void selectIClickListener(View view , TerminalBean terminalBean);
    }
}
