package com.branevia.ipnewprotocol.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：[本地键值缓存，保存在 SharedPreferences 中]
 * <p>
 * Takes its context from IPBroadcastApplication.getContext(), so use it only after the
 * application's onCreate. A missing String is "", a missing boolean false, a missing int 0 and a
 * missing list an empty list.
 */
public class AppDataCache {
    private static final String PREFERENCES_NAME = "app_data_cache";
    private static final String SERVICE_IP_LIST_KEY = "saveServiceIP";
    private static AppDataCache appDataCache = null;

    private final Gson gson = new Gson();

    /**
     * 登录过的服务器IP历史（最近的在前）。It is a separate copy of the stored list: getList
     * returns a new list every call, and putList does not touch this field.
     */
    public List<String> saveServiceIP;

    public static synchronized AppDataCache getInstance() {
        if (appDataCache == null) {
            appDataCache = new AppDataCache();
        }
        return appDataCache;
    }

    private AppDataCache() {
        saveServiceIP = getList(SERVICE_IP_LIST_KEY);
    }

    private SharedPreferences preferences() {
        return IPBroadcastApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * 获取保存的字符串列表，每次返回新的列表，没有时返回空列表
     */
    public ArrayList<String> getList(String key) {
        String json = preferences().getString(key, "");
        ArrayList<String> list = null;
        if (json.length() > 0) {
            list = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<String>() : list;
    }

    public void putList(String key, List<String> list) {
        preferences().edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * 保存登录IP到历史列表：去重，最近的放在最前面
     */
    public synchronized void saveDataToList(String ip) {
        saveServiceIP.remove(ip);
        saveServiceIP.add(0, ip);
        putList(SERVICE_IP_LIST_KEY, saveServiceIP);
    }
}
