package com.branevia.ipnewprotocol.utils

/**
 * 密码允许的特殊字符（ASCII 标点符号），与字母、数字一起用于 EditTextFilterUtil.inputPasswordType
 */
fun getPasswordChars(): CharArray = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".toCharArray()
