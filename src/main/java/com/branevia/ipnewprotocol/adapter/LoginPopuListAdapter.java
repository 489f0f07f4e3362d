/*
 * Backs a drop-down list of saved server IP strings, with one row per entry and a delete icon on
 * each row. getView reuses rows through a ViewHolder kept in the view tag. The delete icon removes
 * the entry from the list, refreshes the rows, writes the shorter list to AppDataCache under
 * "saveServiceIP" and then tells the registered listener which position was removed.
 * updateDataToAdapter swaps in a different list.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;

import java.util.ArrayList;

/**
 * 下拉列表展示保存过的服务器IP地址适配器
 */
public class LoginPopuListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so deletions change the
     * caller's list too.
     */
    private ArrayList<String> data = new ArrayList<>();
    private IAdapterClickListener adapterClickListener;


    public void setAdapterClickListener(IAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public LoginPopuListAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per new row; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.login_popuwindow_list_item,
                    parent, false);
            holder.login_service_select_item_text = convertView.findViewById(R.id.login_service_select_item_text);
            holder.login_service_select_item_delete = convertView.findViewById(R.id.login_service_select_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.login_service_select_item_text.setText(data.get(position));
        // Set again on every bind so that a recycled row deletes its current position, not the
        // position it was created for.
        holder.login_service_select_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(position);
                LoginPopuListAdapter.this.notifyDataSetChanged();
                // Saved after removal so that the stored list matches the rows on screen.
                AppDataCache.getInstance().putList("saveServiceIP", data);
                // The listener must be set before any delete is tapped; the position it receives
                // is the index the entry had before removal.
                adapterClickListener.adapterClick(v, position);
            }
        });
        return convertView;
    }

    /**
     * 更新适配器中显示的列表
     *
     * @param list 更新的列表
     */
    public void updateDataToAdapter(ArrayList<String> list) {
        // Later deletions change and save this new list instead of the old one.
        this.data = list;
        notifyDataSetChanged();
    }


    private class ViewHolder {
        private TextView login_service_select_item_text;
        private ImageView login_service_select_item_delete;
    }

}
