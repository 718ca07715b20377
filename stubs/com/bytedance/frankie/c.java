// Stand-in for the hot-patch loader (com.bytedance.frankie.c). The patch server is not here, so no
// patch is ever fetched or applied: a start only records that the check found nothing, and the
// app's listener hears of no patch. Robust's PatchProxy runs every method's own body.
package com.bytedance.frankie;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class c {
    private static final c INSTANCE = new c();
    private long checkIntervalMs;
    private f config;
    private e listener;

    public static c a() {
        return INSTANCE;
    }

    /** The directory that holds downloaded patches. */
    public static String a(Context context) {
        return new File(context.getCacheDir(), "patch_dir").getAbsolutePath() + File.separator;
    }

    public c a(long intervalMs) {
        checkIntervalMs = intervalMs;
        return this;
    }

    public void a(f patchConfig, e patchListener) {
        config = patchConfig;
        listener = patchListener;
    }

    /** Checks for patches of this version. */
    public void b() {
        Log.i("Frankie", "no patch server; version " + (config == null ? null : config.b()));
    }

    /** Called after a crash: drops the applied patches, of which there are none. */
    public void e() {
        Log.i("Frankie", "crash: no patch applied");
    }
}
