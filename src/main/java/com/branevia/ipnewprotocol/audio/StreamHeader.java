/*
 * Builds 20-byte packet headers for streamed PCM and MP3 audio. Each builder copies four bytes
 * from msgArr and writes a two-byte length, a category byte, a type byte, a four-byte counter and
 * further fields. It then stores a 16-bit sum of the first 18 bytes in the last two. Each builder
 * keeps its own static counter, bumped after every header, and both lock on the class so their
 * counter updates never interleave.
 */
package com.branevia.ipnewprotocol.audio;

import android.util.Log;

import com.branevia.ipnewprotocol.utils.ByteUtil;

public final class StreamHeader{
    /**
     * PCM sequence counter, starting at 1; setNumber can move it.
     */
    private static long number = 1L;
    private static int index=0;

    /**
     * Writes into the caller's buffer and returns that same array, so buffer needs at least 20
     * bytes and msgArr at least 4.
     */
    public synchronized static byte[] getPCMHeader(byte[] buffer, byte[] msgArr, int dataLen, int frameLen, int dataPktCategory) {
        String data;
        // After the header carrying 59999 is built, number is 60000. The next call resets it and
        // writes 0, and numbering then continues from 1.
        if (number == 60000) {
            number = 0;
        }
        buffer[0] = msgArr[0];
        buffer[1] = msgArr[1];
        buffer[2] = msgArr[2];
        buffer[3] = msgArr[3];
        data = ByteUtil.numToHex16(dataLen);
        buffer[4] = (Integer.valueOf(data.substring(0, 2), 16).byteValue());
        buffer[5] = (Integer.valueOf(data.substring(2), 16).byteValue());
        // The category's decimal digits are read as hex, so category 10 becomes byte 0x10 (16),
        // not 0x0A.
        buffer[6] = (Integer.valueOf(String.valueOf(dataPktCategory), 16).byteValue());
        buffer[7] = (Integer.valueOf("15", 16).byteValue());
        buffer[8] = (byte)((number >> 24) & 0xFF);
        buffer[9] = (byte)((number >> 16) & 0xFF);
        buffer[10]= (byte)((number >> 8) & 0xFF);
        buffer[11]= (byte)(number & 0xFF);
        // Bytes 12 to 15 are cleared because the reused buffer may still hold an earlier header.
        buffer[15] = 0;
        buffer[14] = 0;
        buffer[13] = 0;
        buffer[12] = 0;
        data = ByteUtil.numToHex16(frameLen);
        buffer[16] = (Integer.valueOf(data.substring(0, 2), 16).byteValue());
        buffer[17] = (Integer.valueOf(data.substring(2, data.length()), 16).byteValue());
        // The sum is at most 18 × 255 = 4590, so the short never wraps. For example, a sum of 300
        // stores 0x01 then 0x2C.
        short sum = 0;
        for (int i = 0; i <18; i++) {
            int value = buffer[i];
            if (value < 0) {
                value += 256;
            }
            sum += value;
        }
        buffer[18] = (byte) ((sum & 0xff00) >> 8);
        buffer[19] = (byte) (sum & 0x00ff);
        number++;
        Log.i("jifseeghheshes","====="+number);

        return buffer;
    }
    public synchronized static byte[] getMP3Header(byte[] msgArr,int dataLen, int dataPktCategory,int dataLength,int voiceSize) {
        byte[] buffer = new byte[20];
        // Once index passes dataLength it is pinned there, so every later header repeats
        // dataLength as its index.
        if(index>dataLength){
            index =dataLength;
        }
        buffer[0] = msgArr[0];
        buffer[1] = msgArr[1];
        buffer[2] = msgArr[2];
        buffer[3] = msgArr[3];
        buffer[4] = (byte) ((dataLen & 0xff00) >> 8);
        buffer[5] = (byte) (dataLen & 0x00ff);
        // Written as a raw byte, unlike the hex re-reading in the PCM header.
        buffer[6] = (byte) dataPktCategory;
        buffer[7] = (byte) 0xff;
        buffer[8] =  (byte) ((index & 0xff000000) >> 24);
        buffer[9] =  (byte) ((index & 0xff0000) >> 16);
        buffer[10] =  (byte) ((index & 0xff00) >> 8);
        buffer[11] = (byte) (index & 0x00ff);
        buffer[12] =  (byte) ((voiceSize & 0xff000000) >> 24);
        buffer[13] =  (byte) ((voiceSize & 0xff0000) >> 16);
        buffer[14] =  (byte) ((voiceSize & 0xff00) >> 8);
        buffer[15] = (byte) (voiceSize & 0x00ff);
        buffer[16] = (byte) ((dataLength & 0xff00) >> 8);
        buffer[17] = (byte) (dataLength & 0x00ff);
        short sum = 0;
        for (int i = 0; i <18; i++) {
            int value = buffer[i];
            if (value < 0) {
                value += 256;
            }
            sum += value;
        }
        buffer[18] = (byte) ((sum & 0xff00) >> 8);
        buffer[19] = (byte) (sum & 0x00ff);
        index++;
        return buffer;
    }
    public static void setNumber(long number) {
        StreamHeader.number = number;
    }

    public static long getNumber() {
        return number;
    }
}
