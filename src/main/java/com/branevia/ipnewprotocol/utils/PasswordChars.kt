package com.branevia.ipnewprotocol.utils

/**
 * 密码允许的特殊字符，与字母、数字一起用于 EditTextFilterUtil.inputPasswordType
 */
fun getPasswordChars(): CharArray = charArrayOf()
