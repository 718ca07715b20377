/*
 * A process-wide manager that builds and connects the WebView parts: the pool, a delayed executor,
 * a shared InterceptorRegistry, and the client wrappers each TTWebView installs. setup stores the
 * HTTP config, tag and callback. init captures the application context and builds the pool, firing
 * onPoolReady only when a callback was set before it runs. The executor and the registry are
 * created lazily on first use with double-checked locking on the class. The registry's creation
 * fires onResourceInterceptorReady, so interceptors can be registered at that point.
 */
package com.ss.android.ttwebview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.ttwebview.executor.DefaultDelayedExecutor;
import com.ss.android.ttwebview.executor.DelayedExecutor;
import com.ss.android.ttwebview.preload.PreloadTask;
import com.ss.android.ttwebview.bundle.BundleInterceptor;
import com.ss.android.ttwebview.cache.CacheInterceptor;
import com.ss.android.ttwebview.cache.HttpClient;
import com.ss.android.ttwebview.intercept.InterceptorRegistry;

import java.util.List;

public class TTWebViewManager {

    protected static volatile TTWebViewManager instance;

    protected ManagerCallback listener;
    protected Context appContext;
    protected String appTag;
    protected HttpClient config;
    protected volatile DelayedExecutor delayedExecutor;
    protected volatile InterceptorRegistry resourceInterceptor;
    protected boolean debugEnabled = false;

    /**
     * This throws while the static instance is still null. Every TTWebView constructor reaches
     * this method, so the instance must be set first.
     */
    public static TTWebViewManager getInstance() {
        if (instance == null) {
            throw new NullPointerException(
                    "Please call TTWebViewManager::createInstance() before " +
                            "using TTWebViewManager::getInstance()!");
        }

        return instance;
    }

    public void init(Context context) {
        this.appContext = context.getApplicationContext();

        // To receive onPoolReady, call setup before init. Otherwise the listener is still null
        // when the pool is built.
        initPool(appContext);
    }

    public void setup(HttpClient config, String appTag, ManagerCallback callback) {
        this.config = config;
        this.appTag = appTag;
        this.listener = callback;
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public TTWebViewPool getPool() {
        return TTWebViewPool.getInstance();
    }

    protected void initPool(Context context) {
        // Sizes 1 and 2 are passed as the pool's minimum and maximum. createInstance builds the
        // pool only once, so a later init keeps the first pool and its sizes.
        TTWebViewPool.createInstance(1, 2);
        TTWebViewPool pool = TTWebViewPool.getInstance();
        pool.initialize(context);

        if (listener != null) {
            listener.onPoolReady(pool);
        }
    }

    public DelayedExecutor getExecutor() {
        // The field is volatile, so the check outside the lock sees a fully built executor. The
        // second check inside the lock stops two threads from each creating one.
        if (delayedExecutor == null) {
            synchronized (TTWebViewManager.class) {
                if (delayedExecutor == null) {
                    delayedExecutor = new DefaultDelayedExecutor();
                }
            }
        }
        return delayedExecutor;
    }

    public WebViewClient createClient(WebView webView) {
        WebViewClient client = new WebViewClient();
        return client;
    }

    public InterceptorRegistry getResourceInterceptor() {
        if (resourceInterceptor == null) {
            synchronized (TTWebViewManager.class) {
                if (resourceInterceptor == null) {
                    resourceInterceptor = new InterceptorRegistry();

                    // The callback runs inside the lock, and only on the call that creates the
                    // registry. A listener set after that point never receives it.
                    notifyResourceInterceptor(resourceInterceptor);
                }
            }
        }
        return resourceInterceptor;
    }

    protected void notifyResourceInterceptor(InterceptorRegistry resourceInterceptor) {
        if (listener != null) {
            listener.onResourceInterceptorReady(resourceInterceptor);
        }
    }

    public BundleInterceptor createOfflineResourceLoader(
                                 String bundleName
                               , String version
                               , String channel
                               , String headerName
                               , String headerValue) {
        BundleInterceptor offlineResourceLoader =
                                  new BundleInterceptor(bundleName
                                                      , version
                                                      , channel
                                                      , headerName
                                                      , headerValue);
        // This reads appContext, so init must already have run.
        offlineResourceLoader.setAssetManager(this.appContext.getAssets());
        return offlineResourceLoader;
    }

    public TTWebViewClient createWebViewClient(WebView webView) {
        WebViewClient client = createClient(webView);
        // Each WebView gets its own wrapper around a fresh plain WebViewClient, but all of them
        // share the single registry.
        TTWebViewClient resourceLoaderWebViewClient = new TTWebViewClient(client, getResourceInterceptor());

        return resourceLoaderWebViewClient;
    }

    public PreloadTask createPreloadTask(List<String> urls) {
        PreloadTask preloadTask = new PreloadTask(getPool(), urls);

        return preloadTask;
    }

    public void preload(List<String> urls, final boolean async, long delayMs) {
        // The task and its pool reference are created now, while the run itself waits delayMs on
        // the executor. Exceptions from the run are printed and not rethrown.
        final PreloadTask preloadTask = createPreloadTask(urls);

        getExecutor().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    preloadTask.execute(async);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, delayMs);
    }

    public void setPoolDebugEnabled(boolean enabled) {
        getPool().setDebugEnabled(enabled);
    }

    public boolean isPoolDebugEnabled() {
        return getPool().isDebugEnabled();
    }

    public void setClientDebugEnabled(boolean enabled) {
        TTWebViewClient.setDebugEnabled(enabled);
    }

    public void setWebConfigDebugEnabled(boolean enabled) {
        CacheInterceptor.setEnabled(enabled);
    }

    public interface ManagerCallback {
        void onPoolReady(TTWebViewPool pool);

        void onResourceInterceptorReady(InterceptorRegistry resourceInterceptor);
    }
}
