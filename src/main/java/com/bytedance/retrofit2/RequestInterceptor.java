/*
 * Hook that receives a RequestBuilder to change it; NONE leaves it unchanged.
 */
package com.bytedance.retrofit2;

public interface RequestInterceptor {
    RequestInterceptor NONE = new RequestInterceptor() {
        @Override
        public void intercept(RequestBuilder requestBuilder) {
        }
    };

    void intercept(RequestBuilder requestBuilder);
}
