package com.bytedance.hybrid.bridge.webview;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsExecutor {
    public static void evaluate(WebView webView, String script) {
        evaluate(webView, script, null);
    }

    /**
     * Runs the script in the page; result gets its value and may be null.
     */
    public static void evaluate(WebView webView, String script, ValueCallback<String> result) {
        if (webView != null && script != null) {
            webView.evaluateJavascript(script, result);
        }
    }
}
