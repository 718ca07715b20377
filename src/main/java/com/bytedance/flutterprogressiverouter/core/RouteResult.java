/*
 * Carries one parsed route: module, path, url, the original path as origin, a bundle name and the
 * intent to launch.
 */
package com.bytedance.flutterprogressiverouter.core;

import android.content.Intent;

public class RouteResult {
    public final String module;
    public final String url;
    public final String origin;
    public final String path;
    public final String bundle;
    /**
     * Left mutable because matchRouter replaces it after match with the merged rule params and
     * extras.
     */
    public Intent intent;

    public RouteResult(String module, String path, String url, String origin, String bundle) {
        this(module, path, url, origin, bundle, null);
    }

    public RouteResult(String module, String path, String url, String origin, String bundle, Intent intent) {
        this.module = module;
        this.url = url;
        this.origin = origin;
        this.path = path;
        this.bundle = bundle;
        this.intent = intent;
    }
}
