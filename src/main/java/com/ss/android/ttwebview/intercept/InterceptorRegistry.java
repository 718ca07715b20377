/*
 * Runs registered interceptors for a WebView request and returns the first non-null response. A
 * response already stored in responseCache under the request's key is returned first and removed,
 * so it serves one request only. Interceptors are tried in the order they were added, and one that
 * throws is logged and skipped. The copy-on-write list lets interceptors be added while a request
 * is being handled.
 */
package com.ss.android.ttwebview.intercept;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.ttwebview.request.Request2;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterceptorRegistry {
    /**
     * Keyed by cacheKey of the request URL; an entry is removed when it is served.
     */
    protected ConcurrentHashMap<String, WebResourceResponse> responseCache = new ConcurrentHashMap<>();
    protected List<ResourceInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public  void  addInterceptor(ResourceInterceptor interceptor) {
        if(interceptor == null) {
            return;
        }
        interceptors.add(interceptor);
    }

    public WebResourceResponse intercept(WebView webView, Request2 request) {
        // With no interceptors registered, the cache is not consulted either.
        if(interceptors.size() == 0) {
            return null;
        }

        // a cached response is handed out only once
        String cacheKey = cacheKey(request.getUri().toString());
        WebResourceResponse response = responseCache.get(cacheKey);
        if(response != null) {
            responseCache.remove(cacheKey);
            return response;
        }

        // The first non-null response wins, so earlier interceptors take precedence.
        for(ResourceInterceptor interceptor: interceptors) {
            try {
                response = interceptor.intercept(webView, request);
                if (response != null) {
                    return response;
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }


    protected String cacheKey(String url) {
        String method = "GET";

        return url + method;
    }
    

}
