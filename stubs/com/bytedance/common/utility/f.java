/*
 * Stand-in for the vendor logger under its obfuscated name (com.bytedance.common.utility.f, not
 * served): b is a debug line and d a warning, written through Logger.
 */
package com.bytedance.common.utility;

public final class f {
    private f() {
    }

    public static void b(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger.w(tag, msg);
    }
}
