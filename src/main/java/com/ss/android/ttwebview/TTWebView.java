/*
 * A WebView that takes its views from the pool and comes configured for loading web content.
 * Construction runs init, which applies the settings, turns on cookies and installs a
 * TTWebViewClient wrapper made by TTWebViewManager. Any WebViewClient a caller passes in is stored
 * as that wrapper's delegate and does not replace the wrapper. The pool lifecycle drives the
 * wrapper: onDetach drops it, and onRecycle builds a new one. Most navigation, query and settings
 * calls are wrapped so that an exception is logged instead of thrown, and query methods then
 * return a fixed fallback value.
 */
package com.ss.android.ttwebview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.ttwebview.chooser.UrlOverrideHandler;
import com.ss.android.ttwebview.view.PooledWebView;

import java.util.Map;

public class TTWebView extends PooledWebView {
    public static final String TAG = "b";

    /**
     * The wrapper client installed on the underlying WebView. It is null between onDetach and the
     * next onRecycle, and is replaced with a new instance on recycle.
     */
    protected TTWebViewClient webViewClient;

    public TTWebView(Context context) {
        super(context);
        init();
    }

    public TTWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /**
     * The steps run in a set order, and TTWebViewManager.getInstance() is called twice here. The
     * manager must therefore exist before any TTWebView is constructed, or the
     * NullPointerException it throws escapes the constructor. Any Throwable from CookieManager is
     * swallowed so that construction carries on without cookie setup.
     */
    protected void init() {
        configureSettings();

        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Throwable throwable) {
        }

        if (TTWebViewManager.getInstance().isDebugEnabled()) {
            // setWebContentsDebuggingEnabled needs API 19, and because it is a static method it
            // turns on debugging for every WebView in the process, not just this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        removeUnsafeJavascriptInterfaces();
        ensureWebViewClient();
    }

    protected void configureSettings() {
        WebSettings settings = getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSavePassword(false);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);

        // setMixedContentMode only exists from API 21, so older devices keep their platform
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // allow passive http content (images, media) inside https pages
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    protected void removeUnsafeJavascriptInterfaces() {
        // The range includes both ends, so only API 11 through 17 remove these three named
        // interfaces. On other levels this method does nothing.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * This method calls super.setWebViewClient on purpose. This class's own setWebViewClient would
     * only set a delegate on the wrapper instead of installing the wrapper itself. If a wrapper
     * already exists, nothing changes, so calling this again is harmless.
     */
    protected void ensureWebViewClient() {
        if (webViewClient == null) {
            webViewClient = TTWebViewManager.getInstance().createWebViewClient(this);
            webViewClient.setUrlOverrideHandler(new UrlOverrideHandler());

            super.setWebViewClient(webViewClient);
        }
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();

        // After a detach the wrapper is null, so a recycled view gets a new wrapper. Any delegate
        // from its previous user is not carried over.
        ensureWebViewClient();
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        try {
            // Between onDetach and onRecycle, webViewClient is null. The NullPointerException
            // raised here is then caught and logged, and the given client is dropped.
            this.webViewClient.setDelegate(webViewClient);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    public TTWebViewClient getTTWebViewClient() {
        return webViewClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        // This returns the caller-supplied delegate, not the installed wrapper. Use
        // getTTWebViewClient to reach the wrapper.
        return webViewClient != null ? webViewClient.getDelegate() : null;
    }

    @Override
    protected void onDetach() {
        super.onDetach();

        // The installed client is cleared first. The delegate is then unlinked so that a pooled
        // view holds no reference to its previous user's client.
        super.setWebViewClient(null);

        if (webViewClient != null) {
            webViewClient.setDelegate((WebViewClient) null);
            this.webViewClient = null;
        }
    }

    @Override
    public void loadUrl(String url) {
        try {
            // Like the other wrapped calls below, a failure here is only logged, so the caller
            // sees no error and nothing loads.
            super.loadUrl(url);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        try {
            super.loadUrl(url, additionalHttpHeaders);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        try {
            super.postUrl(url, postData);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        try {
            super.loadData(data, mimeType, encoding);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        try {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void stopLoading() {
        try {
            super.stopLoading();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void reload() {
        try {
            super.reload();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public boolean canGoBack() {
        try {
            return super.canGoBack();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        // If the check throws, it reports that there is no history to go back to.
        return false;
    }

    @Override
    public boolean canGoForward() {
        try {
            return super.canGoForward();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        return false;
    }

    @Override
    public void goForward() {
        try {
            super.goForward();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public boolean canGoBackOrForward(int i) {
        try {
            return super.canGoBackOrForward(i);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        return false;
    }

    @Override
    public void goBackOrForward(int i) {
        try {
            super.goBackOrForward(i);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public String getUrl() {
        try {
            return super.getUrl();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        return null;
    }

    @Override
    public String getOriginalUrl() {
        try {
            String originalUrl = super.getOriginalUrl();
            // for data loaded in place of a local file, report the file url
            if (originalUrl != null
                    && originalUrl.startsWith("data:text/html")) {

                String url = super.getUrl();
                if (url != null
                        && url.startsWith("file://")) {
                    originalUrl = url;
                }
            }
            return originalUrl;
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        return null;
    }

    @Override
    public int getProgress() {
        try {
            return super.getProgress();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        // A failed read returns 100, so callers treat the page as fully loaded rather than waiting
        // on it.
        return 100;
    }

    @Override
    public int getContentHeight() {
        try {
            return super.getContentHeight();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        // A failed read returns 1 rather than 0.
        return 1;
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        try {
            super.clearCache(includeDiskFiles);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void clearFormData() {
        try {
            super.clearFormData();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void clearHistory() {
        try {
            super.clearHistory();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        try {
            super.setDownloadListener(downloadListener);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        try {
            super.setWebChromeClient(webChromeClient);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        try {
            super.setBackgroundColor(color);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void computeScroll() {
        try {
            super.computeScroll();
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            // Unlike the other wrappers, this catches Throwable. It then returns false, so the
            // event counts as unhandled.
            return super.onTouchEvent(motionEvent);
        } catch (Throwable throwable) {
            Log.e(TAG, Log.getStackTraceString(throwable));
        }
        return false;
    }
}
