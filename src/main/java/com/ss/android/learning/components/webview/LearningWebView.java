/*
 * Extends TTWebView with app-specific behaviour: a shared user agent with an app suffix, a
 * JavaScript bridge registered as "TTAndroid", scroll callbacks forwarded to one listener, back
 * navigation that stops before blank history entries, and touch handling that decides when the
 * parent may take over a gesture. Every constructor ends in init, which creates the bridge and
 * reads the touch slop. onRecycle binds and registers the bridge, and onDetach releases the
 * listeners and unregisters it. Each overridden method first asks PatchProxy whether a patch
 * handles it; if so, it dispatches there and skips its own body.
 */
package com.ss.android.learning.components.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.webview.bridge.MultiPartBridge;
import com.ss.android.learning.components.webview.callbacks.WebViewScrollListener;
import com.ss.android.learning.components.webview.client.WebChromeHandler;
import com.ss.android.learning.components.webview.client.WebPageClient;
import com.ss.android.learning.utils.InputMethodLeakFixer;
import com.ss.android.ttwebview.TTWebView;

public class LearningWebView extends TTWebView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Static, so it is built once from the first instance's default user agent and then reused by
     * every later instance.
     */
    private static String userAgent;

    /**
     * Registered under the JavaScript name "TTAndroid" in onRecycle and removed under the same
     * name in onDetach.
     */
    protected MultiPartBridge bridge;

    /**
     * Kept only when the client passed to setWebViewClient is a WebPageClient, so that onDetach
     * can release it.
     */
    private WebPageClient clientListener;
    private WebViewScrollListener scrollListener;
    private WebChromeHandler chromeListener;

    /**
     * When false, requestParentDisallowIntercept drops every request to block the parent, so the
     * parent can always intercept; setInterceptTouchEvent turns it on.
     */
    private boolean interceptTouch;

    /**
     * Pointer position recorded in onInterceptTouchEvent and compared against in
     * dispatchTouchEvent on ACTION_MOVE.
     */
    private int lastTouchX = 0;
    private int lastTouchY = 0;

    /**
     * Platform distance in pixels a finger must move before it counts as a drag; set in init.
     */
    private int touchSlop;

    public LearningWebView(Context context) {
        this(context, null);
    }

    public LearningWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so init runs once for every instance however it is
     * created.
     */
    public LearningWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1734, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1734, new Class[0], Void.TYPE);
        } else {
            // The parent setup runs first; the bridge and touch slop are set up after it.
            super.init();
            setHorizontalScrollBarEnabled(false);
            setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

            bridge = new MultiPartBridge();
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
    }

    @Override
    public void configureSettings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1735, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1735, new Class[0], Void.TYPE);
        } else {
            // Settings are read only after the parent has configured them, so the suffix is
            // appended to whatever user agent it left in place.
            super.configureSettings();
            WebSettings settings = getSettings();
            if (settings != null) {
                // Double-checked under the class lock, so concurrent instances build the shared
                // string only once.
                if (TextUtils.isEmpty(userAgent)) {
                    synchronized (LearningWebView.class) {
                        if (TextUtils.isEmpty(userAgent)) {
                            // Appends a space, "Learning" (the first letter upper-cased, then the
                            // rest), a slash and the app version name; for example, a default
                            // agent D with version 1.2.0 becomes "D Learning/1.2.0".
                            userAgent = new StringBuilder(settings.getUserAgentString()).append(" ")
                                    .append("learning".substring(0, 1).toUpperCase())
                                    .append("learning".substring(1))
                                    .append("/")
                                    .append(LearningApplication.initVersionAndChannel().getVersionName())
                                    .toString();
                        }
                    }
                }
                // Runs on every configure call, so each instance gets the same cached string even
                // when it did not build it.
                settings.setUserAgentString(userAgent);
            }
        }
    }
    @Override
    public void onRecycle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1736, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1736, new Class[0], Void.TYPE);
        } else {
            // After the parent's recycle step, the bridge is pointed at this view only when a
            // TTWebView client is already present; the interface is then registered in every case.
            super.onRecycle();
            if(getTTWebViewClient() != null && bridge != null) {
                bridge.setWebView(this);
            }
            addJavascriptInterface(bridge, "TTAndroid");
        }
    }

    @Override
    public void ensureWebViewClient() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1737, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1737, new Class[0], Void.TYPE);
        } else {
            super.ensureWebViewClient();
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (PatchProxy.isSupport(new Object[]{client}, this, patchRedirect, false, 1738, new Class[]{WebChromeClient.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{client}, this, patchRedirect, false, 1738, new Class[]{WebChromeClient.class}, Void.TYPE);
        } else {
            super.setWebChromeClient(client);
            // Any chrome client is passed to the parent, but only a WebChromeHandler is remembered
            // for release in onDetach.
            if (client instanceof WebChromeHandler) {
                chromeListener = (WebChromeHandler) client;
            }
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (PatchProxy.isSupport(new Object[]{client}, this, patchRedirect, false, 1739,
                new Class[]{WebViewClient.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{client}, this, patchRedirect, false, 1739,
                    new Class[]{WebViewClient.class}, Void.TYPE);
        } else {
            super.setWebViewClient(client);
            if(client instanceof WebPageClient) {
                this.clientListener = (WebPageClient) client;
            }
        }
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    public void setScrollListener(WebViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void clearScrollListener() {
        this.scrollListener = null;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, 1740, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, 1740, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The parent runs first, and the listener is then told the new and old scroll offsets.
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollListener != null) {
                scrollListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollX), new Integer(scrollY), new Byte(clampedX ? (byte) 1 : (byte) 0), new Byte(clampedY ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1741, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollX), new Integer(scrollY), new Byte(clampedX ? (byte) 1 : (byte) 0), new Byte(clampedY ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1741, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            if (scrollListener != null) {
                // Over-scroll reports go to the listener's onScrollStateChanged, including whether
                // each axis hit its bound.
                scrollListener.onScrollStateChanged(scrollX, scrollY, clampedX, clampedY);
            }
        }
    }

    @Override
    public boolean canGoBack() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1742, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1742, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Back is refused unless an earlier history entry exists and has a real URL; only then
        // does the parent decide.
        WebBackForwardList list = copyBackForwardList();
        if (list == null) {
            return false;
        }
        int index = list.getCurrentIndex();
        // Index 0 is the first entry, and a missing entry gives -1, so either has nothing behind
        // it.
        if (index < 1) {
            return false;
        }
        WebHistoryItem item = list.getItemAtIndex(index - 1);
        // A blank previous entry also blocks going back. For example, if about:blank was loaded
        // first and a page second, the index is 1, entry 0 is about:blank, and the result is
        // false.
        if (TextUtils.isEmpty(item.getUrl()) || "about:blank".equals(item.getUrl())) {
            return false;
        }
        return super.canGoBack();
    }

    public void setInterceptTouchEvent(boolean flag) {
        interceptTouch = flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, patchRedirect, false, 1743, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, patchRedirect, false, 1743, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Adjusts whether the parent may intercept, then always passes the event on to the
        // parent's normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On finger down the parent is asked not to intercept, which reaches it only while
                // interceptTouch is true.
                requestParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_UP:
                // On finger up the parent is always allowed to intercept again.
                requestParentDisallowIntercept(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int currentTouchX = (int) ev.getX();
                int currentTouchY = (int) ev.getY();
                // Distances are measured from the position saved in onInterceptTouchEvent, not
                // from the previous move.
                int deltaX = Math.abs(this.lastTouchX - currentTouchX);
                int deltaY = Math.abs(this.lastTouchY - currentTouchY);
                // No horizontal movement at all hands the gesture back to the parent.
                if (deltaX == 0) {
                    requestParentDisallowIntercept(false);
                    break;
                }
                //纵向滑动超过阈值时允许父布局拦截事件
                if (deltaX < this.touchSlop && deltaY > this.touchSlop && deltaX < deltaY) {
                    requestParentDisallowIntercept(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, patchRedirect, false, 1744, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, patchRedirect, false, 1744, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Saves the pointer position as the baseline for the deltas computed in
        // dispatchTouchEvent.
        this.lastTouchX = (int) ev.getX();
        this.lastTouchY = (int) ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1745, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1745, new Class[0], Void.TYPE);
            return;
        }
        // Listeners are released and cleared before the parent detaches, so no callback reaches a
        // released listener after this point.
        this.scrollListener = null;
        if (this.clientListener != null) {
            this.clientListener.release();
            this.clientListener = null;
        }
        if (this.chromeListener != null) {
            this.chromeListener.releaseListener();
            this.chromeListener = null;
        }
        // Clears input-method references that may still point at this view's context.
        InputMethodLeakFixer.clearInputMethodViews(getContext());
        super.onDetach();
        // Removed after the parent's detach, using the same name registered in onRecycle.
        removeJavascriptInterface("TTAndroid");
    }

    /**
     * Forwards to the parent only when the request allows interception, or when interceptTouch is
     * on; with interceptTouch off, a request to block the parent is dropped.
     */
    public void requestParentDisallowIntercept(boolean disallowIntercept) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(disallowIntercept ? (byte) 1 : (byte) 0)},
                this, patchRedirect, false, 1746, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(disallowIntercept ? (byte) 1 : (byte) 0)},
                    this, patchRedirect, false, 1746, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ViewParent parent = getParent();
        if (parent != null && (interceptTouch || !disallowIntercept)) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
