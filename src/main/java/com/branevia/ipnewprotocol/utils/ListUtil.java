/*
 * Removes duplicates from a list in place with one pass of an iterator and a hash set of keys. The
 * first occurrence is kept, and the order of the survivors is unchanged.
 */
package com.branevia.ipnewprotocol.utils;

import com.branevia.ipnewprotocol.bean.TaskDetailTerminalBean;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 描述：[列表工具]
 */
public class ListUtil {

    /**
     * 原地去除重复项，保留第一次出现的。TaskDetailTerminalBean 按分组ID或终端ID判断重复，
     * 其他类型按 equals 判断。
     */
    public static <T> void removeRepeat(List<T> list) {
        if (list == null) return;
        Set<Object> keys = new HashSet<>();
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Set.add returns false for a key already seen, and that element is removed through
            // the iterator, which avoids ConcurrentModificationException. Null elements share a
            // single null key.
            if (!keys.add(getKey(iterator.next()))) {
                iterator.remove();
            }
        }
    }

    private static Object getKey(Object item) {
        if (item instanceof TaskDetailTerminalBean) {
            TaskDetailTerminalBean bean = (TaskDetailTerminalBean) item;
            // The prefixes keep a group and a terminal with the same numeric ID apart. For
            // example, "group:5" and "terminal:5" are both kept.
            return bean.isGroupType() ? "group:" + bean.getEndPointGroupID() : "terminal:" + bean.getEndPointID();
        }
        return item;
    }
}
