/*
 * RecyclerView adapter for media library rows that reuses the terminal list child item layout and
 * takes its row count from a list of strings. Each ViewHolder finds the row's checkbox, left
 * image, name, zone type and IP views when it is created. It hides the left image and the IP view,
 * so only the zone name, the name and the checkbox remain visible.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;

import java.util.List;

public class MediaLibraryChildAdapter extends RecyclerView.Adapter<MediaLibraryChildAdapter.ViewHolder> {

    private Context context;
    /**
     * Read only by getItemCount, which counts a null list as zero rows.
     */
    private List<String> data;

    public MediaLibraryChildAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView terminal_list_child_item_zone_type_name;//分区名字
        private ImageView terminal_list_child_item_left_image;
        private TextView terminal_list_child_item_name_text;//终端或终端组的名字
        private TextView terminal_list_child_item_ip;//终端或终端组的ip
        private CheckBox terminal_list_child_item_cb;
        /**
         * Child views are found once per inflated row, so binding needs no further lookups.
         */
        ViewHolder(View view) {
            super(view);
            terminal_list_child_item_cb = view.findViewById(R.id.terminal_list_child_item_cb);
            terminal_list_child_item_left_image = view.findViewById(R.id.terminal_list_child_item_left_image);
            terminal_list_child_item_name_text = view.findViewById(R.id.terminal_list_child_item_name_text);
            terminal_list_child_item_zone_type_name = view.findViewById(R.id.terminal_list_child_item_zone_type_name);
            terminal_list_child_item_ip = view.findViewById(R.id.terminal_list_child_item_ip);
            // These views are hidden when the holder is created, so every row built from this
            // holder starts with them gone.
            terminal_list_child_item_left_image.setVisibility(View.GONE);
            terminal_list_child_item_ip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing on size().
        if (data==null){
            return 0;
        }
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself while the
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_terminal_list_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
