/*
 * Retrofit interceptor that lets a NetworkConfig rewrite each outgoing request and then look at
 * the response. intercept sends the possibly replaced request down the chain and hands that same
 * request, with its response, to the config; a null config, request or response skips the config
 * step.
 */
package com.ss.android.baselibrary.network;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

public class ConfigInterceptor implements Interceptor {
    protected NetworkConfig config;

    public ConfigInterceptor(NetworkConfig config) {
        this.config = config;
    }

    public Request interceptRequest(Request request) {
        if (config != null && request != null) {
            return config.intercept(request);
        }
        return request;
    }

    public void interceptResponse(Request request, SsResponse response) throws Exception {
        if (config == null || request == null || response == null) {
            return;
        }
        config.intercept(request, response);
    }

    @Override
    public SsResponse intercept(Chain chain) throws Exception {
        Request request = interceptRequest(chain.request());
        SsResponse response = chain.proceed(request);
        interceptResponse(request, response);
        return response;
    }
}
