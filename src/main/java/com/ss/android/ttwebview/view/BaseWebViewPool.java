package com.ss.android.ttwebview.view;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Keeps idle WebViews for reuse. initialize makes the minimum number ahead of time; a released
 * view is cleared and comes back once its blank page has loaded, while at most maxSize views wait.
 * Views live on an ApplicationContextWrapper whose base is switched to the activity that obtains
 * them. Use it on the main thread only.
 */
public class BaseWebViewPool implements WebViewPool {
    private static BaseWebViewPool instance;

    protected final int minSize;
    protected final int maxSize;
    protected final LinkedList<PooledWebView> idle = new LinkedList<>();
    protected final Set<WebView> inUse = new HashSet<>();
    protected Context appContext;
    protected boolean debugEnabled;
    protected WebViewPool pool;

    public static synchronized BaseWebViewPool getInstance() {
        if (instance == null) {
            instance = new BaseWebViewPool();
        }
        return instance;
    }

    public BaseWebViewPool() {
        this(1, 2);
    }

    public BaseWebViewPool(Integer minSize, Integer maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public void initialize(Context context) {
        appContext = context.getApplicationContext();
        while (idle.size() < minSize) {
            idle.add(newWebView(new ApplicationContextWrapper(appContext)));
        }
    }

    /** The application context given to initialize. */
    public Context getContext() {
        return appContext;
    }

    protected PooledWebView createWebView(Context context) {
        return new PooledWebView(context);
    }

    /**
     * The app's pool makes the views (and hears what becomes of them) when one is set; idle views
     * made before are replaced by its own.
     */
    public void setPool(WebViewPool pool) {
        this.pool = pool;
        for (PooledWebView view : idle) {
            view.destroy();
        }
        idle.clear();
        if (appContext != null) {
            initialize(appContext);
        }
    }

    private PooledWebView newWebView(Context context) {
        return pool != null ? pool.obtain(context) : createWebView(context);
    }

    @Override
    public PooledWebView obtain(Context context) {
        return obtain(context, false);
    }

    /** A view for the context: an idle one unless userNew asks for a fresh one. */
    public PooledWebView obtain(Context context, boolean userNew) {
        PooledWebView webView = userNew ? null : idle.poll();
        if (webView != null && webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        if (webView == null) {
            webView = newWebView(new ApplicationContextWrapper(context));
        }
        onWebViewAcquire(webView);
        return webView;
    }

    @Override
    public void onWebViewAcquire(WebView webView) {
        if (pool != null) {
            pool.onWebViewAcquire(webView);
        }
        inUse.add(webView);
    }

    @Override
    public void onWebViewRelease(WebView webView) {
        if (pool != null) {
            pool.onWebViewRelease(webView);
        }
        inUse.remove(webView);
        if (!(webView instanceof PooledWebView) || idle.size() >= maxSize) {
            webView.destroy();
            return;
        }
        ((PooledWebView) webView).recycleWith(new PooledWebView.ReuseCallback() {
            @Override
            protected void onReuse(PooledWebView view) {
                onWebViewRecycle(view);
            }
        });
    }

    /** The released view is clear again: it waits in the pool, or is destroyed when the pool is full. */
    @Override
    public void onWebViewRecycle(WebView view) {
        if (pool != null) {
            pool.onWebViewRecycle(view);
        }
        if (!(view instanceof PooledWebView) || idle.size() >= maxSize || idle.contains(view)) {
            view.destroy();
            return;
        }
        if (appContext != null && view.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) view.getContext()).setBaseContext(appContext);
        }
        idle.add((PooledWebView) view);
    }

    /** A view detached without being released stays with its owner and out of the pool. */
    @Override
    public void onWebViewDetach(WebView view) {
        if (pool != null) {
            pool.onWebViewDetach(view);
        }
        inUse.remove(view);
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
}
