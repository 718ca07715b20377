/*
 * Turns a byte range into lowercase hex, two characters per byte, high nibble first.
 */
package com.bytedance.article.common.utility;

/**
 * Convert byte array to hex string.
 */
public class HexUtils {

    static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes, int offset, int length) {

        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }

        // offset + length may not pass the end of the array.
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] chars = new char[length << 1];

        int i = 0, cIndex = 0;
        while (i < length) {
            // Masking with 0xff reads each byte as unsigned; for example, byte -1 becomes 255 and
            // is written as ff.
            int b = bytes[i++ + offset] & 0xff;
            chars[cIndex++] = HEX_DIGITS[b >> 4];
            chars[cIndex++] = HEX_DIGITS[b & 0xf];
        }

        return new String(chars, 0, cIndex);
    }
}
