package com.ss.android.module.verify_applog;

import android.app.Application;

/**
 * Start-up of the analytics verifier: loads its test events and runs the base check.
 */
public class AppLogVerifyStarter {
    private static final AppLogVerifyStarter INSTANCE = new AppLogVerifyStarter();

    public static AppLogVerifyStarter getInstance() {
        return INSTANCE;
    }

    public void start(Application application, String appId, String channel, boolean debug) {
        VerifyEventLoader.init(application);
        AppLogVerifier.checkBase(appId, channel, debug);
    }
}
