/*
 * Binds TaskTypeSelectBean items into the layout given to the constructor through
 * BaseQuickAdapter, which calls convert once per row. The bean's selected flag sets the name's
 * background.
 */
package com.branevia.ipnewprotocol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.TaskTypeSelectBean;

public class TaskTypeSelectAdapter extends BaseQuickAdapter<TaskTypeSelectBean, BaseViewHolder> {

    public TaskTypeSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTypeSelectBean item) {
        helper.setText(R.id.tv_task_type_name,item.getString());
        // Both branches set a background, so a recycled row never keeps the previous item's style.
        if (item.isSelected()){
            helper.setBackgroundRes(R.id.tv_task_type_name,R.drawable.bg_shape_tasktype_select);
        }else {
            helper.setBackgroundRes(R.id.tv_task_type_name,R.drawable.bg_shape_tasktype_unselect);
        }
    }
}
