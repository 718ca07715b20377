/*
 * Intercepts WebView resource requests. When interception is on and the request matches under the
 * cacheEnabled flag, it answers with a CacheResponse that loads the body on a background task. The
 * shared flags, store, client and scheduler are handed to each new CacheResponse.
 */
package com.ss.android.ttwebview.cache;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.ttwebview.executor.DelayedExecutor;
import com.ss.android.ttwebview.intercept.BaseInterceptor;
import com.ss.android.ttwebview.request.Request2;

/**
 * 本地缓存拦截器
 *
 * 本地缓存拦截器继承于 {@link BaseInterceptor},
 *
 */
public class CacheInterceptor extends BaseInterceptor {

    //缓存设置
    protected CacheFlags flags;

    protected CacheStore store;

    protected HttpClient client;

    protected DelayedExecutor scheduler;

    protected boolean initialized;

    protected static boolean enabled = true;

    @Override
    public WebResourceResponse intercept(WebView view, final Request2 request) {
        if (!isEnabled()) {
            return null;
        }

        if (!matches(request, flags.cacheEnabled)) {
            return null;
        }

        return new CacheResponse(store, client, scheduler, request, getMimeType(request), getCharset(request), flags);
    }

    public static void setEnabled(boolean enabled) {
        CacheInterceptor.enabled = enabled;
    }

    /**
     * Needs both this instance's initialized flag and the class-wide switch. setEnabled changes
     * that switch for every instance at once.
     */
    public boolean isEnabled() {
        return initialized && CacheInterceptor.enabled;
    }

    protected CacheInterceptor() {
        super(null, null, 0);
    }
}
