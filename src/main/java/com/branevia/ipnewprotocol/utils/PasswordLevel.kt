/*
 * Defines four strength tiers and a check that counts how many character categories a text
 * contains. The check then compares that count and the text's length with the chosen tier's
 * minimums.
 */
package com.branevia.ipnewprotocol.utils

enum class PasswordLevel {
    LOW,
    MID,
    HIGH,
    EXTREMELY_HIGH
}

/**
 * 统计包含的字符种类（数字、小写字母、大写字母、特殊字符）：
 * LOW: 长度 >= 6 且至少1种
 * MID: 长度 >= 8 且至少2种
 * HIGH: 长度 >= 8 且至少3种
 * EXTREMELY_HIGH: 长度 >= 16 且4种都有
 */
fun passwordCheck(text: String, level: PasswordLevel = PasswordLevel.LOW): Boolean {
    var length = 0
    var hasDigit = 0
    var hasLowerCase = 0
    var hasUpperCase = 0
    var hasSpecialCharacter = 0
    var lengthBased = 6
    for (character in text) {
        // A when takes only the first true branch, so each character sets at most one flag. The
        // flags are 0 or 1, so repeated characters of one category add nothing.
        when {
            character.isDigit() -> hasDigit = 1
            character.isLowerCase() -> hasLowerCase = 1
            character.isUpperCase() -> hasUpperCase = 1
            character in "" -> hasSpecialCharacter = 1
        }
    }
    // Despite its name, length holds the category count, from 0 to 4, while text.length is checked
    // separately. For example, "abc12345" has 2 categories and 8 characters, so MID passes and
    // HIGH fails.
    length = hasDigit + hasLowerCase + hasUpperCase + hasSpecialCharacter
    when (level) {
        PasswordLevel.LOW -> {
            lengthBased = 6
            return length >= 1 && text.length >= lengthBased
        }
        PasswordLevel.MID -> {
            lengthBased = 8
            return length >= 2 && text.length >= lengthBased
        }
        PasswordLevel.HIGH -> {
            lengthBased = 8
            return length >= 3 && text.length >= lengthBased
        }
        PasswordLevel.EXTREMELY_HIGH -> {
            lengthBased = 16
            return length >= 4 && text.length >= lengthBased
        }
    }
}
