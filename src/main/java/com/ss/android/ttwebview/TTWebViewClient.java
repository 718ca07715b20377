/*
 * A WebViewClient wrapper that sits between the WebView and a caller's delegate client. URL
 * override decisions go to the delegate first and then to a UrlOverrideHandler. Each resource
 * request is wrapped as a request object and passed to a shared InterceptorRegistry. Instance
 * flags, all true by default, switch each stage on or off for this client.
 */
package com.ss.android.ttwebview;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.ss.android.ttwebview.chooser.UrlOverrideHandler;
import com.ss.android.ttwebview.intercept.InterceptorRegistry;
import com.ss.android.ttwebview.request.UriRequest;
import com.ss.android.ttwebview.request.WebRequest;
import com.ss.android.ttwebview.view.WebViewClientDelegate;

public class TTWebViewClient extends WebViewClientDelegate {
    public static final String TAG = "c";

    protected static boolean sInterceptEnabled = true;
    protected static boolean sDebugEnabled = true;
    protected static boolean sCacheEnabled = true;

    /**
     * This is the caller's client. TTWebView replaces it through setDelegate on every
     * setWebViewClient call, and it may be null.
     */
    protected WebViewClient client;
    protected UrlOverrideHandler urlOverrideHandler;
    protected boolean overrideDelegateEnabled = true;
    protected boolean interceptEnabled = true;
    protected boolean overrideHandlerEnabled = true;

    /**
     * TTWebViewManager hands every client the same registry instance.
     */
    protected InterceptorRegistry resourceInterceptor;

    public TTWebViewClient(WebViewClient client, InterceptorRegistry interceptor) {
        this.client = client;
        this.resourceInterceptor = interceptor;
    }

    @Override
    public WebViewClient getDelegate() {
        return client;
    }

    public void setUrlOverrideHandler(UrlOverrideHandler urlOverrideHandler) {
        this.urlOverrideHandler = urlOverrideHandler;
    }

    /**
     * The handler is asked only when the delegate did not claim the URL. For example, if the
     * delegate returns false and the handler returns true, the result is true. If neither is
     * present or enabled, it is false and the WebView loads the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean overridden = false;
        if (overrideDelegateEnabled && client != null) {
            overridden = client.shouldOverrideUrlLoading(webView, url);
        }

        if (!overridden && urlOverrideHandler != null && overrideHandlerEnabled) {
            overridden = urlOverrideHandler.handleUrl(webView, url);
        }
        return overridden;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        boolean overridden = false;
        if (overrideDelegateEnabled && client != null) {
            // The request is reduced to its URL string and passed to the delegate's String
            // overload. A delegate that overrides only the request overload is therefore not
            // consulted here.
            overridden = client.shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }

        if (!overridden && urlOverrideHandler != null && overrideHandlerEnabled) {
            overridden = urlOverrideHandler.handleUrl(webView, request.getUrl().toString());
        }
        return overridden;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (interceptEnabled && resourceInterceptor != null) {
           return resourceInterceptor.intercept(webView, new UriRequest(url));
        }
        // Returning null lets the WebView fetch the resource normally.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        if (interceptEnabled && resourceInterceptor != null) {
            // The WebResourceRequest itself is wrapped, not just its URL string as in the overload
            // above.
            return resourceInterceptor.intercept(webView, new WebRequest(request));
        }
        return null;
    }

    public static void setDebugEnabled(boolean enabled) {
        sDebugEnabled = enabled;
    }
}
