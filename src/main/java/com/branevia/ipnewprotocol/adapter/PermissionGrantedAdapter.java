/*
 * Lists the permission descriptions shown in a grant prompt, with one text row per entry. The
 * constructor's flag decides the entries once: converter adds a single device-info string when the
 * flag is 2, and any other flag leaves the list empty, so no rows are shown.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionGrantedAdapter extends RecyclerView.Adapter<PermissionGrantedAdapter.ViewHolder> {

    private List<String> permissions;
    private Context context;
    private int flag;

    public PermissionGrantedAdapter(Context context,int flag){
        this.context = context;
        this.flag = flag;
        permissions = new ArrayList<>();
        converter();
    }

    /**
     * Runs only from the constructor, so changing the flag afterwards would not change the list.
     */
    private void converter() {
        switch (flag){
            case 2:
                permissions.add(context.getString(R.string.permission_device_info));
                break;
            default:
                break;
        }
    }

    @Override
    public PermissionGrantedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_permission_grant,parent,false);
        PermissionGrantedAdapter.ViewHolder holder = new PermissionGrantedAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PermissionGrantedAdapter.ViewHolder holder, int position) {
        // The position indexes the list that converter built. getItemCount keeps positions within
        // its size.
        holder.tv_permission_desc.setText(permissions.get(position));
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_permission_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_permission_desc = itemView.findViewById(R.id.tv_permission_desc);
        }
    }

}
