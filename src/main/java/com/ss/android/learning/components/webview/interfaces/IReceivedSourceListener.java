/*
 * Callbacks for a web view receiving a page title or icon.
 */
package com.ss.android.learning.components.webview.interfaces;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface IReceivedSourceListener {

    void onReceivedTitle(WebView view, String title);

    void onReceivedIcon(WebView view, Bitmap icon);

}
