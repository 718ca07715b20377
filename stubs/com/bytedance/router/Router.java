/*
 * Stand-in for the vendor router facade (com.bytedance.router.Router, not served): starts a
 * RouteBuilder for a URL.
 */
package com.bytedance.router;

import android.content.Context;

public final class Router {
    private Router() {
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return RouteBuilder.buildRoute(context, url);
    }

    public static RouteBuilder build(Context context, String url) {
        return RouteBuilder.build(context, url);
    }
}
