/*
 * Shows the terminals and terminal groups attached to a task in one RecyclerView. For each row it
 * picks a group layout or a terminal layout by comparing the bean's group type name with the
 * terminal_group string resource. An edit flag decides whether checkboxes show. Tapping a row
 * toggles its checkbox in edit mode and always passes the flag, position and checkbox to
 * TaskDetailTerminalItemClick, while the settings icon reaches IAdapterClickListener only outside
 * edit mode. setCheckAllOrReverse writes the select flag on every bean, and
 * delTaskDetailTerminalListToAdapter then collects the unselected rows and their ids for the
 * getters.
 */
package com.branevia.ipnewprotocol.adapter.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.TaskDetailTerminalBean;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 终端任务下终端适配器
 */
public class TaskDetailTerminalAdapter extends BaseRecyclerViewAdapter<TaskDetailTerminalBean, TaskDetailTerminalAdapter.MyTaskDetailTerminalViewHolder> {

    private Context context;
    /**
     * Read at bind time for checkbox visibility and at click time by the listeners, so a change
     * affects clicks at once but shows on rows only after they are rebound.
     */
    private boolean mEdit = false;
    private StringBuilder delGroupBuilder;   //要删除的分组id
    private StringBuilder delEndPointBuilder; //要删除的终端id
    /**
     * Filled by delTaskDetailTerminalListToAdapter with comma-terminated ids of unselected group
     * rows; the getter returns null until that method has run.
     */
    private StringBuffer residueGroupBuilder; //要保存的分组id
    private StringBuffer residueEndPointBuilder;//要保存的终端id
    /**
     * Holds the unselected beans from the last delTaskDetailTerminalListToAdapter call; it is null
     * when that call saw an empty list or has not run yet.
     */
    private List<TaskDetailTerminalBean> residueTaskDetailTerminal;
    private TaskDetailTerminalItemClick terminalItemClick;
    private IAdapterClickListener listener;

    public interface TaskDetailTerminalItemClick {
        /**
         * isEdit is the flag at tap time; v is the row's checkbox, already toggled when isEdit is
         * true, so the receiver can read its new state.
         */
        void onTaskDetailTerminalItemClick(boolean isEdit, int position, CheckBox v);
    }

    public void setITaskDetailTerminalItemClick(TaskDetailTerminalItemClick terminalItemClick) {
        this.terminalItemClick = terminalItemClick;
    }

    public void setIAdapterClickListener(IAdapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; visible rows keep their current checkboxes until a notify call rebinds
     * them.
     */
    public void setEdit(boolean mEdit) {
        this.mEdit = mEdit;
    }

    public TaskDetailTerminalAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public MyTaskDetailTerminalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.adapter_task_detail_terminal_item, parent, false);
        return new MyTaskDetailTerminalViewHolder(view);
    }

    class MyTaskDetailTerminalViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_terminal_group;
        private ConstraintLayout cl_terminal;
        private CheckBox cb_terminal_group;
        private CheckBox cb_terminal_child;
        private TextView tv_terminal_group_name;
        private TextView tv_terminal_group_type;
        private ImageView iv_terminal;
        private TextView tv_terminal_name;
        private TextView tv_terminal_ip;
        private TextView tv_terminal_type;
        private ImageView task_detail_terminal_item_click_iv;

        private MyTaskDetailTerminalViewHolder(View itemView) {
            super(itemView);
            iv_terminal = itemView.findViewById(R.id.iv_terminal);  //终端状态图标
            tv_terminal_name = itemView.findViewById(R.id.tv_terminal_name); //终端名称
            tv_terminal_ip = itemView.findViewById(R.id.tv_terminal_ip); //终端ip
            tv_terminal_type = itemView.findViewById(R.id.tv_terminal_type); // 终端类型
            cb_terminal_child = itemView.findViewById(R.id.cb_terminal_child); // 子项选择
            cl_terminal = itemView.findViewById(R.id.cl_terminal);
            cl_terminal_group = itemView.findViewById(R.id.cl_terminal_group);
            cb_terminal_group = itemView.findViewById(R.id.cb_terminal_group);//分组选择
            tv_terminal_type = itemView.findViewById(R.id.tv_terminal_type);
            tv_terminal_group_name = itemView.findViewById(R.id.tv_terminal_group_name);//分组名称
            tv_terminal_group_type = itemView.findViewById(R.id.tv_terminal_group_type); //分组类型
            task_detail_terminal_item_click_iv = itemView.findViewById(R.id.task_detail_terminal_item_click_iv); //可设置终端时显示的点击入口
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyTaskDetailTerminalViewHolder holder, int position) {
        TaskDetailTerminalBean taskDetailTerminalBean = getDataList().get(position);
        String groupType = taskDetailTerminalBean.getGroupTypeName();
        ConstraintLayout cl;
        CheckBox mCheckBox;
        //分组类型为终端分组时显示分组布局，否则显示终端布局
        if (!StringUtil.isEmpty(groupType) && groupType.equals(getMContext().getString(R.string.terminal_group))) {
            holder.cl_terminal_group.setVisibility(View.VISIBLE);//分组item
            holder.cb_terminal_group.setVisibility(View.VISIBLE);
            holder.cl_terminal.setVisibility(View.GONE);//终端item gone
            holder.tv_terminal_group_name.setText(taskDetailTerminalBean.getName());
            holder.tv_terminal_group_type.setText(groupType);
            // cl and mCheckBox point at whichever layout is shown, so the edit and click code
            // below treats both row kinds alike.
            cl = holder.cl_terminal_group;//拿到外层布局
            mCheckBox = holder.cb_terminal_group;//分组的选择框
        } else {
            holder.cl_terminal.setVisibility(View.VISIBLE);//显示终端item，隐藏分组布局
            holder.cl_terminal_group.setVisibility(View.GONE);
            UiUtil.setTerminalIcon(context, holder.iv_terminal, taskDetailTerminalBean.getTerminalState(), taskDetailTerminalBean.getDisableFlag());
            UiUtil.setCurEndpointTypeName(taskDetailTerminalBean.getTerminalType(), holder.tv_terminal_type);
            holder.tv_terminal_name.setText(taskDetailTerminalBean.getName());
            holder.tv_terminal_ip.setText(taskDetailTerminalBean.getTerminalIP());
            // The settings entry icon appears only for terminal types that UiUtil reports as
            // settable; the group branch leaves it as it was.
            holder.task_detail_terminal_item_click_iv.setVisibility(UiUtil.getIsCanSetTerminalType(taskDetailTerminalBean.getTerminalType()) ? View.VISIBLE : View.GONE);
            cl = holder.cl_terminal;
            mCheckBox = holder.cb_terminal_child;
        }

        if (mEdit) {
            mCheckBox.setVisibility(View.VISIBLE);
            // Inside edit mode the checked state comes from the bean; outside it the checkbox is
            // hidden but keeps its last checked state.
            mCheckBox.setChecked(taskDetailTerminalBean.getIsSelect());
        } else {
            mCheckBox.setVisibility(View.GONE);
        }


        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑状态下点击布局直接取反
                if (mEdit) {
                    // Only the view is toggled here; the bean's select flag is left to the
                    // receiver of the callback.
                    mCheckBox.setChecked(!mCheckBox.isChecked());
                }
                // terminalItemClick, like listener below, is called with no null check, so it must
                // be set before rows are tapped.
                terminalItemClick.onTaskDetailTerminalItemClick(mEdit, position, mCheckBox);
            }
        });

        holder.task_detail_terminal_item_click_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEdit) {//当前不在编辑状态
                    listener.adapterClick(v, position);
                }
            }
        });
    }

    //用于设置任务下所有终端选中或者反向选择
    public void setCheckAllOrReverse(boolean all) {
        // Does nothing, not even a refresh, when the list is empty; otherwise every bean gets the
        // same flag and all rows are rebound, so true selects all and false clears all.
        List<TaskDetailTerminalBean> list = getDataList();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(all);
            }
            notifyDataSetChanged();
        }
    }

    public void delTaskDetailTerminalListToAdapter() {//获取要删除和要留下的分组和终端id
        List<TaskDetailTerminalBean> list = getDataList();
        delGroupBuilder = new StringBuilder();
        delEndPointBuilder = new StringBuilder();
        residueGroupBuilder = new StringBuffer();
        residueEndPointBuilder = new StringBuffer();
        residueTaskDetailTerminal = null;
        // Only beans whose select flag is false are kept; e.g. an unselected group with id 5 and
        // unselected terminals 7 and 9 give "5," and "7,9," with the trailing comma left in, plus
        // a three-item residue list.
        if (list.size() > 0) {
            residueTaskDetailTerminal = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {//遍历终端任务下的数据集合
                TaskDetailTerminalBean taskDetailTerminalBean = list.get(i);
                if (!taskDetailTerminalBean.getIsSelect()) {
                    residueTaskDetailTerminal.add(taskDetailTerminalBean);//剩余终端的列表
                    //再区分是要保存的是分组id还是终端id
                    if (taskDetailTerminalBean.isGroupType()) {
                        residueGroupBuilder.append(taskDetailTerminalBean.getEndPointGroupID()).append(",");
                    } else {
                        residueEndPointBuilder.append(taskDetailTerminalBean.getEndPointID()).append(",");
                    }
                }

            }

        }
    }

    public List<TaskDetailTerminalBean> getResidueTaskDetailTerminal() {
        return residueTaskDetailTerminal;
    }

    public StringBuilder getDelGroupBuilder() {
        return delGroupBuilder;
    }

    public StringBuilder getDelEndPointBuilder() {
        return delEndPointBuilder;
    }

    public StringBuffer getResidueGroupBuilder() {
        return residueGroupBuilder;
    }

    public StringBuffer getResidueEndPointBuilder() {
        return residueEndPointBuilder;
    }
}
