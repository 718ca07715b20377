/*
 * Stand-in for the network library's foreground tracker (obfuscated name config.a, not served by any
 * registry): told when an activity of the app comes to the foreground.
 */
package com.bytedance.ttnet.config;

import android.content.Context;

public final class a_2 {
    private static a_2 sInstance;
    private volatile boolean foreground;

    private a_2() {
    }

    public static synchronized a_2 a(Context context) {
        if (sInstance == null) {
            sInstance = new a_2();
        }
        return sInstance;
    }

    public void a(boolean foreground) {
        this.foreground = foreground;
    }
}
