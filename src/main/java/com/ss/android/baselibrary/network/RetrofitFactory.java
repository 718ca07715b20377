/*
 * Keeps one Retrofit per base URL in a static map and builds each with a single ConfigInterceptor
 * around the given NetworkConfig. Both methods lock on the class, so concurrent first requests for
 * one URL build only one client.
 */
package com.ss.android.baselibrary.network;

import com.bytedance.common.utility.k;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrofitFactory {
    private static Map<String, Retrofit> retrofitCache = new HashMap<>();

    public synchronized static Retrofit getRetrofit(String baseUrl, NetworkConfig config, Converter.Factory factory) {
        // When k.a(baseUrl) holds, null is returned and nothing is cached.
        if (k.a(baseUrl)) {
            return null;
        }
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit != null) {
            return retrofit;
        }
        // config and factory are used only here; later calls for the same URL get the cached
        // client even when they pass a different config.
        retrofit = createRetrofit(baseUrl, config, factory);
        retrofitCache.put(baseUrl, retrofit);
        return retrofit;
    }

    private static synchronized Retrofit createRetrofit(String baseUrl, final NetworkConfig config, Converter.Factory factory) {
        List<Interceptor> interceptorList = new ArrayList();
        interceptorList.add(new ConfigInterceptor(config));
        return RetrofitUtils.a(baseUrl, interceptorList, factory);
    }
}
