/*
 * Stand-in for the vendor process utility (com.ss.android.common.util.ProcessUtils, not served): the
 * main process bears the package name, the network process the ":network" suffix.
 */
package com.ss.android.common.util;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        String name = g.c(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isNetworkProcess(Context context) {
        String name = g.c(context);
        return name != null && name.equals(context.getPackageName() + ":network");
    }
}
