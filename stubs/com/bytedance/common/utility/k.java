/*
 * Stand-in for the vendor string utility under its obfuscated name (com.bytedance.common.utility.k,
 * not served): a(s) is StringUtils.isEmpty, a(s, t) StringUtils.equal.
 */
package com.bytedance.common.utility;

public final class k {
    private k() {
    }

    public static boolean a(String s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean a(String s, String t) {
        return StringUtils.equal(s, t);
    }
}
