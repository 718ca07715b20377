// Stand-in for the hot-patch loader (com.bytedance.frankie.c). There is no patch server here: it keeps
// the app's configuration and listener, and loading finds no patch, so nothing is applied or rolled back.
package com.bytedance.frankie;

import android.content.Context;
import android.util.Log;

import com.ss.android.common.applog.AppLog;

public class c {
    private static final c INSTANCE = new c();
    private long queryInterval;
    private f config;
    private e listener;

    public static c a() {
        return INSTANCE;
    }

    /** The device id the loader asks for patches with. */
    public static String a(Context context) {
        return AppLog.getDeviceId();
    }

    public void a(long interval) {
        queryInterval = interval;
    }

    public void a(f frankieConfig, e patchListener) {
        config = frankieConfig;
        listener = patchListener;
    }

    /** Starts loading: no patch is available, so none is applied. */
    public void b() {
        Log.i("Frankie", "no patch (query interval " + queryInterval + " ms)");
    }

    /** After a crash, the loaded patches would be dropped: none is loaded. */
    public void e() {
    }
}
