/*
 * Builds Android InputFilter objects that strip characters from typed or pasted text. Two builders
 * turn a character array plus a predicate into a single "drop this char" test: inputFilterChars
 * drops what matches, and inputOnlyAllowedChars drops what does not. That test is handed to
 * getInputFilter, which rebuilds the inserted range character by character and carries over
 * styling spans. The public presets only supply predicates or arrays to those builders.
 */
package com.branevia.ipnewprotocol.utils

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

/**
 * EditText筛选类
 */
object EditTextFilterUtil {


    /** 是否为普通字符（汉字、数字、字母）  */
    private val isCharToNormalCharacter: (Char) -> Boolean =
        { char -> char in '\u4E00'..'\u9FA5' || char in '0'..'9' || char in 'A'..'Z' || char in 'a'..'z' }


    /***********************************方法区************************************************ */
    /** 屏蔽表情符号  */
    fun inputFilterEmoji(): InputFilter {
        // The check runs per UTF-16 unit, so any character outside the basic plane arrives as
        // surrogate halves and is dropped, not only emoji. OTHER_SYMBOL also covers many
        // basic-plane symbols such as ©.
        return inputFilterChars(other = { char ->
            (Character.getType(char).toByte() == Character.OTHER_SYMBOL
                || Character.getType(char).toByte() == Character.SURROGATE) })
    }

    /** 屏蔽汉字输入  */
    fun inputFilterChinese(): InputFilter {
        // Only single-unit ideographs are caught, because ideographs encoded as surrogate pairs
        // reach isIdeographic as separate halves and do not match.
        return inputFilterChars(other = { char -> Character.isIdeographic(char.toInt()) })
    }


    /** 屏蔽指定字符  */
    fun inputFilterSpace(): InputFilter {
        return inputFilterChars(charArrayOf())
    }

    /** 屏蔽指定字符  */
    fun inputFilterNR(): InputFilter {
        return inputFilterChars(charArrayOf())
    }

    /** 屏蔽指定字符  */
    fun inputFilterNRSpace(): InputFilter {
        return inputFilterChars(charArrayOf())
    }

    /** 仅允许输入字母或数字及指定字符  */
    fun inputEmailType(): InputFilter {
        // Allows letters and digits of any script except ideographs, so "a1中" becomes "a1". The
        // character array is empty, so nothing else is allowed.
        val other = { char: Char -> Character.isLetterOrDigit(char) && !Character.isIdeographic(char.toInt()) }
        return inputOnlyAllowedChars(charArrayOf(), other)
    }

    /** 仅允许输入字母或数字等特殊字符  */
    fun inputPasswordType(): InputFilter {
        val other = { char: Char -> Character.isLetterOrDigit(char) && !Character.isIdeographic(char.toInt()) }
        // Uses the same letter-or-digit rule, plus whatever characters getPasswordChars returns.
        return inputOnlyAllowedChars(getPasswordChars(), other)
    }




    /***********************************工具区************************************************ */

    /** 屏蔽输入 chars 中的字符以及 other 判断为真的字符  */
    fun inputFilterChars(
        chars: CharArray = charArrayOf(),
        other: (Char) -> Boolean = { false },
    ): InputFilter {
        // A character is dropped if either the predicate or membership in the array says so.
        val isFilterCharacter = { char: Char -> other(char) || chars.contains(char) }
        return getInputFilter(isFilterCharacter)
    }

    /** 仅允许输入 chars 中的字符以及 other 判断为真的字符  */
    fun inputOnlyAllowedChars(
        chars: CharArray = charArrayOf(),
        other: (Char) -> Boolean = { false },
    ): InputFilter {
        // The allow rule is inverted here so getInputFilter can always treat true as "drop". For
        // example, other = isDigit with chars = ['-'] turns "1-a" into "1-".
        val isFilterCharacter = { char: Char -> !(other(char) || chars.contains(char)) }
        return getInputFilter(isFilterCharacter)
    }

    /**
    source——为要输入的字符串
    start——起始下标
    end——结束下标（不含）
    dest——为原来的字符串
    dstart——dest中被替换部分的起始下标
    dend——dest中被替换部分的结束下标
     */
    private fun getInputFilter(isFilterCharacter: (Char) -> Boolean): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val stringBuffer = StringBuffer()
            // Only the newly inserted range start..end is scanned, and text already in dest is not
            // re-checked. For example, source "ab😀" through inputFilterEmoji keeps "ab".
            for (i in start until end) {
                val char = source[i]
                if (!isFilterCharacter(char)) {
                    stringBuffer.append(char)
                }
            }
            // A replacement is returned even when nothing was removed. A Spanned source gets its
            // spans copied, from start onward, onto the result at offset 0.
            if (source is Spanned) {
                val sp = SpannableString(stringBuffer)
                // Spans are cut to the kept length: a removed character leaves the string shorter than start..end.
                TextUtils.copySpansFrom(source, start, start + stringBuffer.length, null, sp as Spannable, 0)
                sp
            } else {
                stringBuffer
            }
        }
    }

    /** 将输入后的完整字符串交给 filterString 处理  */
    private fun getInputStrFilter(filterString: (String) -> String): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val destStr = dest.toString()
            // Builds the text as it would read after the edit, which filterString then receives.
            // For example, dest "abcd" with dstart 1, dend 3 and source "X" gives "aXd".
            filterString(destStr.substring(0, dstart) + source.subSequence(start, end) + destStr.substring(dend))
        }
    }

}
