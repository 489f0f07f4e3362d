/*
 * Shows terminal search results as rows with a checkbox, an icon, the name, the IP and a type
 * label. It supports two modes: single select forwards every row tap straight to an
 * IAdapterClickListener, while multi-select first checks the terminal's state and toggles the row
 * checkbox. Which TerminalBean flag drives the checkbox depends on CommonControl settings read
 * during each bind. getSearchSelectTerminalList and getSelectNum read getIsSelected from the
 * beans, and updateDataToAdapter swaps the list and refreshes every row.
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
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.PartitionDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchTerminalAdapter extends RecyclerView.Adapter<SearchTerminalAdapter.mySearchTerminal> {

    private List<TerminalBean> terminalBeanList;
    private Context context;

    private IAdapterClickListener adapterClickListener;

    /**
     * When true, the checkbox is hidden and taps skip the online and frozen checks.
     */
    private boolean isSingleSelect;

    /**
     * The list is kept by reference rather than copied, so changes the caller makes to the same
     * list appear at the next bind.
     */
    public SearchTerminalAdapter(Context context, List<TerminalBean> terminalBeanList, boolean isSingleSelect) {

        this.context = context;
        this.terminalBeanList = terminalBeanList;
        this.isSingleSelect = isSingleSelect;
    }

    public void setIAdapterClickListener(IAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public mySearchTerminal onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_terminal_list_child_item,parent,false);
        mySearchTerminal holder = new mySearchTerminal(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final mySearchTerminal holder, final int position) {

        // A null or empty list binds nothing. getItemCount returns 0 in that case anyway.
        if (terminalBeanList != null && terminalBeanList.size() > 0){
            final TerminalBean terminalBean = terminalBeanList.get(position);
            // These two flags are read again on every bind. u700_flag wins when both are set: it
            // shows getIsSelected, and music_task_add_terminal alone shows getIsMusicSelected.
            // When neither flag is set, getIsSelected is shown, so a recycled holder never keeps
            // the previous item's state.
            boolean u700_flag = CommonControl.Companion.getInstance(context).isIntoBroadcastRoomSelectTerminal();
            boolean music_task_add_terminal = CommonControl.Companion.getInstance(context).isMusicTaskAddTerminal();

            //设置多选框显示隐藏
            holder.terminal_list_child_item_cb.setVisibility(isSingleSelect ?  View.GONE : View.VISIBLE );
            //设置分区显示隐藏
            if (terminalBean.getEndpointType() == 10) {
                holder.terminal_list_child_item_join_image.setVisibility(View.VISIBLE);
            } else {
                holder.terminal_list_child_item_join_image.setVisibility(View.GONE);
            }
            //设置终端是否多选
            if (u700_flag || !music_task_add_terminal) {
                holder.terminal_list_child_item_cb.setChecked(terminalBean.getIsSelected());
            } else if (music_task_add_terminal) {
                holder.terminal_list_child_item_cb.setChecked(terminalBean.getIsMusicSelected());
            }
            //设置终端名称
            holder.terminal_list_child_item_name_text.setText(terminalBean.getEndpointName());

            //设置终端IP
            holder.terminal_list_child_item_ip.setText(terminalBean.getEndpointIP());

            //根据终端类型、终端是否在线 选择显示图片
            UiUtil.setTerminalIcon(context, holder.terminal_list_child_item_left_image, terminalBean.getStatus(), terminalBean.getDisableFlag());

            //设置底下终端类型名字
            UiUtil.setCurEndpointTypeName(terminalBean.getEndpointType(), holder.terminal_list_child_item_zone_type_name);


            //终端点击
            holder.terminal_list_child_item_all_view_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Single select hands the row layout to the listener, with no status or
                    // disable checks.
                    if (isSingleSelect) {
                        adapterClickListener.adapterClick(v, position);
                        return;
                    } else if (terminalBean.getStatus() == 0) {
                        ToastUtil.show(context, R.string.terminal_off_online_hint);
                        return;
                    }
                    // A disable flag of 1 shows a frozen hint and also stops the tap.
                    if (1 == terminalBean.getDisableFlag()) {
                        ToastUtil.show(context, R.string.terminal_frozen_hint);
                        return;
                    }
                    // Only the checkbox is flipped here, and the checkbox is passed to the
                    // listener so it can read the new isChecked. The bean's getIsSelected, which
                    // the selection getters read, changes only if other code updates it.
                    holder.terminal_list_child_item_cb.setChecked(!holder.terminal_list_child_item_cb.isChecked());
                    adapterClickListener.adapterClick(holder.terminal_list_child_item_cb, position);
                }
            });

            /*
              * 加入分区按钮*/
            holder.terminal_list_child_item_join_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A terminal whose enable flag is not 1 gets a hint instead of the partition
                    // dialog.
                    if (terminalBean.getEnableFlag()!=1){
                        ToastUtil.show(context,context.getResources().getString(R.string.terminal_no_physical_area_hint));
                    }else{
                        PartitionDialog.partitionDialogHelper(context, terminalBean,3);
                    }
                }
            });

        }
    }

    /**
     * 更新列表
     */
    public void updateDataToAdapter(List<TerminalBean> terminalBeanList) {

        // The reference is replaced and every row is rebound, so any positions captured by earlier
        // click listeners are refreshed.
        this.terminalBeanList = terminalBeanList;

        notifyDataSetChanged();
    }

    /**
     * 获取选择的列表
     */
    public List<TerminalBean> getSearchSelectTerminalList() {

        // Returns a new list of the selected beans in their original order, and an empty list if
        // there are none. It uses getIsSelected even when the rows show getIsMusicSelected.
        List<TerminalBean> terminalBeanList = new ArrayList<TerminalBean>();

        if (this.terminalBeanList != null && this.terminalBeanList.size() > 0) {
            for (int i = 0; i < this.terminalBeanList.size(); i++) {
                if (this.terminalBeanList.get(i).getIsSelected()) {
                    terminalBeanList.add(this.terminalBeanList.get(i));
                }
            }
        }
        return terminalBeanList;
    }

    /**
     * 获取选中的条数
     */
    public int getSelectNum() {

        int select = 0;
        if (this.terminalBeanList != null && this.terminalBeanList.size() > 0) {
            for (int i = 0; i < this.terminalBeanList.size(); i++) {
                // Gives the same count as the size of getSearchSelectTerminalList.
                if (this.terminalBeanList.get(i).getIsSelected()) {
                    select++;
                }
            }
        }
        return select;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, the same as an empty one.
        return terminalBeanList==null || terminalBeanList.size()==0 ? 0 : terminalBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    public class mySearchTerminal extends RecyclerView.ViewHolder {

        private LinearLayout terminal_list_child_item_all_view_ll;
        private CheckBox terminal_list_child_item_cb;
        private ImageView terminal_list_child_item_join_image, terminal_list_child_item_left_image;
        private TextView terminal_list_child_item_name_text, terminal_list_child_item_zone_type_name, terminal_list_child_item_ip;



        private mySearchTerminal(View itemView) {
            super(itemView);

            terminal_list_child_item_all_view_ll = itemView.findViewById(R.id.terminal_list_child_item_all_view_ll);
            terminal_list_child_item_cb = itemView.findViewById(R.id.terminal_list_child_item_cb);
            terminal_list_child_item_join_image = itemView.findViewById(R.id.terminal_list_child_item_join_image);
            terminal_list_child_item_left_image = itemView.findViewById(R.id.terminal_list_child_item_left_image);
            terminal_list_child_item_name_text = itemView.findViewById(R.id.terminal_list_child_item_name_text);
            terminal_list_child_item_zone_type_name = itemView.findViewById(R.id.terminal_list_child_item_zone_type_name);
            terminal_list_child_item_ip = itemView.findViewById(R.id.terminal_list_child_item_ip);
        }
    }
}
