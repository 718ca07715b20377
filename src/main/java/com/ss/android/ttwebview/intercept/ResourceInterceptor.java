/*
 * Contract for anything that can answer a WebView request; returning null means the request is not
 * handled.
 */
package com.ss.android.ttwebview.intercept;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.ttwebview.request.Request2;

public interface ResourceInterceptor {
    WebResourceResponse intercept(WebView view, Request2 request);
}
