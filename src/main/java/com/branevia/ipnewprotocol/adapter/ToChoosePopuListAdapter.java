/*
 * Backs a popup `ListView` of strings, each paired by index with a Boolean in `selectList`. Each
 * row shows its string with a drawable on the text view, and the position argument passed to
 * `UiUtil.setTextViewDrawable` depends on that row's flag. Both lists must stay index-aligned and
 * at least as long as each other for every shown row.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */

public class ToChoosePopuListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> data;
    /**
     * Starts at 0 until `setCurItemSelect` changes it.
     */
    private int selectItemIndex = 0;
    private List<Boolean> selectList;

    public ToChoosePopuListAdapter(Context context, ArrayList<String> data, List<Boolean> selectList) {
        this.context = context;
        this.data = data;
        this.selectList = selectList;
    }

    @Override
    public int getCount() {
        // Uses `data`'s length only, so `selectList` must have at least as many entries.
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
     * Stores the chosen index and asks the list to rebind every visible row.
     */
    public void setCurItemSelect(int selectItemIndex) {
        this.selectItemIndex = selectItemIndex;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Inflates a row only when no recycled view exists, and caches the text view in the tag
        // for reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.fragment_search_popuwindow_list_item, viewGroup, false);
            holder.tv_search_key = view.findViewById(R.id.tv_search_key);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Skips binding when there is no data; otherwise both `data.get(i)` and
        // `selectList.get(i)` must exist.
        if (data.size() > 0) {
            holder.tv_search_key.setText(data.get(i));
            Boolean isSelect = selectList.get(i);
            // The flag chooses 2 or 4 as the position argument for `icon_choice_n` on the text
            // view.
            UiUtil.setTextViewDrawable(context, isSelect ? 2 : 4, holder.tv_search_key, R.mipmap.icon_choice_n);
        }
        return view;
    }

    /**
     * Holds the single text view of a popup row.
     */
    class ViewHolder {
        private TextView tv_search_key;
    }
}
