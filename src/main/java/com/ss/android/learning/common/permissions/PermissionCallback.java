package com.ss.android.learning.common.permissions;

/**
 * The outcome of one request made through PermissionManager.
 */
public abstract class PermissionCallback {
    /**
     * Every permission asked for is granted.
     */
    public abstract void onGranted();

    /**
     * The user refused this permission; the request ends with it.
     */
    public abstract void onDenied(String permission);
}
