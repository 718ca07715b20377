// Stand-in for the IM SDK's HTTP response (com.bytedance.im.core.internal.queue.http.HttpResponse).
package com.bytedance.im.core.internal.queue.http;

public class HttpResponse {
    private final int code;
    private final String message;
    private final byte[] data;

    private HttpResponse(Builder builder) {
        code = builder.code;
        message = builder.message;
        data = builder.data;
    }

    public static class Builder {
        private int code;
        private String message;
        private byte[] data;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public HttpResponse build() {
            return new HttpResponse(this);
        }
    }
}
