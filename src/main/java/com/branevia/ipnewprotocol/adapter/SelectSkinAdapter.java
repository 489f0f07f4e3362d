/*
 * Shows the available skins in a grid of thumbnails and names, with a check mark on the active
 * one. The constructor calls initSelectTheme, which works out the active skin from SkinManager and
 * records it in booleanHashMap through selectSeekBox, and onBindViewHolder shows the check mark
 * from that map. Row taps only pass the position to the IAdapterClickListener. The map changes
 * only when initSelectTheme or selectSeekBox runs again.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.utils.BitmapUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import ren.solid.library.utils.FileUtils;
import ren.solid.skinloader.load.SkinManager;

public class SelectSkinAdapter extends RecyclerView.Adapter<SelectSkinAdapter.MySelectSkinAdapterHolder> {

    private Context context;
    //皮肤图片
    private int images[];
    //皮肤名称
    private int strSkins[];
    //是否选择
    public HashMap<Integer,Boolean> booleanHashMap =new LinkedHashMap<>();

    /**
     * images sets the row count, and strSkins is indexed in parallel with it, so it must have at
     * least as many entries.
     */
    public SelectSkinAdapter(Context context, int images[], int strSkins[]) {
        this.context = context;
        this.images = images;
        this.strSkins = strSkins;
        initSelectTheme();
    }

    private IAdapterClickListener listener;

    public void setIAdapterClickListener(IAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MySelectSkinAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MySelectSkinAdapterHolder selectAdapter = new MySelectSkinAdapterHolder(
                LayoutInflater.from(context).inflate(R.layout.activity_select_skin_item,parent,false));

        return selectAdapter;
    }

    @Override
    public void onBindViewHolder(MySelectSkinAdapterHolder holder, final int position) {

        holder.rl_skin_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap.
                listener.adapterClick(v,position);
            }
        });

        BitmapUtil.setDecodeThumbBitmapFormResource(context,holder.skin_image_view,images[position]);
        holder.skin_text_name.setText(strSkins[position]);
        // Boolean.TRUE.equals treats a missing key as unchecked, so a map that was never filled
        // shows no check mark.
        holder.skin_text_check.setVisibility(Boolean.TRUE.equals(booleanHashMap.get(position))?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /*
     *初始化 选中的皮肤
     * */
    public void initSelectTheme(){

        // The built-in skin maps to position 0. An external skin is matched by the file name taken
        // from its path.
        if (!SkinManager.getInstance().isExternalSkin()){
            selectSeekBox(0);
        }else{
            String theme = FileUtils.getFileName(SkinManager.getInstance().getSkinPath());
            // The check is literal.contains(theme), so it matches when the file name is a
            // substring of the literal. For example, "skin_red_release.skin" selects position 3.
            // If no branch matches, the map is left as it was.
            if ( "skin_blue_release.skin".contains(theme)){//蓝色
                selectSeekBox(1);
            }else if( "skin_green_release.skin".contains(theme)){//绿色
                selectSeekBox(2);
            }else if( "skin_red_release.skin".contains(theme)){//红色
                selectSeekBox(3);
            }else if( "skin_orange_release.skin".contains(theme)){//橙色
                selectSeekBox(4);
            }else if( "skin_purple_release.skin".contains(theme)){//紫色
                selectSeekBox(5);
            }
        }
    }

    /*
     *boolean 控制布局的显示与隐藏
     * @param position
     * */
    private void selectSeekBox(int position){
        // Every key from 0 to images.length-1 is reset to false before the chosen one is set to
        // true, so at most one row shows the check mark.
        for (int i = 0;i<images.length;i++){
            booleanHashMap.put(i,false);
        }
        booleanHashMap.put(position,true);
    }


    class MySelectSkinAdapterHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_skin_all_view;
        private ImageView skin_image_view;
        private TextView skin_text_check,skin_text_name;

        MySelectSkinAdapterHolder(View itemView) {
            super(itemView);
            rl_skin_all_view = itemView.findViewById(R.id.rl_skin_all_view);
            skin_image_view = itemView.findViewById(R.id.skin_image_view);
            skin_text_check = itemView.findViewById(R.id.skin_text_check);
            skin_text_name = itemView.findViewById(R.id.skin_text_name);
        }
    }
}
