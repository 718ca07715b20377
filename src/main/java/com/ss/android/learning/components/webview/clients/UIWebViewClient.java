/*
 * Extends the bridge web view client with mailto handling, request interception through
 * WebViewHelper, and a list of page lifecycle listeners. Listeners hear onPageStarted and
 * onPageFinished. The list is then cleared on the first finished page, so a listener must be added
 * again for each load. Interception is on by default and is switched with setIntercept. destroy
 * clears and nulls the list; adding a listener after that creates a new one.
 */
package com.ss.android.learning.components.webview.clients;

import android.graphics.Bitmap;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.learning.helpers.WebViewHelper;
import com.ss.android.learning.components.webview.bridge.BridgeWebViewClient;
import com.ss.android.learning.components.webview.interfaces.IPageLifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class UIWebViewClient extends BridgeWebViewClient {

    /**
     * Read through shouldIntercept on every request. When it is false, both shouldInterceptRequest
     * overloads defer to the superclass.
     */
    private boolean intercept = true;

    private List<IPageLifecycleListener> mPageListeners = new ArrayList<>();

    public UIWebViewClient(WebView webview) {
        super(webview);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean shouldIntercept() {
        return this.intercept;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if(mPageListeners != null && mPageListeners.size() > 0) {
            for(IPageLifecycleListener listener: mPageListeners) {
                if(listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(mPageListeners != null && mPageListeners.size() > 0) {
            for(IPageLifecycleListener listener: mPageListeners) {
                if(listener != null) {
                    listener.onPageFinished(view, url);
                }
            }
            // Clearing happens only after every listener has been told, and only when the list was
            // not empty.
            mPageListeners.clear();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        // A mailto link is handed to WebViewHelper and returns true, so the WebView does not try
        // to load it. Every other URL gets the bridge client's decision.
        if (url.startsWith("mailto:")) {
            WebViewHelper.handleMailTo(view, url);
            override = true;
        } else {
            override = super.shouldOverrideUrlLoading(view, url);
        }
        return override;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @RequiresApi
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The API-level checks in the two overloads do not overlap. On API 21 and above this
        // request overload intercepts, and below that the String overload does, so a request is
        // intercepted by one overload only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && shouldIntercept()) {
            return WebViewHelper.interceptRequest(webView, request.getUrl().toString());
        } else {
            return super.shouldInterceptRequest(webView, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && shouldIntercept()) {
            return WebViewHelper.interceptRequest(webView, url);
        } else {
            return super.shouldInterceptRequest(webView, url);
        }
    }

    public boolean addPageLifecycleListener(IPageLifecycleListener listener) {
        if(mPageListeners == null) {
            mPageListeners = new ArrayList<>();
        }
        return mPageListeners.add(listener);
    }

    public void clearPageLifecycleListeners() {
        if(mPageListeners != null) {
            mPageListeners.clear();
        }
    }

    public void destroy() {
        clearPageLifecycleListeners();
        mPageListeners = null;
    }
}
