/*
 * Network contract the cache uses to send a request and receive a NetworkResponse.
 */
package com.ss.android.ttwebview.cache;

import java.util.Map;

/**
 * 本地缓存使用的http client
 *
 */
public interface HttpClient {
    NetworkResponse execute2(String method, String url, Map<String, String> header);
}
