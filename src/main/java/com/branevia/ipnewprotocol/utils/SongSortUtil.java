/*
 * Converts between comma- or space-separated text and number arrays, and formats durations for
 * display. sortNumString chains stringToInt and intToString to normalise a comma list of numbers.
 * The remaining helpers work on their own.
 */
package com.branevia.ipnewprotocol.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class SongSortUtil {

    /**
     * 将取到的节目号转换为整形后再输出为字符串类型
     *
     * @param nums 逗号分隔的节目号
     * @return 逗号结尾的节目号字符串
     */
    public static String sortNumString(String nums) {
        // Parses each entry and rejoins it with a trailing comma, keeping the input order:
        // "3,01,2" gives "3,1,2,". A non-numeric entry throws NumberFormatException.
        return intToString(stringToInt(nums.split(",")));
    }

    /**
     * 将int的节目号转换为string
     *
     * @param nums int的节目号
     * @return 字符串的节目号
     */
    private static String intToString(int[] nums) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < nums.length; i++) {
            builder.append(nums[i]).append(",");
        }
        return builder.toString();
    }

    /**
     * 排序获取的int数组
     *
     * @param arr 要排序的int
     */
    public static void mySortArr(int[] arr) {
        Arrays.sort(arr);
    }

    /**
     * 将持有字符串字段数组转换成整形数组
     *
     * @param s 含字符串字段数组
     * @return 整形数组
     */
    public static int[] stringToInt(String[] s) {
        int[] array = new int[s.length];

        for (int i = 0; i < s.length; i++) {
            // Stops at the first null or empty entry, leaving that slot and all later slots 0:
            // ["5","","7"] gives [5,0,0].
            if (StringUtil.isEmpty(s[i])) {
                break;
            }
            array[i] = Integer.parseInt(s[i]);
        }
        return array;
    }

    /**
     * 将持有字符串字段数组转换成long整形数组
     *
     * @param s 含字符串字段数组
     * @return 整形数组
     */
    public static long[] stringToLong(String[] s) {
        long[] array = new long[s.length];

        for (int i = 0; i < s.length; i++) {
            // Unlike stringToInt, it skips an empty entry and keeps parsing, so ["5","","7"] gives
            // [5,0,7].
            if (!s[i].equals("")) {
                array[i] = Long.parseLong(s[i]);
            }
        }
        return array;
    }

    /**
     * 将字符串转化为字符串数组
     *
     * @param str 要转换的字符串
     * @return 返回包含字符串字段的数组
     */
    public static String[] stringToArray(String str) {
        // Splits on single spaces; two spaces in a row produce an empty entry, while split drops
        // trailing empty entries.
        return str.split(" ");
    }

    /**
     * 将一个时间转换成 00:18分钟的格式
     *
     * @param second 秒数
     * @return 格式化后时间
     */
    public static String getMinuteTime(int second) {
        // From 0 to 59 seconds the result is "00:ss", for example 5 gives "00:05".
        if (second < 10) {
            return "00:" + "0" + second + "";
        } else if (second < 60) {
            return "00:" + second + "";
        } else {
            // Minutes are not folded into hours: 125 gives "02:05", 754 gives "12:34" and 3725
            // gives "62:05".
            int minute = second / 60;
            int sec = second - (minute * 60);

            if (minute < 10) {
                if (sec < 10) {
                    return "0" + minute + ":" + "0" + sec + "";
                }
                return "0" + minute + ":" + sec + "";
            } else {
                if (sec < 10) {
                    return minute + ":" + "0" + sec + "";
                }
                return minute + ":" + sec + "";
            }
        }
    }

    /**
     * 将long型的毫秒转成分秒显示
     *
     * @param second 毫秒
     * @return mm:ss格式的时间
     */
    public static String getTurnSeconds(long second) {
        // Formats the value as milliseconds since the epoch in UTC, so only the minute and second
        // fields show and anything past an hour wraps: 3,725,000 ms gives "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(second);
    }

    /**
     * 将半角逗号分割的字符串转换成list
     *
     * @param str
     * @return
     */
    public static List<String> getList(String str) {
        List<String> list = new ArrayList<>();
        // An empty string gives an empty list; "a,,b" gives three entries with an empty one in the
        // middle.
        if (!str.isEmpty()) {
            String[] strings = str.split(",");
            list.addAll(Arrays.asList(strings));
        }
        return list;
    }

}
