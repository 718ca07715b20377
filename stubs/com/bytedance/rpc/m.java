/*
 * Stand-in for the RPC library's entry point (obfuscated name m, not served by any registry): holds the
 * transport configuration set at start-up and the log level.
 */
package com.bytedance.rpc;

import android.content.Context;

import com.bytedance.rpc.log.LogLevel;

public final class m {
    static volatile c sConfig;
    static volatile LogLevel sLogLevel = LogLevel.WARN;

    private m() {
    }

    public static c.a b() {
        return new c.a();
    }

    public static void a(Context context, c config) {
        sConfig = config;
    }

    public static void a(LogLevel level) {
        sLogLevel = level;
    }
}
