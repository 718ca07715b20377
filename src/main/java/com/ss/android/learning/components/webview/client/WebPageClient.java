/*
 * Fans WebView page events out to a list of WebViewPageListener objects, in the order they were
 * added. Each override runs the default WebViewClient handling first and then calls every non-null
 * listener; a null or empty list makes it do nothing more. release clears and nulls the list, and
 * a later addListener creates a new one, so the client can be reused. doUpdateVisitedHistory
 * notifies listeners through their onPageError method, passing the URL and the reload flag.
 */
package com.ss.android.learning.components.webview.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.webview.callbacks.WebViewPageListener;

import java.util.ArrayList;
import java.util.List;

public class WebPageClient extends WebViewClient {
    public static ChangeQuickRedirect redirect;
    /**
     * Null only after release. The same listener may be added more than once, and null entries are
     * skipped on dispatch.
     */
    private List<WebViewPageListener> listeners = new ArrayList<>();

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (PatchProxy.isSupport(new Object[]{webView, url, favicon}, this, redirect, false, 1921, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, url, favicon}, this, redirect, false, 1921, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
            return;
        }
        super.onPageStarted(webView, url, favicon);
        List<WebViewPageListener> list = this.listeners;
        // A released client has a null list, so this check stops events that arrive after release
        // from throwing.
        if (list != null && list.size() > 0) {
            for (WebViewPageListener webViewPageListener : this.listeners) {
                if (webViewPageListener != null) {
                    webViewPageListener.onPageStarted(webView, url, favicon);
                }
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        if (PatchProxy.isSupport(new Object[]{webView, url}, this, redirect, false, 1922, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, url}, this, redirect, false, 1922, new Class[]{WebView.class, String.class}, Void.TYPE);
            return;
        }
        super.onPageFinished(webView, url);
        List<WebViewPageListener> list = this.listeners;
        if (list != null && list.size() > 0) {
            for (WebViewPageListener webViewPageListener : this.listeners) {
                if (webViewPageListener != null) {
                    webViewPageListener.onPageFinished(webView, url);
                }
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        if (PatchProxy.isSupport(new Object[]{webView, url, new Byte(isReload ? (byte) 1 : 0)}, this, redirect, false, 1923, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, url, new Byte(isReload ? (byte) 1 : 0)}, this, redirect, false, 1923, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.doUpdateVisitedHistory(webView, url, isReload);
        List<WebViewPageListener> list = this.listeners;
        if (list != null && list.size() > 0) {
            for (WebViewPageListener webViewPageListener : this.listeners) {
                if (webViewPageListener != null) {
                    webViewPageListener.onPageError(webView, url, isReload);
                }
            }
        }
    }

    public boolean addListener(WebViewPageListener webViewPageListener) {
        if (PatchProxy.isSupport(new Object[]{webViewPageListener}, this, redirect, false, 1924, new Class[]{WebViewPageListener.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{webViewPageListener}, this, redirect, false, 1924, new Class[]{WebViewPageListener.class}, Boolean.TYPE)).booleanValue();
        }
        // Recreates the list after release so listeners can be added again.
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        // Returns ArrayList.add's result, which is always true.
        return this.listeners.add(webViewPageListener);
    }

    public void clearListeners() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1925, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1925, new Class[0], Void.TYPE);
            return;
        }
        List<WebViewPageListener> list = this.listeners;
        if (list != null) {
            // The list object is kept, so a client cleared this way accepts new listeners
            // directly; release goes further and drops the list.
            list.clear();
        }
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1926, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1926, new Class[0], Void.TYPE);
            return;
        }
        clearListeners();
        // With the list set to null, the event methods skip dispatch until addListener creates a
        // new list.
        this.listeners = null;
    }
}
