package com.branevia.ipnewprotocol.adapter.broadcast;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters in this package: holds the context and the data list.
 * setData keeps the caller's list instance (callers change it in place and notify), and
 * getDataList is never null. Kotlin subclasses read them as mContext and dataList.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private List<T> dataList = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public Context getMContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 设置数据并刷新列表
     */
    public void setData(List<T> list) {
        dataList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
