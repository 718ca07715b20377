/*
 * Stand-in for the network library's intercept.Interceptor (not served by any registry): sees each request
 * of a Retrofit client on its way out and may replace it, and sees the response on its way back.
 */
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface Interceptor {
    SsResponse intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        SsResponse proceed(Request request) throws Exception;
    }
}
