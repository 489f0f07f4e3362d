/*
 * Connects the skin-loader library to the app's own resources. initStyleTheme picks an app theme
 * from the loaded skin file's name. setAppBrandFormService swaps the login avatar according to a
 * cached service value. The two getters return a color or drawable from the external skin when one
 * is active, and from the app's resources otherwise. One lazily created instance is shared by all
 * callers.
 */
package com.branevia.ipnewprotocol.channels;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.utils.StringUtil;

import ren.solid.library.utils.FileUtils;
import ren.solid.skinloader.load.SkinManager;

public class SkinControl {

    private static SkinControl broadcastControl;

    public static SkinControl getInstance() {
        if (broadcastControl == null) {
            synchronized (SkinControl.class) {
                broadcastControl = new SkinControl();
            }
        }
        return broadcastControl;
    }

    /**
     * 根据当前皮肤样式更改当前Theme的样式
     */
    public void initStyleTheme(Context context) {
        String skinPath = SkinManager.getInstance().getSkinPath();
        // With no skin loaded, the default AppTheme is used. setTheme only affects views inflated
        // afterwards, so this must be called before the layout is set.
        if (StringUtil.isEmpty(skinPath)) {
            context.setTheme(R.style.AppTheme);
        } else {
            String fileName = FileUtils.getFileName(skinPath);
            // The known name is tested for containing the skin's file name, not the other way
            // round. So "skin_red_release.skin" fails the green test and matches red, and a name
            // such as "green" also matches. A name that matches none of the four leaves the theme
            // unchanged.
            if ("skin_green_release.skin".contains(fileName)) {
                context.setTheme(R.style.AppTheme_green);
            } else if ("skin_red_release.skin".contains(fileName)) {
                context.setTheme(R.style.AppTheme_red);
            } else if ("skin_orange_release.skin".contains(fileName)) {
                context.setTheme(R.style.AppTheme_orange);
            } else if ("skin_purple_release.skin".contains(fileName)) {
                context.setTheme(R.style.AppTheme_purple);
            }
        }
    }

    /**
     * 根据不同版本切换登录界面不同服务UI
     */
    public void setAppBrandFormService(Context context) {
        // The context must be an Activity whose layout has riv_login_avatar. The values "1", "3",
        // "4" and "5" pick an icon; any other value leaves the image as it is.
        ImageView imageView = ((Activity) context).findViewById(R.id.riv_login_avatar);
        String service_theme = AppDataCache.getInstance().getString("service_theme");
        if (!StringUtil.isEmpty(service_theme)) {
            switch (service_theme) {
                case "1":
                    imageView.setImageResource(R.drawable.icon_crx);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.icon_3a);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.icon_ls);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.icon_itc);
                    break;
            }
        }
    }


    //获取真实颜色资源
    public int getRealColorId(Context context, int resId) {
        // Returns a resolved color value, not a resource id: it comes from the skin package when
        // one is loaded, and from the app otherwise.
        return SkinManager.getInstance().isExternalSkin() ? SkinManager.getInstance().getColor(resId) : ContextCompat.getColor(context, resId);
    }


    //获取真实Drawable资源
    public Drawable getRealDrawableId(Context context, int type, int resId) {
        Log.i("eeeee", "getRealDrawableId: " + SkinManager.getInstance().isExternalSkin());
        // The type argument is passed only to the skin manager; the app-resource path ignores it.
        return SkinManager.getInstance().isExternalSkin() ? SkinManager.getInstance().getDrawable(type, resId) : ContextCompat.getDrawable(context, resId);
    }

}
