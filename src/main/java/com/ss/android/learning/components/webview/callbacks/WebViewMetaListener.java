/*
 * Callback for the title and icon that a web view reports for its page.
 */
package com.ss.android.learning.components.webview.callbacks;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewMetaListener {

    void onReceivedTitle(WebView view, String title);
    void onReceivedIcon(WebView view, Bitmap icon);
}
