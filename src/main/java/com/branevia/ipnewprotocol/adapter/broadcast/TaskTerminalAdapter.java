/*
 * Feeds an ExpandableListView with terminal groups as parents and each group's endpoints as
 * children, from two parallel lists where childList.get(i) holds the endpoints of
 * groupList.get(i). Views are recycled through holders kept in each view's tag. Group rows show
 * the group name, a "/count" total, and an arrow and title colour that follow the expanded state.
 * Ids are plain positions, and each group holder created is also kept in a list.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务终端分组列表适配器
 */
public class TaskTerminalAdapter extends BaseExpandableListAdapter {

    private List<GroupArrayBean> groupList;
    /**
     * Indexed in step with groupList; the count, total and child lookups all assume an inner list
     * exists at every group position.
     */
    private List<List<EndpointArrayBean>> childList;
    private Context context;
    /**
     * Gets one entry per newly inflated group view, not per bind, so it holds as many holders as
     * group views were made.
     */
    private List<TerminalGroupViewHolder> terminalGroupViewHolders;
    private IOnExpandableListCheckClick onExpandableListCheckClick;

    public interface IOnExpandableListCheckClick{
        void onChildCheckClick(int position);
    }

    public TaskTerminalAdapter(Context context,List<GroupArrayBean> group, List<List<EndpointArrayBean>> children) {
        this.context = context;
        groupList = group;
        childList = children;
        terminalGroupViewHolders = new ArrayList<>();
    }

    public void setExpandableListCheckClick(IOnExpandableListCheckClick onExpandableListCheckClick) {
        this.onExpandableListCheckClick = onExpandableListCheckClick;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so the list draws nothing instead of reaching the
        // lookups below.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList == null ? 0 : childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // With a null list this returns a boxed Integer 0, not null, so a caller casting to
        // GroupArrayBean has to allow for that.
        return groupList == null ? 0 : groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList == null ? 0 : childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds returns true, so an id names a slot rather than a
        // particular group or endpoint.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupArrayBean groupArrayBean = groupList.get(groupPosition);
        TerminalGroupViewHolder terminalGroupViewHolder;
        // A null convertView means there is no view to reuse: inflate one, make the holder and
        // store it in the tag; otherwise take the holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_terminal_group_item, null);
            terminalGroupViewHolder =new TerminalGroupViewHolder(convertView);
            convertView.setTag(terminalGroupViewHolder);
            terminalGroupViewHolders.add(terminalGroupViewHolder);
        } else {
            terminalGroupViewHolder = (TerminalGroupViewHolder) convertView.getTag();
        }
        terminalGroupViewHolder.tvTerminalName.setText(groupArrayBean.getGroupName());
        // Shows the child count after a slash, e.g. a group with 3 endpoints shows "/3".
        terminalGroupViewHolder.tvTerminalTotal.setText("/" + childList.get(groupPosition).size());
        // Expanded: down arrow shown, right arrow hidden, light blue title; collapsed: the
        // reverse, with a black title.
        if (isExpanded) {
            setArrow(terminalGroupViewHolder.ivBot, terminalGroupViewHolder.ivRight, terminalGroupViewHolder.tvTerminalName, R.color.md_light_blue_F0);
        } else {
            setArrow(terminalGroupViewHolder.ivRight, terminalGroupViewHolder.ivBot, terminalGroupViewHolder.tvTerminalName, R.color.common_black);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupArrayBean groupArrayBean = groupList.get(groupPosition);
        EndpointArrayBean endpointArrayBean = childList.get(groupPosition).get(childPosition);
        TerminalChildViewHolder terminalChildViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_terminal_child_item, null);
            terminalChildViewHolder = new TerminalChildViewHolder(convertView);
            convertView.setTag(terminalChildViewHolder);
        } else {
            terminalChildViewHolder = (TerminalChildViewHolder) convertView.getTag();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shows the first image and hides the second with INVISIBLE, which keeps its space in the
     * layout, then sets the title colour from a colour resource id.
     */
    private void setArrow(ImageView nakedIv, ImageView coveredIv, TextView textView, int color) {
        nakedIv.setVisibility(View.VISIBLE);
        coveredIv.setVisibility(View.INVISIBLE);
        textView.setTextColor(context.getResources().getColor(color));
    }

    public class TerminalGroupViewHolder {
        private CheckBox cbTerminal;
        private TextView tvTerminalName;
        private TextView tvTerminalNum;
        private TextView tvTerminalTotal;
        private ImageView ivRight;
        private ImageView ivBot;

        public TerminalGroupViewHolder(View view){
            cbTerminal = view.findViewById(R.id.cb_terminal);
            tvTerminalName = view.findViewById(R.id.tv_terminal_name);
            tvTerminalNum = view.findViewById(R.id.tv_terminal_num);
            tvTerminalTotal = view.findViewById(R.id.tv_terminal_total);
            ivRight = view.findViewById(R.id.iv_right);
            ivBot = view.findViewById(R.id.iv_bot);
        }
    }

    public class TerminalChildViewHolder {
        private CheckBox cbTerminalChild;
        private ImageView ivTerminal;
        private TextView tvTerminalName;
        private TextView tvTerminalType;
        private TextView tvTerminalIp;

        public TerminalChildViewHolder(View view){
            cbTerminalChild = view.findViewById(R.id.cb_terminal_child);
            ivTerminal = view.findViewById(R.id.iv_terminal);
            tvTerminalName = view.findViewById(R.id.tv_terminal_name);
            tvTerminalType = view.findViewById(R.id.tv_terminal_type);
            tvTerminalIp = view.findViewById(R.id.tv_terminal_ip);
        }
    }

}
