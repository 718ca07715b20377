// Stand-in for the IM SDK's HTTP request (com.bytedance.im.core.internal.queue.http.HttpRequest),
// which the app's HTTP client sends.
package com.bytedance.im.core.internal.queue.http;

public class HttpRequest {
    private final String url;
    private final String mediaType;
    private final byte[] data;

    public HttpRequest(String url, String mediaType, byte[] data) {
        this.url = url;
        this.mediaType = mediaType;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public String getMediaType() {
        return mediaType;
    }

    public byte[] getData() {
        return data;
    }
}
