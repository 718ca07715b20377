/*
 * Stand-in for the network library's util.LangUtils (not served by any registry): null-safe equality and
 * hash mixing.
 */
package com.bytedance.frameworks.baselib.network.http.util;

public final class LangUtils {
    private LangUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(int seed, Object object) {
        return seed * 37 + (object == null ? 0 : object.hashCode());
    }
}
