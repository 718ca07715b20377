// Stand-in for the web engine manager (com.bytedance.lynx.webview.WebViewManager): no engine of its
// own is here, so the system WebView is the engine; it keeps the app info getter.
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.glue.AppInfoGetter;

public class WebViewManager {
    private static AppInfoGetter appInfoGetter;

    public static void init(Context context) {
    }

    public static void setAppInfoGetter(AppInfoGetter getter) {
        appInfoGetter = getter;
    }

    /** Whether pages run on the engine's own kernel instead of the system WebView. */
    public static boolean isTTWebView() {
        return b_2.a();
    }
}
