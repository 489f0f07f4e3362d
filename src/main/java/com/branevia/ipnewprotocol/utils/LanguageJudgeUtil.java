/*
 * Turns a saved language code into a Locale and reads a string resource in that locale without
 * changing the app's current configuration. A resource lookup builds a temporary configuration
 * context for each call.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.StringRes;

import java.util.Locale;

/**
 * 描述：[根据保存的语言取字符串]
 */
public class LanguageJudgeUtil {

    /**
     * 语言代码转 Locale：空表示系统语言，
     * "zh-rHK" 为繁体(zh_TW)，其他按语言代码
     */
    public static Locale getLocale(String language) {
        if (language == null || language.equals("")) {
            language = Locale.getDefault().getLanguage();
        }
        // The check runs after the default is applied, so a device default of "zh" gives plain
        // Locale("zh") and not Traditional Chinese.
        if (language.equals("zh-rHK")) {
            return new Locale("zh", "TW", "");
        }
        return new Locale(language);
    }

    /**
     * 按指定语言取字符串资源
     */
    public static String getStringWithLocale(Context context, @StringRes int resId, Locale locale) {
        // The configuration is copied before setLocale, so the context's own configuration is left
        // unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }
}
