/*
 * Request built only from a URL string; it carries no method or headers, so both of those getters
 * return null.
 */
package com.ss.android.ttwebview.request;

import android.net.Uri;

import java.util.Map;

public class UriRequest implements Request2 {
    protected Uri uri;

    public UriRequest(String url) {
        this.uri = Uri.parse(url);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }
}
