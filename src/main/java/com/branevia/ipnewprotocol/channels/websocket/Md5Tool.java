/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 lowercase hex
 * characters. If MD5 or UTF-8 is unavailable, it returns the empty string.
 */
package com.branevia.ipnewprotocol.channels.websocket;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Tool {

    /**
     * 将字符串转换成MD5
     *
     * @param str content
     * @return 小写十六进制MD5, 出错时为空字符串
     */
    public static String getMD5(String str) {
        String newStr =""; // 最终运算结果
        MessageDigest digest = null;
        byte[] byteInput = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            byteInput   = str.getBytes("UTF-8");
            digest.update(byteInput);   // 更新摘要
            byte[] byteBuffer = digest.digest(); // 获取摘要
            StringBuilder strBuilder= new StringBuilder();
            for(byte byteTemp:byteBuffer){
                // Masking with 0xff turns a signed byte into 0–255; for example, -1 becomes 255,
                // which gives "ff".
                int nh = (byteTemp)&0xff;
                // Values under 16 give one hex digit, so a 0 is added in front (10 gives "a",
                // written as "0a"). This keeps two characters per byte.
                if(Integer.toHexString(nh).length() == 1){// 若为 1，则补 0
                    strBuilder.append("0").append(Integer.toHexString(nh));
                }else{
                    strBuilder.append(Integer.toHexString(nh));
                }
            }
            newStr = strBuilder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        return newStr;
    }

}
