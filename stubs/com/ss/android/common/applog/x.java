/*
 * Stand-in for a vendor analytics accessor under an obfuscated name (com.ss.android.common.applog.x,
 * not served): a() is the registered device id ("" before registration).
 */
package com.ss.android.common.applog;

public final class x {
    private x() {
    }

    public static String a() {
        String id = AppLog.getDeviceId();
        return id == null ? "" : id;
    }
}
