package com.branevia.ipnewprotocol.utils;

/**
 * 描述：[生成任务ID]
 * <p>
 * Task ids are 13-digit millisecond timestamps, the form the server uses. Ids handed out in the
 * same millisecond are moved on by one, so each call gives a new id.
 */
public class TypeUtil {
    private static long lastTaskId = 0;

    /**
     * 广播/对讲任务ID
     */
    public static String createTaskUUID() {
        return String.valueOf(nextId());
    }

    /**
     * 文本广播(TTS)任务ID
     */
    public static String createTTsTaskUUID() {
        return String.valueOf(nextId());
    }

    private static synchronized long nextId() {
        long id = System.currentTimeMillis();
        if (id <= lastTaskId) {
            id = lastTaskId + 1;
        }
        lastTaskId = id;
        return id;
    }
}
