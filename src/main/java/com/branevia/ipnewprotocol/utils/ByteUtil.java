package com.branevia.ipnewprotocol.utils;

/**
 * 描述：[字节/十六进制转换]
 */
public class ByteUtil {

    /**
     * 数字转 4 位十六进制字符串（高位补 0），如 320 → "0140"；只取低 16 位
     */
    public static String numToHex16(int num) {
        return String.format("%04x", num & 0xFFFF);
    }
}
