/*
 * Stand-in for the network library's client.Request (not served by any registry): an immutable HTTP
 * request as interceptors see it - method, URL, headers, body and the caller's extra info. The app reads
 * the private field "method" by reflection (RequestBuilderHack), so it keeps that name.
 */
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final TypedOutput body;
    private final Object extraInfo;

    public Request(String method, String url, List<Header> headers, TypedOutput body, Object extraInfo) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? Collections.<Header>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
        this.extraInfo = extraInfo;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public TypedOutput getBody() {
        return body;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private String method;
        private String url;
        private List<Header> headers;
        private TypedOutput body;
        private Object extraInfo;

        Builder(Request request) {
            method = request.method;
            url = request.url;
            headers = request.headers;
            body = request.body;
            extraInfo = request.extraInfo;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setExtraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Request build() {
            return new Request(method, url, headers, body, extraInfo);
        }
    }
}
