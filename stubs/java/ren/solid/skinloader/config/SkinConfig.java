// A small working replacement of the Android-Skin-Loader SkinConfig API subset this project
// calls, written from this project's callers: the persisted path of the current skin file, or
// DEFALT_SKIN ("cn_feng_skin_default") for the app's own resources.
package ren.solid.skinloader.config;

import android.content.Context;

import ren.solid.skinloader.util.PreferencesUtils;

public class SkinConfig {
    public static final String DEFALT_SKIN = "cn_feng_skin_default";
    private static final String PREF_CUSTOM_SKIN_PATH = "skin_path";

    public static String getCustomSkinPath(Context context) {
        return PreferencesUtils.getString(context, PREF_CUSTOM_SKIN_PATH, DEFALT_SKIN);
    }

    public static void saveSkinPath(Context context, String path) {
        PreferencesUtils.putString(context, PREF_CUSTOM_SKIN_PATH, path);
    }

    public static boolean isDefaultSkin(Context context) {
        return DEFALT_SKIN.equals(getCustomSkinPath(context));
    }
}
