/*
 * String checks and conversions: replacing ASCII brackets and quotes, turning a dotted IPv4
 * address into a number, and checking characters with regular expressions. It also formats the
 * current date and converts play times between HH:mm:ss text and seconds. The character checks
 * return true when the value is null, empty or holds a character outside the allowed set, so true
 * means the value fails the check.
 */
package com.branevia.ipnewprotocol.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

public class StringUtil {


    public static String replaceString(String replaceStr) {
        if (isEmpty(replaceStr)) {
            return "";
        }

        // Single quotes become double quotes, and [ ] < > become the full-width 【 】 《 》, so
        // "<a>[b]" gives "《a》【b】".
        return replaceStr.replace('\'', '\"').replaceAll("\\[", "\\【").replaceAll("\\]", "\\】").replaceAll("\\<", "\\《").replaceAll("\\>", "\\》");
    }

    /**
     * IP地址转换为数字
     *
     * @param value
     * @return
     */
    public static Long toNumeric(String value) {
        Scanner scanner = new Scanner(value)
                .useDelimiter("\\.");

        final long ip = (scanner.nextLong() << SIZE * 3)
                + (scanner.nextLong() << SIZE * 2)
                + (scanner.nextLong() << SIZE)
                + scanner.nextLong();
        scanner.close();
        return ip;
    }

    /**
     * Bits per IPv4 part, used as the shift step in toNumeric.
     */
    private static final int SIZE = 8;

    public static boolean isEmpty(String value) {
        if (value == null || value.length() == 0 || value.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNumberLetters(String value) {
        if (value == null || value.length() == 0) {
            return true;
        } else {
            // Returns false only for a non-empty value made entirely of ASCII letters and digits:
            // "ab12" gives false, "ab-1" gives true.
            return !value.matches("[a-zA-Z0-9]+");
        }
    }

    /**
     * 得到当前日期的字符串，格式为 yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String getStrCurDetailDate() {
        Date curdate = new Date(System.currentTimeMillis());

        // Formats in the device's default time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        String str = fmt.format(curdate);

        return str;
    }

    /**
     * 判断字符串中只能包含字母，数字，中文，中文逗号
     *
     * @param value
     * @return
     */
    public static boolean isNumberLettersCharacter(String value) {
        if (value == null || value.length() == 0) {
            return true;
        } else {
            // Allowed characters are ASCII digits and letters, the CJK range U+4E00 to U+9FA5, the
            // ASCII comma, and the full-width comma, ideographic full stop and enumeration comma;
            // any other character, a space included, makes the result true.
            return !value.matches("[0-9a-zA-Z\\u4e00-\\u9fa5,，。、]+");
        }
    }

    /**
     * 判断用户的userName是否为字母、数字、下划线的组合
     *
     * @param value
     * @return
     */
    public static boolean isUserNameCharacter(String value) {
        if (value == null || value.length() == 0) {
            return true;
        } else {
            // Only ASCII letters, digits and underscore pass: "user_1" gives false, "user 1" gives
            // true.
            return !value.matches("[0-9a-zA-Z_]+");
        }
    }

    /**
     * 将播放状态查询服务命令中的播放时间转换为单位为秒的整型时间
     *
     * @param time
     * @return
     */
    public static int getTimeSecond(String time) {
        int second = 0;
        // Converts only a three-part value: "00:19:21" gives 19*60+21 = 1161. "19:21" or text
        // without ':' gives 0, and a non-numeric part throws NumberFormatException.
        if (time.contains(":")) {
            String[] split = time.split(":");
            if (split.length == 3) {
                second = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);
            }
        }
        return second;
    }

    private static String unitFormat(int i) {
        String retStr;
        // Pads 0 to 9 with a leading zero; negative numbers and numbers of two or more digits are
        // returned unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 将单位为秒的整型时间转换为播放状态查询服务命令中的播放时间
     *
     * @param time 单位为秒的时间
     * @return 返回类似00:19:21的时间格式
     */
    public static String getStrTime(int time) {
        String strTime = "";
        // Zero or negative gives "00:00:00"; below an hour the hour field is 00, so 1161 gives
        // "00:19:21".
        if (time > 0) {
            int temp = time / 60;
            if (temp < 60) {
                int sec = (time) % 60;
                strTime = "00:" + unitFormat(temp) + ":" + unitFormat(sec);
            } else {
                int hour = (temp) / 60;
                // Caps anything of 24 hours or more, so 86400 gives "23:59:59".
                if (hour > 23) {
                    return unitFormat(23) + ":" + unitFormat(59) + ":" + unitFormat(59);
                }
                temp = temp % 60;
                // Takes the seconds left after whole hours and minutes: 3725 gives hour 1, minute
                // 2 and second 5, so "01:02:05".
                int sec = (time) - hour * 3600 - temp * 60;
                strTime = unitFormat(hour) + ":" + unitFormat(temp) + ":" + unitFormat(sec);
            }
        } else {
            strTime = "00:00:00";
        }

        return strTime;
    }
}
