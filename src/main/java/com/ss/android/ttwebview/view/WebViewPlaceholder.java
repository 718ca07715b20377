/*
 * Layout that fills itself with a PooledWebView from the shared pool as soon as it is built. Two
 * XML attributes control it: userNew is passed to the pool's obtain, and autoRecycle decides what
 * happens on detach from the window. With autoRecycle the view's layout params are reset to
 * match-parent and the view is released to the pool; without it the pool is only told the view
 * detached.
 */
package com.ss.android.ttwebview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ss.android.ttwebview.R;

public class WebViewPlaceholder extends LinearLayout{

    protected PooledWebView webView;
    /**
     * Read from XML; defaults to false and is only passed to the pool's obtain.
     */
    protected boolean userNew;
    /**
     * Read from XML; defaults to true, so detaching releases the view unless turned off.
     */
    protected boolean autoRecycle;

    public WebViewPlaceholder(Context context, AttributeSet attributes) {
        super(context, attributes);
        readAttributes(context, attributes, 0, 0);
        // Runs in the constructor, so the child WebView exists before the layout is attached.
        attachWebView(context);
    }

    protected  BaseWebViewPool getWebViewPool() {
        // Overridable hook for choosing which pool supplies and takes back views.
        return BaseWebViewPool.getInstance();
    }


    protected void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.WebViewPlaceholder, defStyleAttr, defStyleRes);
        userNew = typedArray.getBoolean(R.styleable.WebViewPlaceholder_webViewPlaceholder_userNew, false);
        autoRecycle = typedArray.getBoolean(R.styleable.WebViewPlaceholder_webViewPlaceholder_autoRecycle, true);
        typedArray.recycle();
    }

    protected void attachWebView(Context context) {
        webView = getWebViewPool().obtain(context, userNew);
        // Clears any child views left over from an earlier use.
        webView.removeAllViews();
        addView(webView);
        webView.onRecycle();
        // Copies this layout's focus settings onto the child, and asks for focus if either is on.
        webView.setFocusable(this.isFocusable());
        webView.setFocusableInTouchMode(this.isFocusableInTouchMode());
        if(this.isFocusable() || this.isFocusableInTouchMode()) {
            webView.requestFocus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public PooledWebView getWebView() {
        return webView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(autoRecycle) {
            recycleWebView();
        } else {
            getWebViewPool().onWebViewDetach(getWebView());
        }
    }

    protected void resetLayoutParams() {
        WebView childWebView = getWebView();
        if(childWebView == null) {
            return;
        }
        // Match-parent params mean the next host does not inherit this placeholder's sizing.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        childWebView.setLayoutParams(params);
    }

    public void recycleWebView() {
        resetLayoutParams();
        // Hands the same view back to the pool after its params are reset.
        getWebViewPool().onWebViewRelease(getWebView());
    }

    public void setAutoRecycle(boolean autoRecycle) {
        this.autoRecycle = autoRecycle;
    }

}
