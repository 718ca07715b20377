/*
 * Pool contract: obtain gives out a PooledWebView for a context, and the other methods notify the
 * pool about a given view.
 */
package com.ss.android.ttwebview.view;

import android.content.Context;
import android.webkit.WebView;

public interface WebViewPool {
    PooledWebView obtain(Context context);
    void onWebViewAcquire(WebView webView);
    void onWebViewRelease(WebView webView);
    void onWebViewRecycle(WebView view);
    void onWebViewDetach(WebView view);
}
