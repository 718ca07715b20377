/*
 * Callbacks for when a web view page starts and finishes loading.
 */
package com.ss.android.learning.components.webview.interfaces;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface IPageLifecycleListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

}
