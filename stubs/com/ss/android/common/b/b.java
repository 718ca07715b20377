/*
 * Stand-in for the vendor activity/version hook under its obfuscated name (com.ss.android.common.b.b,
 * not served): a(activity)/b(activity) report an activity resumed/paused to AppLog, which opens and
 * closes its sessions on them; a(versionName, versionCode) hands AppLog the app version.
 */
package com.ss.android.common.b;

import android.app.Activity;

import com.ss.android.common.applog.AppLog;

public final class b {
    private b() {
    }

    public static void a(Activity activity) {
        AppLog.onActivityResumed(activity);
    }

    public static void b(Activity activity) {
        AppLog.onActivityPaused(activity);
    }

    public static void a(String versionName, int versionCode) {
        AppLog.setAppVersion(versionName, versionCode);
    }
}
