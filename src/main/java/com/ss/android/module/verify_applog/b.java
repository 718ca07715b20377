package com.ss.android.module.verify_applog;

import android.app.Application;

/**
 * Start-up of the analytics verifier: loads its test events and runs the base check.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void a(Application application, String appId, String channel, boolean debug) {
        VerifyEventLoader.init(application);
        AppLogVerifier.checkBase(appId, channel, debug);
    }
}
