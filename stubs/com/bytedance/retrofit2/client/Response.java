/*
 * Stand-in for the network library's client.Response (not served by any registry): the raw HTTP answer
 * behind an SsResponse - status, headers and the request's extra info.
 */
package com.bytedance.retrofit2.client;

import java.util.List;

public final class Response {
    private final int status;
    private final List<Header> headers;
    private final Object extraInfo;

    public Response(int status, List<Header> headers, Object extraInfo) {
        this.status = status;
        this.headers = headers;
        this.extraInfo = extraInfo;
    }

    public int getStatus() {
        return status;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }
}
