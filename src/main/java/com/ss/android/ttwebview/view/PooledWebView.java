/*
 * WebView meant to be reset and reused from a pool. Each instance installs its own
 * PooledWebViewClient at construction, and any client set later becomes that wrapper's delegate,
 * so the wrapper stays in place. recycleWith stops loading, loads an empty URL, clears history,
 * arms the wrapper with a callback and removes the view from its parent. When the blank load
 * reports a history update, the armed wrapper clears history, hides the view and calls the
 * callback once; the next page start shows it again. destroyWebView detaches and destroys the
 * view.
 */
package com.ss.android.ttwebview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PooledWebView extends WebView {

    /**
     * Each registered listener gets at most one of these calls, since the field is cleared after
     * either.
     */
    public interface RecycleListener {
        void onRecycled(WebView webView);
        void onDestroyed(WebView webView);
    }

    /**
     * Called from the client's history update after a recycle, once the blank page has been
     * recorded.
     */
    public static abstract class ReuseCallback {
        protected abstract void onReuse(PooledWebView webView);
    }

    protected RecycleListener recycleListener;
    protected PooledWebViewClient clientWrapper;

    public PooledWebView(Context context) {
        super(context);
        initClient();
    }

    public PooledWebView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        initClient();
    }

    protected void initClient() {
        this.clientWrapper = new PooledWebViewClient();
        // Calls super because the overridden setWebViewClient would make the wrapper its own
        // delegate.
        super.setWebViewClient(clientWrapper);

    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // A null client just clears the delegate, so callbacks fall back to the wrapper's own
        // defaults.
        this.clientWrapper.setDelegate(client);
    }


    public void setRecycleLifeCycleListener(RecycleListener listener) {
        recycleListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    public void recycleWith(ReuseCallback callback) {
        stopLoading();
        // The empty load triggers the history update that the armed client reacts to.
        loadUrl("");
        clearHistory();
        // Arming sets the pending flag, so the next history update runs the reuse steps.
        clientWrapper.arm(callback);
        detachFromParent();

        if (recycleListener != null) {
            recycleListener.onRecycled(this);
        }
        // Cleared so a later recycle or destroy does not report to the same listener again.
        recycleListener = null;
    }


    /**
     * Empty hook, called when a placeholder takes this view from the pool.
     */
    protected void onRecycle() {

    }


    protected void onDetach() {

    }

    public void destroyWebView() {
        // Detaching first removes the view from the layout before destroy is called.
        detachFromParent();
        removeAllViews();
        destroy();
        if (recycleListener != null) {
            recycleListener.onDestroyed(this);
        }
        recycleListener = null;
    }

    public void detachFromParent() {
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(this);
        }
        // Runs even when the view had no parent.
        onDetach();
    }


    /**
     * Adds recycle handling on top of plain forwarding: pending is set by arm and cleared after
     * the first history update that follows.
     */
    protected static class PooledWebViewClient extends WebViewClientDelegate {

        private boolean pending = false;
        private ReuseCallback callback;
        /**
         * The no-argument constructor sets this true, so a callback fires once and is then
         * dropped.
         */
        private boolean clearAfterReuse;

        public PooledWebViewClient() {
            this(null, true);
        }

        public PooledWebViewClient(ReuseCallback callback, boolean clearAfterReuse) {
            this.callback = callback;
            this.clearAfterReuse = clearAfterReuse;
        }


        public void arm(ReuseCallback callback) {
            this.pending = true;
            setCallback(callback);
        }

        public void setCallback(ReuseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            // the blank page loaded on recycle wipes the history and hides the view
            if (pending) {
                webView.clearHistory();
                webView.invalidate();
                webView.setVisibility(View.INVISIBLE);
            }
            // super forwards the update to the user's delegate, between hiding the view and
            // calling back.
            super.doUpdateVisitedHistory(webView, url, isReload);
            if (pending) {
                // The callback runs only when one is set and the view really is a PooledWebView.
                if (callback != null && webView instanceof PooledWebView) {
                    callback.onReuse((PooledWebView)webView);
                    if (clearAfterReuse) {
                        callback = null;
                    }
                }
            }
            // Reset after the first update, so later navigations go through untouched.
            if (pending) {
                pending = false;
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Any page start restores visibility that a recycle hid.
            if (webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

}
