package com.ss.android.learning.utils.crash;

import android.content.Context;

import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.crash.CrashCallBackConstants;
import com.ss.android.learning.common.crash.CrashCallbackManager;

/**
 * The callback given to the crash SDK: logs each crash it reports and hands it on to the callbacks
 * registered with CrashCallbackManager.
 */
public class CrashCallback {
    private final Context context;

    public CrashCallback(Context context) {
        this.context = context;
    }

    public void onCrash(CrashCallBackConstants.CrashType type, String stack) {
        AppLogger.warn("CrashCallback", type + " " + stack);
        CrashCallbackManager.getInstance().dispatch(type);
    }
}
