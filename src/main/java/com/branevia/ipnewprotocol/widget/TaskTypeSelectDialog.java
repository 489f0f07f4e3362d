/*
 * A full-screen popup that shows task types from ConfigUtil.TASK_TYPES in a two-column grid, with
 * a separate "all types" button. Confirm reports a type id to IOnTaskTypeListener and then closes
 * the popup. Id 0 means all types, and the grid item at position p gives id p + 1.
 * currentSelectedPosition and currentSelectedTypeId hold the choice. The item click, the all-type
 * button and confirm keep these two fields in step.
 */
package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.TaskTypeSelectAdapter;
import com.branevia.ipnewprotocol.bean.TaskTypeSelectBean;
import com.branevia.ipnewprotocol.interfaces.IOnTaskTypeListener;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务类型选择框
 */
public class TaskTypeSelectDialog extends PopupWindow implements View.OnClickListener {
    private TextView tvAllType, tvCancel, tvComfirm;
    private RecyclerView rlCenter;
    private TaskTypeSelectAdapter adapter;
    private Context mContext;
    private List<TaskTypeSelectBean> itemList;
    private IOnTaskTypeListener listener;
    private LinearLayout llRootView;
    private ConstraintLayout clParent;
    /**
     * 0 stands for all types and is also what confirm sends when nothing is picked.
     */
    private int currentSelectedTypeId = 0;
    /**
     * -1 means no grid item is selected.
     */
    private int currentSelectedPosition = -1;

    /**
     * Changes only the index: the item's selected flag and currentSelectedTypeId stay as they are
     * until the next click.
     */
    public void setCurrentSelectedPosition(int position) {
        this.currentSelectedPosition = position;
    }

    public TaskTypeSelectDialog(Context context, IOnTaskTypeListener listener) {
        mContext = context;
        this.listener = listener;
        // intPopup must run first, because initRecycler uses rlCenter, which intPopup looks up.
        intPopup();
        initRecycler();
    }

    private void intPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_task_type, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        llRootView = view.findViewById(R.id.ll_root_view);
        clParent = view.findViewById(R.id.cl_parent);
        tvAllType = view.findViewById(R.id.tv_all_type);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvComfirm = view.findViewById(R.id.tv_confirm);
        rlCenter = view.findViewById(R.id.rl_center);
        //设置布局高度为屏幕的70%
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) clParent.getLayoutParams();
        linearParams.width = ScreenUtil.getScreenWidth(mContext);
        linearParams.height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.7);
        clParent.setLayoutParams(linearParams);
        tvAllType.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvComfirm.setOnClickListener(this);
    }

    private void initRecycler() {
        if (itemList == null) {
            itemList = new ArrayList<TaskTypeSelectBean>();
        }
        // Clearing before the rebuild keeps repeated calls from duplicating the list; there is one
        // entry per TASK_TYPES resource, in that order.
        itemList.clear();
        for (int i = 0; i < ConfigUtil.TASK_TYPES.length; i++) {
            itemList.add(new TaskTypeSelectBean(mContext.getString(ConfigUtil.TASK_TYPES[i])));
        }
        if (adapter == null) {
            adapter = new TaskTypeSelectAdapter(R.layout.item_task_type_select);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Deselects the all-types button and the previous item, then records the new
                    // choice, e.g. position 2 gives type id 3.
                    setAllTypeSelect(false);
                    if (currentSelectedPosition != -1) {
                        itemList.get(currentSelectedPosition).setSelected(false);
                    }
                    currentSelectedPosition = position;
                    currentSelectedTypeId = position+1;
                    itemList.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            });
            rlCenter.setLayoutManager(new GridLayoutManager(mContext, 2));
            rlCenter.setAdapter(adapter);
        }
        adapter.setNewData(itemList);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onClick(v, currentSelectedTypeId);
            }
            dismiss();
        } else if (id == R.id.tv_all_type) {
            // Resets to all types: clears any grid highlight, sets the index to -1 and the id to
            // 0.
            if (currentSelectedPosition >= 0 && adapter != null) {
                itemList.get(currentSelectedPosition).setSelected(false);
                adapter.notifyDataSetChanged();
            }
            currentSelectedPosition = -1;
            currentSelectedTypeId = 0;
            setAllTypeSelect(true);
        }
    }

    public void setAllTypeSelect(boolean isSelect) {
        Drawable leftIcon;
        if (isSelect) {
            leftIcon = mContext.getDrawable(com.branevia.allskinpackage.R.mipmap.select_activation);
            tvAllType.setBackgroundResource(R.drawable.bg_shape_tasktype_select);
        } else {
            leftIcon = mContext.getDrawable(com.branevia.allskinpackage.R.mipmap.select_disabled);
            tvAllType.setBackgroundResource(R.drawable.bg_shape_tasktype_unselect);
        }
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the icon's intrinsic size first.
        leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
        tvAllType.setCompoundDrawables(leftIcon, null, null, null);
    }
}
