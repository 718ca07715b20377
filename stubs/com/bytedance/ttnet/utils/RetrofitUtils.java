/*
 * Stand-in for the network library's utils.RetrofitUtils (not served by any registry): makes Retrofit
 * clients, with the caller's interceptors and converter factory, or a bare client for one service.
 */
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.Collections;
import java.util.List;

public final class RetrofitUtils {
    private RetrofitUtils() {
    }

    public static Retrofit a(String baseUrl, List<Interceptor> interceptors, Converter.Factory factory) {
        return new Retrofit(baseUrl, interceptors,
                factory == null ? null : Collections.singletonList(factory));
    }

    /** A service on a client with no interceptors, whose methods return String or TypedInput bodies. */
    public static <T> T a(String baseUrl, Class<T> service) {
        return a(baseUrl, null, null).create(service);
    }
}
