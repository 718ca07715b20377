/*
 * Cache helpers that turn data into lowercase hex SHA-1 digests and read a stream fully into
 * memory.
 */
package com.ss.android.ttwebview.cache;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class HashUtil {
    private final static char[] S_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    public static String toHex(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Writes the high nibble first, then the low one. Byte 0x3C gives "3c", and -1 gives
            // "ff" because the masks drop the sign extension.
            r.append(S_HEX_DIGITS[(b & 0xf0) >>> 4]);
            r.append(S_HEX_DIGITS[b & 0x0f]);
        }
        return r.toString();
    }

    /**
     * 数据转换Hash值
     *
     * @param value 待转换值
     * @return Hash转换的值
     */
    public static String sha1OfString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Uses the platform default charset. Null or empty input returns an empty string, not a
        // hash.
        return sha1(value.getBytes());
    }

    /**
     * 返回16进制的数值
     */
    public static String sha1(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(bytes, 0, bytes.length);

            bytes = digest.digest();
            return toHex(bytes);
        } catch (Exception e) {
            // Any failure returns an empty string, which never matches a 40-character digest.
            return "";
        }
    }

    public static ByteArrayOutputStream readFully(InputStream stream) {
        final ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {

            byte[] temp = new byte[1024];
            int count;
            // Copies 1024-byte chunks until read returns -1 and leaves the stream open. An
            // IOException discards partial data and returns null.
            while ((count = stream.read(temp)) > -1) {
                result.write(temp, 0, count);
            }
            result.flush();

            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
