// Stand-in for the crash SDK's set-up (com.bytedance.crash.g_2): keeps the app's crash callback and
// switches, and the log-flush hook called before a report.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

import com.bytedance.crash.a.b;
import com.bytedance.crash.a.c;

public class g_2 {
    private static Object crashCallback;
    static c flushCallback;

    public static synchronized void a(Context context, Object callback, boolean javaCrash, boolean nativeCrash, boolean anr) {
        crashCallback = callback;
        Log.i("Crash", "init java=" + javaCrash + " native=" + nativeCrash + " anr=" + anr);
    }

    /** Registers the log directory and the hook that flushes the log before a crash is reported. */
    public static synchronized void a(String logDir, c flush, b options) {
        flushCallback = flush;
        Log.i("Crash", "log dir " + logDir);
    }
}
