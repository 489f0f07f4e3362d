/*
 * Gives the current time as the string that StringUtil.getStrCurDetailDate returns.
 */
package com.branevia.ipnewprotocol.utils;

/**
 * 描述：[时间工具]
 */
public class TimeUtil {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return StringUtil.getStrCurDetailDate();
    }
}
