/*
 * Hooks the network layer takes from its host: a Context, one that may replace an outgoing
 * request, one that receives a request with its response, and two error hooks.
 */
package com.ss.android.baselibrary.network;

import android.content.Context;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface NetworkConfig {
    Context getContext();

    Request intercept(Request request);

    void intercept(Request request, SsResponse ssResponse);

    void preHandleError(Throwable e);

    void postHandleError(Throwable e);
}
