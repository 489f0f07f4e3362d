/*
 * Recolours widgets to match the skin the skin library currently has loaded. The colouring methods
 * identify the skin by the file name at the end of its path and map the listed orange, blue,
 * green, purple, red and default names to a drawable resource or a colour. When no external skin
 * is applied, the search field gets a grey background drawable and the check box a blue tint. Two
 * helpers reload a resource id into an image view or a tab so they refresh after a skin switch.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.tabs.TabLayout;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.application.IPBroadcastApplication;

import ren.solid.library.utils.FileUtils;
import ren.solid.skinloader.config.SkinConfig;
import ren.solid.skinloader.load.SkinManager;

public class SkinUtil {

    /**
     * 修改媒体库顶部tab上方图标的颜色
     *
     * @param context
     */
    public static void setMediaLibraryTab(Context context, TextView textView) {
        // Reads the path through the application context, not the passed one. Only the part after
        // the last '/' is compared: a path ending in /skin_red_release.skin yields
        // skin_red_release.skin, and a value with no '/' is compared whole because lastIndexOf
        // returns -1.
        String customSkinPath = SkinConfig.getCustomSkinPath(IPBroadcastApplication.getContext());
        String substring = customSkinPath.substring(customSkinPath.lastIndexOf("/") + 1);
        Drawable drawable = null;
        switch (substring) {
            case "skin_orange_release.skin":
                drawable = context.getResources().getDrawable(R.mipmap.orange_dsrw_h);
                break;
            case "skin_blue_release.skin":
                drawable = context.getResources().getDrawable(R.mipmap.blue_dsrw_h);
                break;
            case "skin_green_release.skin":
                drawable = context.getResources().getDrawable(R.mipmap.green_dsrw_h);
                break;
            case "skin_purple_release.skin":
                drawable = context.getResources().getDrawable(R.mipmap.zi_dsrw_h);
                break;
            // The default skin name uses the blue icon, the same one as the blue skin.
            case "cn_feng_skin_default":
                drawable = context.getResources().getDrawable(R.mipmap.blue_dsrw_h);
                break;
            case "skin_red_release.skin":
                drawable = context.getResources().getDrawable(R.mipmap.red_dsrw_h);
                break;
        }

        // setCompoundDrawables draws with the bounds already set, so they are set to the
        // drawable's minimum size first; the icon is placed above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 修改音乐搜索的背景
     *
     * @param context
     */
    public static void setSearchBackground(Context context, EditText editText) {

        // Without an external skin, the grey input background drawable is used; otherwise a flat
        // colour replaces the background.
        if (!SkinManager.getInstance().isExternalSkin()) {
            //没有换肤
            editText.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_edit_search_input_gray));
        } else {
            //当前应用皮肤文件的本地路径
            String skinPath = SkinManager.getInstance().getSkinPath();
            String skinNameSuffix = FileUtils.getFileName(skinPath);
            // Tests whether the fixed skin name contains the name taken from the path, so the
            // exact file name matches; a name with no listed match leaves the background as it
            // was.
            if ("skin_blue_release.skin".contains(skinNameSuffix)) {
                editText.setBackgroundColor(Color.parseColor("#CFE9FB"));
            } else if ("skin_green_release.skin".contains(skinNameSuffix)) {
                editText.setBackgroundColor(Color.parseColor("#d7f5ef"));
            } else if ("skin_red_release.skin".contains(skinNameSuffix)) {
                editText.setBackgroundColor(Color.parseColor("#fde0dc"));
            } else if ("skin_orange_release.skin".contains(skinNameSuffix)) {
                editText.setBackgroundColor(Color.parseColor("#fff3e0"));
            } else if ("skin_purple_release.skin".contains(skinNameSuffix)) {
                editText.setBackgroundColor(Color.parseColor("#ede7f6"));
            }
        }
    }

    /**
     * 设置checkbox的颜色设
     *
     * @param mCheckBox
     * @param buttonDrawable
     */
    public static void setCheckboxTintColor(CheckBox mCheckBox, Drawable buttonDrawable) {
        // 改变checkbox的图标
        if (SkinManager.getInstance().isExternalSkin()) {
            //当前应用皮肤文件的本地路径
            String skinPath = SkinManager.getInstance().getSkinPath();
            String skinNameSuffix = FileUtils.getFileName(skinPath);
            // Uses the same containment test as setSearchBackground; an external skin with no
            // listed match keeps the drawable's existing tint.
            if ("skin_blue_release.skin".contains(skinNameSuffix)) {
                // setTint changes the passed drawable itself, so anything else holding the same
                // Drawable object shows the new tint too.
                buttonDrawable.setTint(Color.parseColor("#3DA2F8"));
            } else if ("skin_green_release.skin".contains(skinNameSuffix)) {
                buttonDrawable.setTint(Color.parseColor("#37D1AE"));
            } else if ("skin_red_release.skin".contains(skinNameSuffix)) {
                buttonDrawable.setTint(Color.parseColor("#B22322"));
            } else if ("skin_orange_release.skin".contains(skinNameSuffix)) {
                buttonDrawable.setTint(Color.parseColor("#F8A734"));
            } else if ("skin_purple_release.skin".contains(skinNameSuffix)) {
                buttonDrawable.setTint(Color.parseColor("#8E6DFA"));
            }
        } else {
            // Without an external skin, the blue skin's tint is used.
            buttonDrawable.setTint(Color.parseColor("#3DA2F8"));
        }
        // Set after tinting, so the check box shows the recoloured drawable.
        mCheckBox.setButtonDrawable(buttonDrawable);
    }

    /**
     * 当换肤时加载刷新皮肤
     *
     * @param context
     * @param imageView
     * @param id
     */
    public static void setSkin(Context context, ImageView imageView, int id) {
        // Resolves id through the given context's resources on each call and sets the result as
        // the image.
        Drawable drawable = context.getResources().getDrawable(id);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 当换肤时加载刷新皮肤
     *
     * @param context
     * @param id
     */
    public static void setTabSkin(Context context, TabLayout.Tab tab, int id) {
        // The tab resolves the icon id through its own resources.
        tab.setIcon(id);
    }
}
