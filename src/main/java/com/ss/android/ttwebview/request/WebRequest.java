/*
 * Adapts the platform WebResourceRequest to Request2 by forwarding its URL, method and headers
 * unchanged. It requires API 21, where that request type exists.
 */
package com.ss.android.ttwebview.request;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class WebRequest implements Request2 {
    protected WebResourceRequest request;

    public WebRequest(WebResourceRequest request) {
        // Fails at construction, so the getters can call through without null checks.
        if(request == null) {
            throw new NullPointerException("request can not be null");
        }
        this.request = request;
    }
    @Override
    public Uri getUri() {
        return request.getUrl();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getHeaders() {
        return request.getRequestHeaders();
    }
}
