/*
 * Reports whether the application's flags mark it debuggable, and returns false if reading its
 * ApplicationInfo throws.
 */
package com.bytedance.morpheus.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

public class AppDebugUtils {

    public static boolean isDebuggable(@NonNull Application application) {
        try {
            ApplicationInfo applicationInfo = application.getApplicationInfo();
            return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        } catch (Exception ignored) {

        }
        return false;
    }

}
