/*
 * Shows a fixed list of permission explanations, each with a title, a description and an icon. The
 * texts and icons come from arrays stored in the class, and the adapter has no setter and no
 * external data source.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;

public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.ViewHolder> {

    private Context context;
    private String[] permissionTitle = {"设备信息权限"};
    private String[] permissionDesc = {"用于终端广播、终端对讲、喊话广播等场景"};
    private int[] permissionImg = {R.mipmap.icon_permission_device_info,R.mipmap.icon_permission_mic};

    public PermissionListAdapter(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_permission_desc,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same position indexes all three arrays in parallel, so any entry added to one array
        // needs matching entries in the others.
        holder.tv_title.setText(permissionTitle[position]);
        holder.tv_desc.setText(permissionDesc[position]);
        holder.iv_permission_icon.setImageResource(permissionImg[position]);
    }

    @Override
    public int getItemCount() {
        // The row count comes from permissionDesc alone, so position never goes past that array's
        // length.
        return permissionDesc.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_title;
        TextView tv_desc;
        ImageView iv_permission_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            iv_permission_icon = itemView.findViewById(R.id.iv_permission_icon);
        }
    }

}
