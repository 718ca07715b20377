/*
 * Stand-in for the vendor HTTP client base under its obfuscated name (com.bytedance.common.utility.h,
 * not served): the process-wide default client (setDefault/getDefault) and the calls a client
 * implements; the app's NetworkManager is the implementation.
 */
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class h {
    private static volatile h sDefault;

    /**
     * Per-request options; a asks for the app's common parameters to be added.
     */
    public static class a_2 {
        public boolean a;
    }

    public static void setDefault(h client) {
        sDefault = client;
    }

    public static h getDefault() {
        return sDefault;
    }

    public String get(String url) throws Exception {
        return get(url, null, null);
    }

    public abstract String get(String url, Map<String, String> headers, a_2 options) throws Exception;

    public abstract String post(String url, List<Pair<String, String>> params, Map<String, String> headers, a_2 options) throws CommonHttpException;

    public abstract String post(String url, byte[] data, Map<String, String> headers, a_2 options) throws CommonHttpException;
}
