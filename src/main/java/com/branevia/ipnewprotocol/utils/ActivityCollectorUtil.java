/*
 * Keeps a process-wide registry of live activities keyed by string tags, so any screen can look
 * up, finish or drop another one. The map is static, so every access through the singleton shares
 * it. Callers add an activity under a tag, and closeAllActivity finishes each registered activity
 * and empties the map.
 */
package com.branevia.ipnewprotocol.utils;

import android.app.Activity;

import com.branevia.ipnewprotocol.activity.SearchTerminalActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 用于管理Activity
 */

public class ActivityCollectorUtil {
    private static ActivityCollectorUtil collectorUtil;

    public static ActivityCollectorUtil getInstance() {

        if (collectorUtil == null) {
            synchronized (ActivityCollectorUtil.class) {
                if (collectorUtil == null) {
                    collectorUtil = new ActivityCollectorUtil();
                }
            }
        }
        return collectorUtil;
    }

    /**
     * 存放当前活动的Activity
     */
    private static Map<String, Activity> arrayActivity = new HashMap<String, Activity>();


    public void addActivity(String tag, Activity activity) {
        arrayActivity.put(tag, activity);
    }

    public void closeAllActivity() {
        Activity activity = null;
        for (String key : arrayActivity.keySet()) {
            activity = arrayActivity.get(key);
            if (activity != null)
                activity.finish();
        }
        arrayActivity.clear();
    }

    /**
     * 根据键名获取值
     **/
    public <T extends Activity> T getActivity(String key) {
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException where the caller
        // assigns the result.
        return (T) arrayActivity.get(key);
    }

    public void removeActivity(Activity ac) {
        // Only a registered activity is removed, and the key used is its fully qualified class
        // name.
        if (arrayActivity.containsValue(ac)) {
            arrayActivity.remove(ac.getClass().getName());
        }
    }

    public void removeSearchActivity() {
        Activity activity = null;
        for (int i = 0; i < arrayActivity.size(); i++) {
            // Finishes and drops the entry under this fixed key only when it holds a
            // SearchTerminalActivity.
            activity = arrayActivity.get("SearchTerminalActivity");
            if (activity != null && activity instanceof SearchTerminalActivity) {
                activity.finish();
                arrayActivity.remove("SearchTerminalActivity");
            }
        }
    }
}
