/*
 * Stand-in for the RPC library's network-stack transport (obfuscated name transport.ttnet.b, not served
 * by any registry): the interceptors every RPC request passes through, as on the app's Retrofit clients.
 */
package com.bytedance.rpc.transport.ttnet;

import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    private b() {
    }

    public static void a(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
    }

    public static List<Interceptor> a() {
        return INTERCEPTORS;
    }
}
