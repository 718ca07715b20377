/*
 * Stand-in for the vendor digest helper under its obfuscated name (com.bytedance.common.utility.c,
 * renamed c_2 in this tree; not served): b(s) signs a string as its hex MD5 (b_2.b).
 */
package com.bytedance.common.utility;

public final class c_2 {
    private c_2() {
    }

    public static String b(String s) {
        return b_2.b(s);
    }
}
