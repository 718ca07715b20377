// Stand-in for the plugin-update service's throwable helper (com.bytedance.morpheus.internal.util.ThrowableUtils).
package com.bytedance.morpheus.internal.util;

import android.util.Log;

public class ThrowableUtils {
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
