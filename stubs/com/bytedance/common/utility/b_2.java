/*
 * Stand-in for the vendor digest helper under its obfuscated name (com.bytedance.common.utility.b,
 * renamed b_2 in this tree; not served): b(s) is the lower-case hex MD5 of the UTF-8 bytes.
 */
package com.bytedance.common.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class b_2 {
    private b_2() {
    }

    public static String b(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
