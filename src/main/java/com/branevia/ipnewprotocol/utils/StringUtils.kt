/*
 * Groups stateless string helpers: clean-up of quote and bracket sequences, converting a dotted
 * IPv4 address to a number, and converting hh:mm:ss to seconds and back. It also holds pattern
 * checks on account, password and server fields, and EditText input filters.
 */
package com.branevia.ipnewprotocol.utils

import android.text.InputFilter
import android.widget.EditText
import java.util.Scanner
import java.util.regex.Pattern

object StringUtils {
    /**
     * 将单引号替换为双引号，并去除 "\[" "\]" "\<" "\>" 字符序列
     *
     * @param source
     * @return
     */
    fun replaceString(source: String): String {
        if (source.isEmpty()) {
            return ""
        }
        var str = source
        // replace with String arguments is literal, not a regex, so the later calls remove only a
        // backslash followed by the bracket and leave lone brackets in place.
        str = str.replace('\'', '"')
        str = str.replace("\\[", "")
        str = str.replace("\\]", "")
        str = str.replace("\\<", "")
        return str.replace("\\>", "")
    }

    fun toNumeric(ip: String?): Long {
        var targets = 0L
        // Exactly the first four dot-separated parts are read. A missing or non-numeric part makes
        // nextLong throw, and any further parts are ignored.
        val scanner = Scanner(ip).useDelimiter("\\.")
        val targetOf1 = scanner.nextLong()
        val targetOf2 = scanner.nextLong()
        val targetOf3 = scanner.nextLong()
        val targetOf4 = scanner.nextLong()

        targets = targetOf1 shl 24
        targets += targetOf2 shl 16
        targets += targetOf3 shl 8
        targets += targetOf4
        scanner.close()
        return targets
    }


    /**
     * Returns true for null or empty text and for text that does not fully match the pattern, so
     * true means the text fails it.
     */
    fun isNumberLetters(str: String?): Boolean {
        return (str == null || str.isEmpty()) || !str.matches(Regex(""))
    }

    /**
     * Uses the same null, empty and non-match rule as isNumberLetters.
     */
    fun isNumberLettersCharacter(str: String?): Boolean {
        return (str == null || str.isEmpty()) || !str.matches(Regex(""))
    }

    fun isUserNameCharacter(str: String?): Boolean {
        return (str == null || str.isEmpty()) || !str.matches(Regex(""))
    }


    /**
     * 获取时间时分秒
     * @param time
     * @return
     */
    fun getTimeSecond(time: String): Int {
        var second = 0
        if (time.contains(":")) {
            // Trailing empty parts are dropped, so "1:2:3:" still has three parts. No colon, or
            // any count other than three parts, leaves the result 0, and a non-numeric part makes
            // Integer.valueOf throw. For example, "01:02:03" gives 3600 + 120 + 3 = 3723.
            val split: Array<String> = time.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size == 3) {
                val h: Int = Integer.valueOf(split[0])
                val m: Int = Integer.valueOf(split[1])
                val s: Int = Integer.valueOf(split[2])
                val hours: Int = h * 60 * 60
                val minute: Int = m * 60
                second = hours + minute + s
            }
        }
        return second
    }

    /**
     * 秒转时分秒输出
     * @param sec
     * @return
     */
    fun getStrTime(sec: Int): String {
        val strTime: String
        // Zero or negative input gives an empty string.
        if (sec > 0) {
            val minute: Int = sec / 60 //分
            if (minute < 60) {
                val second: Int = sec % 60 //秒
                strTime = "00:" + unitFormat(minute) + ":" + unitFormat(second)
            } else {
                val hour: Int = minute / 60 //时
                // Any duration of 24 hours or more (86400 s and above) is capped at 23:59:59.
                if (hour > 23) {
                    strTime = unitFormat(23) + ":" + unitFormat(59) + ":" + unitFormat(59)
                } else {
                    val minute2: Int = minute % 60
                    // For example, 3723 s gives minute 62, hour 1, minute2 2 and second 3723 -
                    // 3600 - 120 = 3, so the result is "01:02:03".
                    val second: Int = sec - hour * 3600 - minute2 * 60
                    strTime =
                        unitFormat(hour) + ":" + unitFormat(minute2) + ":" + unitFormat(second)
                }
            }
        } else strTime = ""
        return strTime
    }

    private fun unitFormat(i: Int): String {
        // Pads only 0 to 9 with a leading zero; negatives and values of 10 or more are returned as
        // they are.
        return if (i >= 0 && i < 10) "0" + i else "" + i
    }

    fun isAccountValid(account: String): Boolean {
        // matches needs the whole string to fit the pattern, not just a part of it.
        return account.matches(Regex(""))
    }

    fun isPasswordValid(password: String): Boolean {
        return password.matches(Regex(""))
    }

    fun isServerIpValid(serverIp: String): Boolean {
        return serverIp.matches(Regex(""))
    }

    /**
     * 屏蔽匹配规则的输入
     *
     * @return InputFilter
     */
    fun getChineseInputFilter(): InputFilter {
        val regex = Regex("")
        // When the pattern is found anywhere in the source, the whole insertion is replaced by an
        // empty string; returning null keeps the input unchanged.
        return InputFilter { source, start, end, dest, dstart, dend ->
            if (regex.containsMatchIn(source)) {
                ""
            } else {
                null
            }
        }
    }

    /**
     * 检查新密码
     *
     * @param password 新密码
     * @return 是否通过校验
     */
    fun checkNewPassword(password: String): Boolean = Pattern.matches("", password)


    /**
     * 为输入框设置输入过滤，并限制最大长度为20
     *
     * @param editText EditText控件
     */
    fun setEditTextFilter(editText: EditText) {
        // Assigning filters replaces any filters the view already had. Each inserted segment must
        // fully match the pattern or is dropped as a whole, and the LengthFilter after it then
        // caps the total text at 20 characters.
        editText.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            val sourceStr = source.subSequence(start, end).toString()
            if (!sourceStr.matches(Regex(""))) {
                ""
            } else {
                null
            }
        }, InputFilter.LengthFilter(20))
    }


}
