/*
 * Process-wide static holder for one ContextCallback: setCallback replaces any earlier value, and
 * getCallback returns the current one, or null if nothing has been set yet. LearningApplication
 * installs a LearningAppInitializer here, and only in its main process, so other processes see
 * null.
 */
package com.ss.android.learning.common.application;

import android.content.Context;

public class ApplicationRegistry {
    private static ContextCallback callback;

    private static BackgroundListener appBase;
    private static ForegroundListener sharedListener;
    private static StartupListener foregroundListener;
    private static ShutdownListener shutdownListener;


    public interface ForegroundListener {}

    public interface BackgroundListener {}

    public interface StartupListener {}

    public interface ShutdownListener {}


    public static void setCallback(ContextCallback cb) {
        callback = cb;
    }

    public static ContextCallback getCallback() {
        return callback;
    }

    public interface ContextCallback {
        void onAppAttach(Context context);
    }

    public static int mainVersion;
    public static int subVersion;
}
