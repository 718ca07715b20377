/*
 * Adds an optional listener to the uploading chrome client; after the base handling, the listener
 * is told each page title and favicon. destroy drops the listener, so later callbacks forward
 * nothing.
 */
package com.ss.android.learning.components.webview.clients;

import android.app.Activity;
import android.graphics.Bitmap;
import androidx.fragment.app.Fragment;
import android.webkit.WebView;

import com.ss.android.learning.components.webview.interfaces.IReceivedSourceListener;

public class UIWebChromeClient extends UploadableWebChromeClient {

    protected IReceivedSourceListener mReceivedListener;

    public UIWebChromeClient(Activity activity) {
        super(activity);
    }

    public UIWebChromeClient(Fragment fragment) {
        super(fragment);
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and passing null turns
     * forwarding off.
     */
    public void setReceivedSourceListener(IReceivedSourceListener listener) {
        mReceivedListener = listener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(mReceivedListener != null) {
            mReceivedListener.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if(mReceivedListener != null) {
            mReceivedListener.onReceivedIcon(view, icon);
        }
    }

    public void destroy() {
        mReceivedListener = null;
    }
}
