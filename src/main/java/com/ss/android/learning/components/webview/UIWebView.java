/*
 * Wraps the platform WebView with a fixed configuration applied from every constructor, a URL
 * filter in front of loadUrl and postUrl, and forwarding of scroll and over-scroll callbacks to
 * one optional IScrollListener. Clients of the custom types UIWebViewClient and UIWebChromeClient
 * are remembered when installed. destroy() can then tear them down before WebViewUtils.cleanup and
 * the framework's own destroy run. The listener and the two client fields are the only state, and
 * destroy() clears all three.
 */
package com.ss.android.learning.components.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.learning.config.DebugConfig;
import com.ss.android.learning.components.webview.clients.UIWebChromeClient;
import com.ss.android.learning.components.webview.clients.UIWebViewClient;
import com.ss.android.learning.components.webview.interfaces.IScrollListener;
import com.ss.android.learning.utils.UrlUtils;
import com.ss.android.learning.utils.WebViewUtils;

public class UIWebView extends WebView {
    private IScrollListener mScrollListener;
    private UIWebViewClient mWebViewClient;
    private UIWebChromeClient mWebChromeClient;

    /**
     * All constructors chain to the three-argument form, so initConfig runs once per construction
     * whichever constructor is used.
     */
    public UIWebView(Context context) {
        this(context, null);
    }

    public UIWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    /**
     * 初始化配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initConfig() {
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        // JavaScript must stay enabled for the javascript: URLs loaded by BridgeWebViewClient to
        // run in the page.
        WebSettings settings = getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        // Any Throwable from the cookie manager is swallowed, so a cookie setup failure never
        // aborts view construction.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Throwable t) {
        }

        // setWebContentsDebuggingEnabled exists only from API 19 (KITKAT) and is static, so in
        // debug mode it enables remote debugging for every WebView in the process.
        if (DebugConfig.isDebugMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * 设置UIWebChromeClient
     *
     * @param client WebChromeClient
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
        // Every client still reaches the framework, but only a UIWebChromeClient replaces
        // mWebChromeClient. Setting a plain client afterwards leaves the earlier one stored, and
        // destroy() still destroys it.
        if (client instanceof UIWebChromeClient) {
            mWebChromeClient = (UIWebChromeClient) client;
        }
    }

    /**
     * 设置UIWebViewClient
     *
     * @param client WebViewClient
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        // Same rule as setWebChromeClient: only a UIWebViewClient is remembered for destroy().
        if (client instanceof UIWebViewClient) {
            mWebViewClient = (UIWebViewClient) client;
        }
    }

    /**
     * loadUrl
     *
     * @param url 加载的URL地址
     */
    @Override
    public void loadUrl(String url) {
        // URLs rejected by UrlUtils.isValidUrl are dropped silently. javascript: URLs are the
        // exception and pass through, which is what lets BridgeWebViewClient.invokeJsFunction and
        // eval reach the page.
        if (UrlUtils.isValidUrl(url) || url.startsWith("javascript:")) {
            super.loadUrl(url);
        }
    }

    /**
     * postUrl
     *
     * @param url       URL地址
     * @param postData  POST提交的数据
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        // Invalid URLs are ignored and any exception from the framework call is swallowed, so a
        // failed POST reports nothing to the caller.
        if (UrlUtils.isValidUrl(url)) {
            try {
                super.postUrl(url, postData);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置滚动事件监听器
     *
     * @param listener IScrollListener
     */
    public void setScrollListener(IScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * 移除事件监听
     */
    public void removeScrollListener() {
        mScrollListener = null;
    }

    /**
     * onScrollChanged
     *
     * @param l         Current horizontal scroll origin.
     * @param t         Current vertical scroll origin.
     * @param oldl      Previous horizontal scroll origin.
     * @param oldt      Previous vertical scroll origin.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * onOverScrolled
     *
     * @param scrollX the suggested new scroll X position
     * @param scrollY the suggested new scroll Y position
     * @param clampedX Whether the X position was limited by View's
     *              content size.
     * @param clampedY Whether the Y position was limited by View's
     *              content size.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mScrollListener != null) {
            mScrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    /**
     * destroy
     */
    @Override
    public void destroy() {
        // Clears the listener, destroys and nulls each remembered client, then runs
        // WebViewUtils.cleanup with this view's context, and calls super.destroy() last.
        mScrollListener = null;

        if (mWebViewClient != null) {
            mWebViewClient.destroy();
            mWebViewClient = null;
        }

        if (mWebChromeClient != null) {
            mWebChromeClient.destroy();
            mWebChromeClient = null;
        }

        WebViewUtils.cleanup(getContext());
        super.destroy();
    }
}
