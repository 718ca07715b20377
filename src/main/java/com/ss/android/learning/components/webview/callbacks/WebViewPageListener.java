/*
 * Callback for a web view's page load: start with favicon, finish, and load errors with a success
 * flag.
 */
package com.ss.android.learning.components.webview.callbacks;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewPageListener {

    void onPageStarted(WebView view, String url,Bitmap favicon);
    void onPageFinished(WebView view, String url);
    void onPageError(WebView view, String url, boolean loadSucceed);
}
