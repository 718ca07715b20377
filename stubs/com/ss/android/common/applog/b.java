/*
 * Stand-in for the vendor analytics encryption setting under an obfuscated name
 * (com.ss.android.common.applog.b, not served): a() is the default setting the app hands AppLog.
 * No report is sent here, so nothing is encrypted.
 */
package com.ss.android.common.applog;

public final class b {
    private static final b DEFAULT = new b();

    private b() {
    }

    public static b a() {
        return DEFAULT;
    }
}
